/*
 * Empty class that carries only the BindingBuildInfo annotation.
 */
package com.mi.calendar.agenda;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
