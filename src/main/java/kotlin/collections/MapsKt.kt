/*
 * Static forwarders to the standard map helpers, plus a capacity calculation for hash maps sized
 * ahead of time; nothing is stored between calls.
 */
package kotlin.collections

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentMap
import java.util.Comparator
import java.util.LinkedHashMap
import java.util.SortedMap
import kotlin.sequences.Sequence

class MapsKt : MapsKt___MapsKt() {

    companion object {

        /**
         * Capacity for a hash map with load factor 0.75 that holds [expectedSize] entries without resizing.
         * Negative sizes are returned unchanged.
         */
        @JvmStatic
        fun a(expectedSize: Int): Int {
            var capacity = expectedSize
            if (capacity >= 0) {
                // Sizes 0 to 2 get one spare slot, so 0 gives 1 and 2 gives 3.
                if (capacity < 3) {
                    capacity++
                } else if (capacity < 1073741824) {
                    // Divides by the load factor and truncates; for example, 3 gives 5 and 12
                    // gives 17.
                    capacity = (capacity / 0.75f + 1.0f).toInt()
                } else {
                    // Sizes from 1073741824 up are capped at Int.MAX_VALUE.
                    capacity = Int.MAX_VALUE
                }
            }
            return capacity
        }

        /**
         * Returns a new map with map's entries plus pair, where pair replaces any existing value
         * for its key; map itself is left unchanged.
         */
        @JvmStatic
        fun b(map: LinkedHashMap<Any?, Any?>, pair: Pair<Any?, Any?>): Map<Any?, Any?> {
            return MapsKt__MapsKt.plus(map, pair)
        }

        /**
         * This method and the two below put every pair into builder, and a later pair with the
         * same key overwrites an earlier one.
         */
        @JvmStatic
        fun c(builder: PersistentMap.Builder<Any?, Any?>, pairs: Iterable<Pair<Any?, Any?>>) {
            MapsKt__MapsKt.putAll(builder, pairs)
        }

        @JvmStatic
        fun d(builder: PersistentMap.Builder<Any?, Any?>, pairs: Sequence<Pair<Any?, Any?>>) {
            MapsKt__MapsKt.putAll(builder, pairs)
        }

        @JvmStatic
        fun e(builder: PersistentMap.Builder<Any?, Any?>, pairs: Array<Pair<Any?, Any?>>) {
            MapsKt__MapsKt.putAll(builder, pairs)
        }

        /**
         * Keys that comparator treats as equal collapse into one entry.
         */
        @JvmStatic
        fun f(map: LinkedHashMap<Any?, Any?>, comparator: Comparator<Any?>): SortedMap<Any?, Any?> {
            return MapsKt__MapsJVMKt.toSortedMap(map, comparator)
        }
    }
}
