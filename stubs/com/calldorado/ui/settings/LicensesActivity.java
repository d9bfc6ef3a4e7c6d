/* Stand-in for the Calldorado SDK (not served by any Maven registry): the SDK's screen that lists the
 * licences of the libraries it uses; only its type is named (as the context of a licence's dialog). */
package com.calldorado.ui.settings;

import android.app.Activity;

public class LicensesActivity extends Activity {
}
