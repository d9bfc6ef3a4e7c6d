/*
 * Keeps navigation inside the dialog's WebView and hides the dialog's spinner when a page finishes
 * or fails. The dialog's loadingFinished flag makes the spinner hide only once per page start.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewDialogClient extends WebViewClient {
    public final WebViewDialog dialog;

    public WebViewDialogClient(WebViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger2.info("Ml0", "setWebViewClient shouldOverrideUrlLoading");
        // Loading the URL here and returning true keeps every link inside this WebView. Setting
        // loadingFinished makes onPageFinished do nothing until onPageStarted clears the flag.
        view.loadUrl(url);
        dialog.loadingFinished = true;
        return true;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        Logger2.error("Ml0", "setWebViewClient onReceivedError: " +
                description);
        //stop the progress bar
        if (dialog.progressBar != null) {
            // An error hides the spinner but leaves loadingFinished unchanged.
            dialog.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap bitmap) {
        super.onPageStarted(view, url, bitmap);
        dialog.loadingFinished = false;
        Logger2.info("Ml0", "setWebViewClient " +
                "onPageStarted ");
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        Logger2.debug("Ml0", "setWebViewClient " +
                "onPageFinished: " + url);
        // Only the first finish after a start hides the spinner; later finish calls for the same
        // load find loadingFinished true and do nothing.
        if (!dialog.loadingFinished && dialog.progressBar != null) {
            dialog.progressBar.setVisibility(View.GONE);
            dialog.loadingFinished = true;
            Logger2.debug("Ml0", "setWebViewClient " +
                    "onPageFinished " + "inside");
        }
    }
}
