/* Stand-in for the data-binding mapper generated inside the Calldorado SDK (not served by any Maven
 * registry). The app's DataBinderMapperImpl.collectDependencies names it; it binds the SDK's one
 * layout in the build (cdo_native_ad_layout2) and has no BR ids. */
package com.calldorado.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calldorado.android.databinding.CdoNativeAdLayout2Binding;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String LAYOUT_TAG = "layout/cdo_native_ad_layout2_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.cdo_native_ad_layout2 && LAYOUT_TAG.equals(view.getTag())) {
            return new CdoNativeAdLayout2Binding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return LAYOUT_TAG.equals(tag) ? R.layout.cdo_native_ad_layout2 : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
