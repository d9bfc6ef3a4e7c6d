/*
 * Lists national holidays as tappable cards, each showing a name and a Glide-loaded icon. Every
 * row uses one layout and the constant view type 2. A tap on a card goes to HolidayClickListener
 * with this adapter, the position, the holiday, and 1, the same class HolidayListAdapter uses with
 * 0.
 */
package com.mi.calendar.agenda.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.model.NationalHoliday;

import java.util.ArrayList;
import java.util.List;


public class HolidayListSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final RequestOptions requestOptions;
    public HolidaySelectListener listener;
    /**
     * This empty list is replaced by the list the constructor receives.
     */
    public List holidays = new ArrayList();
    public final RequestManager glideManager;
    
    public class DataViewHolder extends RecyclerView.ViewHolder {
        public final CardView card;
        public final ImageView icon;
        public final TextView title;

        public DataViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.txtTitle);
            this.icon = (ImageView) view.findViewById(R.id.imgPhotoIcon);
            this.card = (CardView) view.findViewById(R.id.cardView);
        }
    }

    public HolidayListSelectAdapter(Context context, ArrayList arrayList) {
        this.holidays = arrayList;
        // Unlike HolidayListAdapter, Glide here follows the given context, not the application
        // context.
        this.glideManager = Glide.with(context);
        // Uses the same disk-cache-all, no-animation, centre-crop options as HolidayListAdapter.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
        this.requestOptions = options.transform(new CenterCrop());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new DataViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_holiday_select_list, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // This check is always true, since onCreateViewHolder makes only DataViewHolder.
        if (viewHolder instanceof DataViewHolder) {
            DataViewHolder dataViewHolder = (DataViewHolder) viewHolder;
            NationalHoliday nationalHoliday = (NationalHoliday) this.holidays.get(i);
            dataViewHolder.title.setText(nationalHoliday.name);
            // A type of -1 skips the Glide request and leaves the icon view as it was.
            if (nationalHoliday.type != -1) {
                this.glideManager.load(Integer.valueOf(nationalHoliday.type)).apply(this.requestOptions).into(dataViewHolder.icon);
            }
            dataViewHolder.card.setOnClickListener(new HolidayClickListener(this, i, nationalHoliday, 1));
        }
    }

    @Override
    public final int getItemCount() {
        return this.holidays.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // A single constant type lets any holder be reused at any position.
        return 2;
    }
}
