/*
 * Shows a URL in a dialog holding a WebView with a centered progress spinner above it.
 * WebViewDialogClient reads and writes loadingFinished and hides progressBar, so the two classes
 * share that state.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.calldorado.ui.settings.SettingsActivity;

public class WebViewDialog extends Dialog {

    public final Context context;
    public final String url;
    /**
     * Written by WebViewDialogClient. It is cleared when a page starts and set when a link is
     * handled or when the first finish hides the spinner.
     */
    public boolean loadingFinished;
    public ProgressBar progressBar;

    public WebViewDialog(SettingsActivity context, String url) {
        super(context);
        this.context = context;
        this.url = url;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, which runs last in this
        // method.
        requestWindowFeature(1);
        setCancelable(true);
        final int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        getWindow().getDecorView().setSystemUiVisibility(flags);
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        final FrameLayout fl = new FrameLayout(context);
        final WebView wv = new WebView(context);
        final WebSettings settings = wv.getSettings();
        // JavaScript stays enabled for every page the dialog loads, including pages reached
        // through links.
        settings.setJavaScriptEnabled(true);
        wv.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyle);
        final FrameLayout.LayoutParams childparams =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        childparams.gravity = Gravity.CENTER;
        progressBar.setVisibility(View.VISIBLE);

        // The client is attached before loadUrl, so the first page's start and finish callbacks
        // reach it.
        wv.setWebViewClient(new WebViewDialogClient(this));

        wv.loadUrl(url);
        fl.addView(wv);
        // The spinner is added after the WebView, so it draws on top of it in the FrameLayout.
        fl.addView(progressBar, childparams);

        setContentView(fl, params);
    }
}
