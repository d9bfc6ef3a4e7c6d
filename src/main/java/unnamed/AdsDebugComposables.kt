/*
 * Holds reusable Compose label lambdas that each render one fixed Material3 Text. The first four
 * are extensions on RowScope, so they can be passed directly to slots typed RowScope.() -> Unit.
 * The last four take no receiver and fit plain @Composable () -> Unit slots. Each lambda is a val
 * of a singleton object, so it is created once and the same instance is reused wherever it is
 * passed.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object AdsDebugComposables {
    /**
     * Calling this needs a RowScope receiver, so it works only inside a row-style content slot.
     */
    val adsSdkConfigsLabel: @Composable
        RowScope.() -> Unit = {
            Text(
                text = "AdsSdk Configs",
            )
        }
    val resetDefaultsLabel: @Composable
        RowScope.() -> Unit = {
            Text(
                text = "Reset to defaults",
            )
        }
    val applovinDebugScreenLabel: @Composable
        RowScope.() -> Unit = {
            Text(
                text = "Applovin Debug Screen",
            )
        }
    val applovinCreativeScreenLabel: @Composable
        RowScope.() -> Unit = {
            Text(
                text = "Applovin Creative Screen",
            )
        }
    /**
     * With no receiver, this label can be used in any composable slot, not just row scopes.
     */
    val preloadAmountLabel: @Composable () -> Unit = {
        Text(
            text = "Preload amount",
        )
    }
    val failThresholdLabel: @Composable () -> Unit = {
        Text(
            text = "Fail threshold",
        )
    }
    val backFillDelayLabel: @Composable () -> Unit = {
        Text(
            text = "Back fill delay",
        )
    }

    val initialBackFillDelayLabel: @Composable () -> Unit = {
        Text(
            text = "Initial back fill delay",
        )
    }
}
