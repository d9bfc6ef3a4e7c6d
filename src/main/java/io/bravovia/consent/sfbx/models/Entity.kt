/*
 * An entity counts as extra only when its value is non-null and non-empty.
 */
package io.bravovia.consent.sfbx.models

internal sealed interface Entity {
    val value: String?

    val isExtra get() = !value.isNullOrEmpty()
}
