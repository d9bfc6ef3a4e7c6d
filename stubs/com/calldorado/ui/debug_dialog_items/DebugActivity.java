/* Stand-in for the Calldorado SDK (not served by any Maven registry): the SDK's debug screen, opened on an
 * ad failure only in debug mode, which the stand-in's debug config leaves off. It shows nothing. */
package com.calldorado.ui.debug_dialog_items;

import android.app.Activity;

public class DebugActivity extends Activity {
}
