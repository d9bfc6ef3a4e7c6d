/*
 * Sorts several unrelated element types with one Comparator whose mode, fixed at construction,
 * selects the rule that compare applies. Each branch first casts both arguments to the type it
 * expects, so elements of another type throw ClassCastException. Modes 3 to 7 pass the cast values
 * to static helpers on other classes and return their result unchanged, while the other modes
 * compare fields inline.
 */
package androidx.compose.ui.node

import android.net.wifi.ScanResult
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.facebook.internal.instrument.errorreport.ErrorReportHandler
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
import com.mi.calendar.agenda.model.NationalHoliday
import java.io.File

// Shared comparator; the ordering it applies is chosen by mode.
class SwitchComparator(val mode: Int) : java.util.Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        when (mode) {
            0 -> {
                a as LayoutNode
                b as LayoutNode
                // Mode 0 orders ascending by measurePassDelegate.w, and only when both values are
                // equal does it fall back to comparing the z() results with compareValues.
                if (a.measurePassDelegate.w == b.measurePassDelegate.w) {
                    return compareValues(a.z(), b.z())
                }
                return a.measurePassDelegate.w.compareTo(b.measurePassDelegate.w)
            }

            1 -> {
                // For example, (2, 5) against (1, 2) gives 3 minus 1 = 2, a positive result, so
                // pairs with narrower spans sort first.
                a as Pair<*, *>
                b as Pair<*, *>
                // Orders by the span (second - first) of each pair
                return (a.second as Number).toInt() - (a.first as Number).toInt() -
                    ((b.second as Number).toInt() - (b.first as Number).toInt())
            }

            2 -> {
                // The arguments are swapped in Integer.compare so that higher level values come
                // first, for example -40 before -70.
                a as android.net.wifi.ScanResult
                b as android.net.wifi.ScanResult
                // Strongest signal first
                return Integer.compare(b.level, a.level)
            }

            3 -> {
                a as InstrumentData
                b as InstrumentData
                // The sign and meaning of the result come entirely from the helper, and the casts
                // only guarantee its parameter types.
                return ANRHandler.b(a, b)
            }

            4 -> {
                a as InstrumentData
                b as InstrumentData
                return CrashHandler.Companion.b(a, b)
            }

            5 -> {
                a as ErrorReportData
                b as ErrorReportData
                return ErrorReportHandler.a(a, b)
            }

            6 -> {
                a as File
                b as File
                return CrashlyticsReportPersistence.c(a, b)
            }

            7 -> {
                a as File
                b as File
                return CrashlyticsReportPersistence.a(a, b)
            }

            8 -> {
                a as NationalHoliday
                b as NationalHoliday
                // Names are compared ignoring case, so "easter" and "Easter" give 0, and mode 9
                // applies the same rule.
                return a.name.compareTo(
                    b.name,
                    ignoreCase = true
                )
            }

            9 -> {
                a as NationalHoliday
                b as NationalHoliday
                return a.name.compareTo(
                    b.name,
                    ignoreCase = true
                )
            }

            else -> {
                // This branch is reached for every mode outside 0 to 9, including negative values,
                // and otherwise matches mode 8.
                a as NationalHoliday
                b as NationalHoliday
                // Advertisement entries are treated as equal to everything
                return if (a.holidayDate != "advertisement" &&
                    b.holidayDate != "advertisement"
                ) {
                    a.name.compareTo(
                        b.name,
                        ignoreCase = true
                    )
                } else {
                    0
                }
            }
        }
    }
}
