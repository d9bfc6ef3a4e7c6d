/*
 * Builds property delegates whose values live in a SavedStateHandle, under a key made from the
 * owner's class and the property name; a picks the kind of delegate.
 */
package androidx.lifecycle.viewmodel.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.Saver
import androidx.lifecycle.SavedStateHandle
import kotlin.properties.PropertyDelegateProvider
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class a_2(
    @JvmField val b: SavedStateHandle,
    @JvmField val c: Saver<Any?, Any>,
    @JvmField val d: Function0<*>,
    @JvmField val a: Int,
) : PropertyDelegateProvider<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): Any {
        // For example, property count in class com.x.Vm gives "com.x.Vm.count", and a null thisRef
        // gives just "count". A class with no qualified name gives the prefix "null.".
        val key: String =
            (if (thisRef != null) "${thisRef::class.qualifiedName}." else "") + property.name
        // A value of 0 reads and writes through a saved MutableState. Any other value wraps the
        // saved object in a read-only c, fixed when the delegate is provided.
        when (this.a) {
            0 -> {
                val state: MutableState<Any?> =
                    this.b.saveable(key, stateSaver = this.c, init = this.d as () -> MutableState<Any?>)
                // Reads and writes go straight to the saved state
                return object : ReadWriteProperty<Any?, Any?> {
                    override fun getValue(ref: Any?, prop: KProperty<*>): Any? = state.value

                    override fun setValue(ref: Any?, prop: KProperty<*>, value: Any?) {
                        state.value = value
                    }
                }
            }
            else -> return androidx.lifecycle.viewmodel.compose.c(
                this.b.saveable(key, saver = this.c as Saver<Any, Any>, init = this.d as () -> Any)
            )
        }
    }
}
