/* Stand-in for the Calldorado SDK (not served by any Maven registry): base of the pages of the SDK's
 * debug screen. It inflates the page's layout and hands it to the page to fill. */
package com.calldorado.ui.debug_dialog_items.debug_fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class DebugFragment extends Fragment {
    protected abstract int getLayoutId();

    /** Fills the inflated layout and returns the page's view. */
    protected abstract View getView(View view);

    public abstract String getFragmentName();

    protected abstract void layoutReady(View layout);

    protected abstract void onViewReset();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getView(inflater.inflate(getLayoutId(), container, false));
        layoutReady(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onViewReset();
    }
}
