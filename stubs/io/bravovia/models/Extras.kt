/* Stand-in for the Bravovia SDK's partner settings (not served by any registry): only what its
 * partner adapters read. */
package io.bravovia.models

class Extras(private val values: Map<String, Any?>) {
    fun getBoolean(key: String): Boolean? = values[key] as? Boolean

    fun getString(key: String): String? = values[key] as? String
}
