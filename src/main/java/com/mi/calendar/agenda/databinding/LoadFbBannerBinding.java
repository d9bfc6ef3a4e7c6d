/*
 * Abstract data binding for the load_fb_banner layout, with static methods that bind an existing
 * view or inflate a new one. The non-deprecated overloads supply DataBindingUtil's default
 * component and forward to the deprecated ones. Those call ViewDataBinding with the layout id and
 * cast the result to this type.
 */
package com.mi.calendar.agenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.calendar.agenda.R;

public abstract class LoadFbBannerBinding extends ViewDataBinding {
    /**
     * The int is the number of observed fields and is passed straight to ViewDataBinding.
     */
    public LoadFbBannerBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public static LoadFbBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * z is the attach-to-parent flag and is passed through unchanged; viewGroup may be null.
     */
    @NonNull
    public static LoadFbBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoadFbBannerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoadFbBannerBinding bind(@NonNull View view, @Nullable Object obj) {
        return (LoadFbBannerBinding) ViewDataBinding.bind(obj, view, (int) R.layout.load_fb_banner);
    }

    @Deprecated
    @NonNull
    public static LoadFbBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (LoadFbBannerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.load_fb_banner, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static LoadFbBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a hierarchy itself.
        return (LoadFbBannerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.load_fb_banner, (ViewGroup) null, false, obj);
    }
}
