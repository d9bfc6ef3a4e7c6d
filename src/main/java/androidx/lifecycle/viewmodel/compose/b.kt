package androidx.lifecycle.viewmodel.compose

import android.os.Bundle
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.savedstate.SavedStateRegistry

/**
 * Each save runs [a] on [b] again, so the bundle reflects [b] at the moment of saving.
 */
class b(@JvmField val a: Saver<Any?, Any>, @JvmField val b: Any) :
    SavedStateRegistry.SavedStateProvider {
    /**
     * Provides the state that the [SavedStateRegistry] keeps.
     *
     * @return A new [Bundle] with [b], as saved by [a], under the "value" key.
     */
    override fun saveState(): Bundle {
        val companion = SavedStateHandle.Companion
        // Only values that a SavedStateHandle accepts can be saved
        val scope: SaverScope = object : SaverScope {
            override fun canBeSaved(value: Any): Boolean = companion.validateValue(value)
        }
        // Whatever restores this state must read it back under the same "value" key.
        return bundleOf(*arrayOf(Pair("value", with(a) { scope.save(b) })))
    }
}
