/*
 * Shows a Compose debug screen for the ads SDK inside the view supplied by DebugFragment. onAttach
 * creates the AdDebugSettings repository and fetches the CalldoradoApplication instance. getView
 * then passes both to a DebugViewModelFactory, together with two callbacks that open the AppLovin
 * mediation and creative debuggers. For this reason getView has to run after onAttach.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.viewmodel.compose.viewModel
import com.calldorado.CalldoradoApplication
import com.calldorado.android.R
import com.calldorado.ui.debug_dialog_items.debug_fragments.DebugFragment

class AdsSdkDebugFragment : DebugFragment() {

    override fun getLayoutId(): Int {
        return R.layout.cdo_debug_ads_sdk_fragment
    }

    /**
     * Both lateinit fields are set only in onAttach, and reading either one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adsDebugRepository: AdDebugSettings
    lateinit var calldoradoApplication: CalldoradoApplication

    override fun onAttach(context: Context) {
        super.onAttach(context)

        adsDebugRepository = AdDebugSettings(context)
        calldoradoApplication = CalldoradoApplication.getInstance(context)
    }

    override fun getView(view: View): View {

        // The layout must contain a ComposeView with id composeView, or the !! throws a
        // NullPointerException.
        val mainContainer: ComposeView = view.findViewById<ComposeView>(R.id.composeView)!!
        // The composition is disposed when the view tree's lifecycle owner is destroyed, not when
        // the view is detached.
        mainContainer.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        mainContainer.setContent {
             MaterialTheme {
                // viewModel reuses an AdsDebugViewModel that already exists in the same store, so
                // this factory and the callbacks it captures only take effect the first time the
                // model is created.
                val viewModel: AdsDebugViewModel = viewModel(
                    factory = DebugViewModelFactory(
                        repository = adsDebugRepository,
                       {
                                // adManager is read again on each click, and while it is null the
                                // user gets a toast instead of a debugger.
                                val adsSdk = calldoradoApplication.adManager
                                if(adsSdk == null) {
                                    Toast.makeText(context, "Please make a call first in order to start the ads sdk", Toast.LENGTH_LONG).show()
                                } else {
                                    adsSdk.showApplovinMediationDebugger()
                                }
                        }, onOpenApplovinCreativeDebug = {
                            val adsSdk = calldoradoApplication.adManager
                            if(adsSdk == null) {
                                Toast.makeText(context, "Please make a call first in order to start the ads sdk", Toast.LENGTH_LONG).show()
                            } else {
                                adsSdk.showApplovinCreativeDebugger()
                            }
                        })
                )
                AdsDebugScreen(viewModel = viewModel)
             }
        }
        return view
    }

    override fun getFragmentName(): String = "AdsSdk"

    override fun layoutReady(layout: View) {

    }

    override fun onViewReset() {

    }

}
