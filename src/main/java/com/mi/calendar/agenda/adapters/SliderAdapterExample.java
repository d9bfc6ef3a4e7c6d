/*
 * Feeds an image slider from a list of drawable resource ids, one slide per id, each shown in the
 * slider item's image view via Glide.
 */
package com.mi.calendar.agenda.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mi.calendar.agenda.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapterExample extends SliderViewAdapter<SliderAdapterExample.SliderAdapterVH> {
    public final Context context;
    public final List images;

    public class SliderAdapterVH extends SliderViewAdapter.ViewHolder {
        public final ImageView image;

        public SliderAdapterVH(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.iv_auto_image_slider);
        }
    }

    public SliderAdapterExample(Context context, ArrayList arrayList) {
        this.context = context;
        this.images = arrayList;
    }

    @Override
    public final int c() {
        // c() returns the list size, or zero when images is null.
        List<?> list = this.images;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final SliderAdapterVH r(ViewGroup viewGroup) {
        // The view is inflated with a null parent, so the layout parameters on item_image_slider's
        // root are not applied.
        return new SliderAdapterVH(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image_slider, null));
    }

    @Override
    public final void q(SliderAdapterVH sliderAdapterVH, int position) {
        // q() casts the entry at position to Integer, which Glide loads as a resource id.
        Glide.with(this.context).load((Integer) images.get(position)).into(sliderAdapterVH.image);
    }
}
