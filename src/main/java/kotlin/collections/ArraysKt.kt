/*
 * Static forwarders to the standard array helpers, each with some arguments fixed. They cover
 * binary search over a whole array, ranged and whole-array copies, dropping, filling, filtering by
 * type, joining into text and ranged sorting. Nothing is stored between calls: each call only
 * reads or writes the arrays passed in, so the calls need no order.
 */
package kotlin.collections

import com.squareup.wire.WireField
import kotlinx.coroutines.internal.Symbol
import java.util.Comparator
import kotlin.jvm.functions.Function1

/**
 * Methods that take a `mask` use its bits to pick the default for the matching argument,
 * the way a Kotlin default-arguments stub does.
 */
class ArraysKt : ArraysKt___ArraysKt() {

    companion object {

        /**
         * Searches the whole array, which must be sorted, and returns the index of a match or
         * minus the insertion point minus one; for example, 2.5 in [1, 2, 3] gives -3.
         */
        @JvmStatic
        fun c(array: FloatArray, element: Float): Int {
            return ArraysKt___ArraysJvmKt.binarySearch(array, element, 0, array.size)
        }

        /**
         * This method and the three below forward every argument and copy the source range
         * [startIndex, endIndex); if the offset or the range is out of bounds, the library throws
         * instead of copying.
         */
        @JvmStatic
        fun d(source: CharArray, destination: CharArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
            ArraysKt___ArraysJvmKt.copyInto(source, destination, destinationOffset, startIndex, endIndex)
        }

        @JvmStatic
        fun e(source: FloatArray, destination: FloatArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
            ArraysKt___ArraysJvmKt.copyInto(source, destination, destinationOffset, startIndex, endIndex)
        }

        @JvmStatic
        fun f(source: IntArray, destination: IntArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
            ArraysKt___ArraysJvmKt.copyInto(source, destination, destinationOffset, startIndex, endIndex)
        }

        @JvmStatic
        fun g(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
            ArraysKt___ArraysJvmKt.copyInto(source, destination, destinationOffset, startIndex, endIndex)
        }

        /**
         * Copies source[startIndex, endIndex) to the front of destination.
         */
        @JvmStatic
        fun h(source: ByteArray, destination: ByteArray, startIndex: Int, endIndex: Int) {
            ArraysKt___ArraysJvmKt.copyInto(source, destination, 0, startIndex, endIndex)
        }

        /**
         * Copies all of source into destination, starting at destinationOffset.
         */
        @JvmStatic
        fun i(source: LongArray, destination: LongArray, destinationOffset: Int) {
            ArraysKt___ArraysJvmKt.copyInto(source, destination, destinationOffset, 0, source.size)
        }

        /**
         * The source range always starts at 0, so only the offset and end bits matter; mask 10
         * (bits 2 and 8) copies the whole source to the front of destination.
         */
        @JvmStatic
        fun j(source: FloatArray, destination: FloatArray, destinationOffset: Int, endIndex: Int, mask: Int): FloatArray {
            return ArraysKt___ArraysJvmKt.copyInto(
                source, destination,
                if ((mask and 2) != 0) 0 else destinationOffset,
                0,
                if ((mask and 8) != 0) source.size else endIndex
            )
        }

        /**
         * Uses the same mask handling as the float variant above.
         */
        @JvmStatic
        fun k(source: IntArray, destination: IntArray, destinationOffset: Int, endIndex: Int, mask: Int): IntArray {
            return ArraysKt___ArraysJvmKt.copyInto(
                source, destination,
                if ((mask and 2) != 0) 0 else destinationOffset,
                0,
                if ((mask and 8) != 0) source.size else endIndex
            )
        }

        /**
         * Mask 14 ignores all three range arguments and copies the whole source to index 0, while
         * mask 0 uses them as given.
         */
        @JvmStatic
        fun l(
            source: Array<Any?>,
            destination: Array<Any?>,
            destinationOffset: Int,
            startIndex: Int,
            endIndex: Int,
            mask: Int
        ): Array<Any?> {
            return ArraysKt___ArraysJvmKt.copyInto(
                source, destination,
                if ((mask and 2) != 0) 0 else destinationOffset,
                if ((mask and 4) != 0) 0 else startIndex,
                if ((mask and 8) != 0) source.size else endIndex
            )
        }

        /**
         * Returns the elements after the first two, so an array of size two or less gives an empty
         * list.
         */
        @JvmStatic
        fun m(array: Array<Any?>): List<Any?> {
            return ArraysKt___ArraysKt.drop(array, 2)
        }

        /**
         * Fills from index 0 up to toIndex, or the whole array when mask bit 4 is set.
         */
        @JvmStatic
        fun n(array: IntArray, value: Int, toIndex: Int, mask: Int) {
            ArraysKt___ArraysJvmKt.fill(array, value, 0, if ((mask and 4) != 0) array.size else toIndex)
        }

        /**
         * Overwrites every slot with the same fixed constant.
         */
        @JvmStatic
        fun o(array: LongArray) {
            ArraysKt___ArraysJvmKt.fill(array, -9187201950435737472L, 0, array.size)
        }

        /**
         * Sets every slot to symbol, which may be null.
         */
        @JvmStatic
        fun p(array: Array<Any?>, symbol: Symbol?) {
            ArraysKt___ArraysJvmKt.fill(array, symbol, 0, array.size)
        }

        /**
         * Keeps only the elements that are instances of WireField, in array order.
         */
        @JvmStatic
        fun q(array: Array<Any?>): List<Any?> {
            return ArraysKt___ArraysJvmKt.filterIsInstance(array, WireField::class.java)
        }

        /**
         * Appends the elements to builder as "<a, b>" with no length limit, so the "..." marker
         * never appears; transform, when given, turns each element into text.
         */
        @JvmStatic
        fun r(array: Array<Any?>, builder: StringBuilder, transform: Function1<Any?, CharSequence>?) {
            ArraysKt___ArraysKt.joinTo(array, builder, ", ", "<", ">", -1, "...", transform)
        }

        /**
         * With mask 0x3F every default applies, so [a, b] becomes "a, b" with no prefix, postfix
         * or transform.
         */
        @JvmStatic
        fun s(
            array: Array<Any?>,
            separator: String?,
            prefix: String?,
            postfix: String?,
            transform: Function1<Any?, CharSequence>?,
            mask: Int
        ): String {
            return ArraysKt___ArraysKt.joinToString(
                array,
                if ((mask and 1) != 0) ", " else separator,
                if ((mask and 2) != 0) "" else prefix,
                if ((mask and 4) != 0) "" else postfix,
                if ((mask and 8) != 0) -1 else 0,
                if ((mask and 0x10) != 0) "..." else null,
                if ((mask and 0x20) != 0) null else transform
            )
        }

        /**
         * Sorts only indices 0 until toIndex and leaves the rest in place.
         */
        @JvmStatic
        fun t(array: IntArray, toIndex: Int) {
            ArraysKt___ArraysJvmKt.sort(array, 0, toIndex)
        }

        /**
         * Sorts the same range, ordered by comparator; the library's object-array sort is stable,
         * so equal elements keep their order.
         */
        @JvmStatic
        fun u(array: Array<Any?>, comparator: Comparator<Any?>, toIndex: Int) {
            ArraysKt___ArraysJvmKt.sortWith(array, comparator, 0, toIndex)
        }
    }
}
