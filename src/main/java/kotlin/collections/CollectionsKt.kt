/*
 * Static forwarders to the standard collection helpers, each with some arguments fixed. They cover
 * bulk add, remove and retain, binary search, conversion to arrays, joining into text, minimum and
 * random picks, sliding pairs and reversed views, plus two methods that only throw. Nothing is
 * stored between calls: each call works on the collections passed in.
 */
package kotlin.collections

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentSet
import java.util.Comparator
import java.util.TreeSet
import kotlin.jvm.functions.Function1
import kotlin.random.Random
import kotlin.ranges.IntRange
import kotlin.sequences.Sequence

/**
 * Methods that take a `mask` use its bits to pick the default for the matching argument,
 * the way a Kotlin default-arguments stub does.
 */
class CollectionsKt private constructor() : CollectionsKt___CollectionsKt() {

    companion object {

        /**
         * Keeps in builder only the elements also found in elements and removes the rest in place.
         */
        @JvmStatic
        fun A(builder: PersistentSet.Builder<Any?>, elements: Iterable<Any?>) {
            CollectionsKt__MutableCollectionsKt.retainAll(builder, elements)
        }

        /**
         * Always throws and never returns normally; C below behaves the same way.
         */
        @JvmStatic
        fun B() {
            throw ArithmeticException("Count overflow has happened.")
        }

        @JvmStatic
        fun C() {
            throw ArithmeticException("Index overflow has happened.")
        }

        /**
         * Copies the list's values into a new primitive array of the same size; E does the same
         * for longs.
         */
        @JvmStatic
        fun D(list: List<Byte>): ByteArray {
            return CollectionsKt___CollectionsKt.toByteArray(list)
        }

        @JvmStatic
        fun E(list: ArrayList<Long>): LongArray {
            return CollectionsKt___CollectionsKt.toLongArray(list)
        }

        /**
         * Calls transform on each run of two neighbours in the set's sort order; for example, {1,
         * 3, 5} gives [1, 3] and then [3, 5], and a set with fewer than two elements gives no
         * calls.
         */
        @JvmStatic
        fun F(set: TreeSet<Any?>, transform: Function1<List<Any?>, Any?>) {
            CollectionsKt___CollectionsKt.windowed(set, 2, 1, false, transform)
        }

        /**
         * This method and the two below add every given element; a set target skips any element it
         * already holds.
         */
        @JvmStatic
        fun f(collection: MutableCollection<Any?>, elements: Iterable<Any?>) {
            CollectionsKt__MutableCollectionsKt.addAll(collection, elements)
        }

        @JvmStatic
        fun g(collection: MutableCollection<Any?>, elements: Sequence<Any?>) {
            CollectionsKt__MutableCollectionsKt.addAll(collection, elements)
        }

        @JvmStatic
        fun h(collection: MutableCollection<Any?>, elements: Array<Any?>) {
            CollectionsKt__MutableCollectionsKt.addAll(collection, elements)
        }

        /**
         * Returns a reversed view backed by list, so writes through the view change list; index 0
         * of the view is the list's last element.
         */
        @JvmStatic
        fun i(list: ArrayList<Any?>): MutableList<Any?> {
            return CollectionsKt__ReversedViewsKt.asReversedMutable(list)
        }

        /**
         * An empty list gives NaN.
         */
        @JvmStatic
        fun j(list: ArrayList<Int>): Double {
            return CollectionsKt___CollectionsKt.averageOfInt(list)
        }

        /**
         * Searches [0, toIndex) of the sorted deque; comparison must return zero on a match, a
         * negative number for elements before the target and a positive number for elements after
         * it.
         */
        @JvmStatic
        fun k(deque: ArrayDeque<Any?>, toIndex: Int, comparison: Function1<Any?, Int>): Int {
            return CollectionsKt__CollectionsKt.binarySearch(deque, 0, toIndex, comparison)
        }

        /**
         * Searches the whole sorted list with nulls ordered before all other values; a miss
         * returns minus the insertion point minus one.
         */
        @JvmStatic
        fun l(list: List<Comparable<Any>?>, element: Comparable<Any>?): Int {
            return CollectionsKt__CollectionsKt.binarySearch(list, element, 0, list.size)
        }

        @JvmStatic
        fun m(list: List<Any?>, comparison: Function1<Any?, Int>): Int {
            return CollectionsKt__CollectionsKt.binarySearch(list, 0, list.size, comparison)
        }

        /**
         * Returns the size for a Collection and 10 for any other Iterable.
         */
        @JvmStatic
        fun n(iterable: Iterable<Any?>): Int {
            return CollectionsKt__IterablesKt.collectionSizeOrDefault(iterable, 10)
        }

        /**
         * Counts the range's values by iterating; for example, 1..5 gives 5 and an empty range
         * gives 0.
         */
        @JvmStatic
        fun o(range: IntRange): Int {
            return CollectionsKt___CollectionsKt.count(range)
        }

        /**
         * Returns every element but the last, so a list of size one or less gives an empty list.
         */
        @JvmStatic
        fun p(list: List<Any?>): List<Any?> {
            return CollectionsKt___CollectionsKt.dropLast(list, 1)
        }

        /**
         * The mask bit values sit one step above those in r; mask 0x7E applies every default and
         * appends "a, b" for [a, b].
         */
        @JvmStatic
        fun q(
            iterable: Iterable<Any?>,
            buffer: Appendable,
            separator: String?,
            prefix: String?,
            postfix: String?,
            transform: Function1<Any?, CharSequence>?,
            mask: Int
        ): Appendable {
            return CollectionsKt___CollectionsKt.joinTo(
                iterable, buffer,
                if ((mask and 2) != 0) ", " else separator,
                if ((mask and 4) != 0) "" else prefix,
                if ((mask and 8) != 0) "" else postfix,
                if ((mask and 0x10) != 0) -1 else 0,
                if ((mask and 0x20) != 0) "..." else null,
                if ((mask and 0x40) != 0) null else transform
            )
        }

        /**
         * Mask 0x3F applies every default, so [1, 2] becomes "1, 2".
         */
        @JvmStatic
        fun r(
            iterable: Iterable<Any?>,
            separator: String?,
            prefix: String?,
            postfix: String?,
            transform: Function1<Any?, CharSequence>?,
            mask: Int
        ): String {
            return CollectionsKt___CollectionsKt.joinToString(
                iterable,
                if ((mask and 1) != 0) ", " else separator,
                if ((mask and 2) != 0) "" else prefix,
                if ((mask and 4) != 0) "" else postfix,
                if ((mask and 8) != 0) -1 else 0,
                if ((mask and 0x10) != 0) "..." else null,
                if ((mask and 0x20) != 0) null else transform
            )
        }

        /**
         * Returns null for an empty list, or else the smallest element by natural order.
         */
        @JvmStatic
        fun s(list: ArrayList<Comparable<Any>>): Comparable<Any>? {
            return CollectionsKt___CollectionsKt.minOrNull(list)
        }

        /**
         * Returns null for an empty list, or else the smallest element by comparator; on ties the
         * first of the equal elements is kept.
         */
        @JvmStatic
        fun t(list: ArrayList<Any?>, comparator: Comparator<Any?>): Any? {
            return CollectionsKt___CollectionsKt.minWithOrNull(list, comparator)
        }

        /**
         * Throws NoSuchElementException when the collection is empty.
         */
        @JvmStatic
        fun u(collection: Collection<Any?>, random: Random.Default): Any? {
            return CollectionsKt___CollectionsKt.random(collection, random)
        }

        /**
         * This method and the two below remove every element equal to one found in elements.
         */
        @JvmStatic
        fun v(collection: MutableCollection<Any?>, elements: Iterable<Any?>) {
            CollectionsKt__MutableCollectionsKt.removeAll(collection, elements)
        }

        @JvmStatic
        fun w(collection: MutableCollection<Any?>, elements: Sequence<Any?>) {
            CollectionsKt__MutableCollectionsKt.removeAll(collection, elements)
        }

        @JvmStatic
        fun x(collection: MutableCollection<Any?>, elements: Array<Any?>) {
            CollectionsKt__MutableCollectionsKt.removeAll(collection, elements)
        }

        /**
         * Removes each element for which predicate returns true.
         */
        @JvmStatic
        fun y(list: MutableList<Any?>, predicate: Function1<Any?, Boolean>) {
            CollectionsKt__MutableCollectionsKt.removeAll(list, predicate)
        }

        /**
         * Drops the last element if there is one and leaves an empty list as it is.
         */
        @JvmStatic
        fun z(list: ArrayList<Any?>) {
            CollectionsKt__MutableCollectionsKt.removeLastOrNull(list)
        }
    }
}
