/*
 * Builds a new ProviderImpl for the given context on every call and returns it as a Provider.
 */
package io.bravovia

import android.content.Context

object ProviderFactory {

    fun create(context: Context): Provider {
        return ProviderImpl(context)
    }
}
