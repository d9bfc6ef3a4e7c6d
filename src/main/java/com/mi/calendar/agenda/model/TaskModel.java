/*
 * Empty serializable model that declares no fields or behaviour.
 */
package com.mi.calendar.agenda.model;

import java.io.Serializable;

public class TaskModel implements Serializable {
}
