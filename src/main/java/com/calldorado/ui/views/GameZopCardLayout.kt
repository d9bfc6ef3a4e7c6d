/*
 * Hosts a Compose card showing four game icons over a gradient from the theme color to the accent
 * color. Tapping the card logs a click stat and opens the configured URL in a Custom Tab. The URL
 * and both colors are read once, when the view is constructed.
 */
package com.calldorado.ui.views

import android.content.Context
import android.net.Uri
import android.widget.LinearLayout
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.calldorado.CalldoradoApplication
import com.calldorado.android.R
import com.calldorado.stats.StatsReceiver
import com.calldorado.ui.views.compose.GameZopCardComposables

class GameZopCardLayout(context: Context) : LinearLayout(context) {

    private val imageList = listOf(
        R.drawable.ic_gamezop_1,
        R.drawable.ic_gamezop_2,
        R.drawable.ic_gamezop_3,
        R.drawable.ic_gamezop_4
    )

    /**
     * This is read once in init, so later config changes do not reach an existing view.
     */
    private val gameZopUrl: String
    val themeColor: Int
    val accentColor: Int

    init {
        val application = CalldoradoApplication.getInstance(context)
        gameZopUrl = application.configs.getGameZopConfig().gameZopUrl
        themeColor = application.getColorCustomization().getThemeColor()
        accentColor = application.getColorCustomization().getAccentColor()

        val composeView = ComposeView(context).apply {
            // The composition is kept until the lifecycle of the hosting view tree is destroyed,
            // not just until the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme() {
                    GameZopCardComposables.GameZopCard(
                        gameIcons = imageList,
                        gradientStartColor = themeColor,
                        gradientEndColor = accentColor,
                        onGameZopCardClick = ::onGameZopCardClick
                    )
                }
            }
        }

        addView(composeView)
    }

    /**
     * The click stat is sent before the tab is launched.
     */
    private fun onGameZopCardClick() {
        val customTabsIntent = CustomTabsIntent.Builder().build()
        StatsReceiver.sendClickEvent(context, "aftercall_click_gamezop")
        customTabsIntent.launchUrl(context, Uri.parse(gameZopUrl))
    }
}
