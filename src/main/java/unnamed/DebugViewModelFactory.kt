package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Factory for creating [AdsDebugViewModel] with required dependencies.
 *
 * @property repository The repository passed to the view model.
 * @property onOpenApplovinDebug Callback to open the AppLovin debugger.
 * @property onOpenApplovinCreativeDebug Callback to open the AppLovin creative debugger.
 */
class DebugViewModelFactory(
    private val repository: AdDebugApi,
    private val onOpenApplovinDebug: () -> Unit,
    private val onOpenApplovinCreativeDebug: () -> Unit
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked because this factory ignores modelClass and always builds an
     * AdsDebugViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Asking it for any other ViewModel type compiles but fails with ClassCastException where
        // the caller uses the result.
        return AdsDebugViewModel(
            repository,
            onOpenApplovinDebug,
            onOpenApplovinCreativeDebug
        ) as T
    }
}
