/* Stand-in for the M2SDK's coroutine helpers (not served by any registry): only what its data wipe
 * calls. */
package com.pelmelix.m2sdk.coroutines

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object MutexUtils {
    /** Runs block under mutex, and returns when it has run. */
    fun withLock(mutex: Mutex, block: suspend () -> Unit) = runBlocking { mutex.withLock { block() } }
}
