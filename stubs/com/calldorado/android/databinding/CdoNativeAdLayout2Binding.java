/* Stand-in for the binding that the Calldorado SDK's data-binding compiler generates for
 * R.layout.cdo_native_ad_layout2 (the SDK is not served): it holds the layout's views; the layout has
 * no variables. */
package com.calldorado.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mi.calendar.agenda.R;

/**
 * Holds the native-ad layout's views, looked up by id once in the constructor under the
 * NativeAdView root, and binds nothing: invalidateAll does nothing and hasPendingBindings always
 * answers false.
 */
public class CdoNativeAdLayout2Binding extends ViewDataBinding {
    public final NativeAdView nativeTemplateRoot;
    public final View nativeTemplateTopSpaceView;
    public final TextView nativeTemplateDfpAttributionTv;
    public final TextView nativeTemplate1TitleTv;
    public final TextView nativeTemplate1SponsoredTv;
    public final MediaView nativeTemplate1Media;
    public final TextView nativeTemplate1BodyTv;
    public final Button nativeTemplate1CtaBtn;

    public CdoNativeAdLayout2Binding(DataBindingComponent component, View root) {
        super(component, root, 0);
        nativeTemplateRoot = (NativeAdView) root;
        nativeTemplateTopSpaceView = root.findViewById(R.id.native_template_top_space_view);
        nativeTemplateDfpAttributionTv = root.findViewById(R.id.native_template_dfp_attribution_tv);
        nativeTemplate1TitleTv = root.findViewById(R.id.native_template1_title_tv);
        nativeTemplate1SponsoredTv = root.findViewById(R.id.native_template1_sponsored_tv);
        nativeTemplate1Media = root.findViewById(R.id.native_template1_media);
        nativeTemplate1BodyTv = root.findViewById(R.id.native_template1_body_tv);
        nativeTemplate1CtaBtn = root.findViewById(R.id.native_template1_cta_btn);
        root.setTag(null);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
