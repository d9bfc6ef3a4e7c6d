/*
 * Lays a full-size view over a frame layout that absorbs taps, and reports its display and each
 * tap as stats.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import com.calldorado.CalldoradoApplication
import com.calldorado.stats.StatsReceiver

object AdLimitOverlay {

    @JvmStatic
    fun showOverlay(context: Context, frameLayout: FrameLayout) {

        // The runnable runs 30 ms later on the UI thread, so the frame's width and height are read
        // at that point. A frame not yet laid out would give a 0 × 0 overlay.
        frameLayout.postDelayed({
            val color = when {
                CalldoradoApplication.getInstance(context).configs.getOverlayConfig().isOverlayHighlighted() -> {
                    Color.parseColor("#60FF8166")
                }
                else -> {
                    Color.TRANSPARENT
                }
            }

            val layoutParams = FrameLayout.LayoutParams(
                frameLayout.width,
                frameLayout.height
            )

            val view = View(context).apply {
                setBackgroundColor(color)
                // A click listener makes the view clickable, so taps stop here and don't reach the
                // frame's other children. Added last, the view sits above them.
                setOnClickListener {
                    StatsReceiver.sendStat(context, "ad_limit_overlay_click")

                }
            }

            frameLayout.addView(view, layoutParams)
            StatsReceiver.sendStat(context, "ad_limit_overlay_show")
        }, 30)
    }
}
