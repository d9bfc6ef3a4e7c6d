/*
 * Converts in both directions between a model holding a set of strings and an array of each
 * string's UTF-8 bytes.
 */
package io.appmetrica.analytics.remotepermissions.impl

import io.appmetrica.analytics.coreapi.internal.data.ProtobufConverter

class c : ProtobufConverter<a_2, f> {

    fun a(value: a_2): f {
        return f().apply {
            a = value.a.map { it.toByteArray(Charsets.UTF_8) }.toTypedArray()
        }
    }

    override fun fromModel(value: a_2): f = a(value)

    override fun toModel(value: f): a_2 = a(value)

    fun a(value: f): a_2 {
        // A null array gives an empty set, and repeated strings collapse into one entry.
        return a_2(
            value.a?.map { it.toString(Charsets.UTF_8) }?.toSet() ?: emptySet()
        )
    }
}
