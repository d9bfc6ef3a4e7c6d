/* Stand-in for the smarteist Android-Image-Slider library (not served by Maven Central): the adapter
   base, with the member names the app calls (c = page count, r = create holder, q = bind holder). */
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {

    public abstract int c();

    public abstract VH r(ViewGroup parent);

    public abstract void q(VH holder, int position);

    public static abstract class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
