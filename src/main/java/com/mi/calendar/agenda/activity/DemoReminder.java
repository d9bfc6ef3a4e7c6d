/*
 * Shows a fixed layout given by a raw resource id and does nothing else.
 */
package com.mi.calendar.agenda.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class DemoReminder extends AppCompatActivity {


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558436);
    }

}
