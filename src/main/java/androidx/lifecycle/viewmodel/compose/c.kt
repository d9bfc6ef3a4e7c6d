/*
 * Wraps one value b, which serves as a read-only delegate, an advertising-ID callback or a list
 * click listener; each callback casts b to the type it needs.
 */
package androidx.lifecycle.viewmodel.compose

import android.app.AlertDialog
import com.calldorado.configs.Configs
import com.calldorado.ui.settings.LicensesActivity
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.ArrayList
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import unnamed.AdvertisingIdTask
import unnamed.ListItem
import unnamed.TextItemAdapter

class c<T : Any?>(@JvmField val b: T) : ReadOnlyProperty<Any?, T?>,
    TextItemAdapter.OnItemClickListener, AdvertisingIdTask.Callback2 {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = this.b

    override fun onAdIdReceived(info: AdvertisingIdClient.Info?) {
        // A null info leaves the stored setting untouched.
        val settingsActivity: Configs = this.b as Configs

        // Advertising is on unless the user limits ad tracking
        info?.let {
            settingsActivity.adsConfig().save("advertisingON", !it.isLimitAdTrackingEnabled, true, true)
        }
    }

    override fun onItemClick(position: Int) {
        val licensesActivity: LicensesActivity = this.b as LicensesActivity
        licensesActivity.javaClass
        // The position indexes the shared ListItem.items list, so it must be below that list's
        // size; the dialog shows that item's content.
        AlertDialog.Builder(licensesActivity, 2131952082)
            .setMessage(((ListItem.items as ArrayList<*>)[position] as ListItem).content)
            .show()
    }
}
