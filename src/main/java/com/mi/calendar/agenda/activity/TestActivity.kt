/*
 * Bare activity that only inflates activity_test in onCreate and adds no behaviour of its own.
 */
package com.mi.calendar.agenda.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.mi.calendar.agenda.R

class TestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)
    }
}
