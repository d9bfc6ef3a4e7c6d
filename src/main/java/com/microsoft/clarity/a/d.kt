/*
 * Function object that passes any exception to e.a with ErrorType.Initialization.
 */
package com.microsoft.clarity.a

import com.microsoft.clarity.models.telemetry.ErrorType

object d : Function1<Exception, Unit> {
    override fun invoke(failure: Exception) {
        e.a(failure, ErrorType.Initialization)
    }
}
