/*
 * Checks that the ads SDK debug fragment shows the stored provider and preload settings, and that
 * it writes a toggle back. The test reads the UI through Compose semantics nodes instead of a
 * Compose test rule. It seeds the debug preferences, attaches the fragment to a plain
 * FragmentActivity, then walks the semantics trees under the activity window and under the latest
 * dialog's window. settle() has to run after the attach and after every click, so that composition
 * and posted main-looper work finish before any node is read. click() calls it itself.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsSdkDebugFragmentTest {

    @Test
    fun showsTheStoredProviderAndPreloadSettingsAndStoresASwitch() {
        // setup() takes the activity through create, start and resume, so the fragment added below
        // can build its view at once.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commit() writes synchronously, so the seeded values are stored before the fragment is
        // attached and reads them.
        val prefs = activity.getSharedPreferences("cdo_config_debug", Context.MODE_PRIVATE)
        prefs.edit().putString("secondaryAdProviderType", "AdMob")
            .putString("debugIsPreloadEnabled", "Disabled").putString("debugPreloadAmount", "4").commit()

        // attached as the SDK's debug activity attaches its pages
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, AdsSdkDebugFragment()).commitNow()
        // commitNow only attaches the fragment; the composition and its posted frames still wait
        // on the main looper.
        settle()
        val screen = nodes(activity.window.decorView)
        // no ad zones: the primary slot has no provider; the secondary one is the stored choice
        assertTrue(texts(screen).containsAll(listOf("Null", "AdMob", "AdsSdk Configs")))

        // texts(listOf(it)) reads only that node's own Text, so this picks the node that carries
        // the label; click() then fails if that node has no OnClick.
        click(screen.first { "AdsSdk Configs" in texts(listOf(it)) })
        // The dialog has its own window, so its Compose root is not under the activity's decor
        // view and is searched on its own.
        val dialog = nodes(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(dialog.any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "4" })
        // The preload switch is the first node with a ToggleableState; the stored "Disabled" must
        // show as Off.
        val preload = dialog.first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        assertEquals(ToggleableState.Off, preload.config[SemanticsProperties.ToggleableState])

        // Clicking flips the switch; the new value has to land under the same preference key it
        // was read from.
        click(preload)
        assertEquals("Enabled", prefs.getString("debugIsPreloadEnabled", null))
    }

    /**
     * Five idles of 50 ms advance the main looper clock by 250 ms in all, running delayed frames
     * as well as tasks that are already due.
     */
    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    private fun click(node: SemanticsNode) {
        // Indexing config with get throws when the node has no OnClick, and the !! throws when the
        // action lambda is null.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Every semantics node of the Compose roots under view, merged as a person would read them. */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> flatten(view.semanticsOwner.rootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order walk: each node comes before all of its descendants.
     */
    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::flatten)

    /**
     * A node can carry several Text entries; all are kept, and nodes without Text add nothing.
     */
    private fun texts(nodes: List<SemanticsNode>) =
        nodes.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
}
