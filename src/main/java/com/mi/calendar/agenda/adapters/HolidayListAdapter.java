/*
 * Lists national holidays with a name and an icon, mixed with advertisement slots. getItemViewType
 * marks any entry whose holidayDate equals "advertisement" with -20, and onCreateViewHolder turns
 * that into an ad container row. Every other entry gets a holiday row. Holiday rows load their
 * icon through Glide from the type field. Taps go to HolidayClickListener along with this adapter,
 * the position, the holiday, and 0.
 */
package com.mi.calendar.agenda.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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


public class HolidayListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds NationalHoliday items, including advertisement placeholder entries; both row kinds
     * index into it by position.
     */
    public final List holidays;
    public HolidayListener listener;
    public final RequestOptions requestOptions;
    public final RequestManager glideManager;
    

    public class DetailsViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final LinearLayout container;
        public final TextView title;

        public DetailsViewHolder(View view) {
            super(view);
            ImageView imageView = (ImageView) view.findViewById(R.id.imageCategory);
            this.title = (TextView) view.findViewById(R.id.txtTitle);
            this.icon = (ImageView) view.findViewById(R.id.imgPhotoIcon);
            this.container = (LinearLayout) view.findViewById(R.id.loutParent);
        }
    }

    public class TopViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;

        public TopViewHolder(View view) {
            super(view);
            this.container = (LinearLayout) view.findViewById(R.id.loutAdsHolder);
        }
    }

    public HolidayListAdapter(Activity activity, ArrayList arrayList) {
        this.holidays = arrayList;
        // Glide is bound to the application context, so its requests follow the application's
        // lifecycle rather than the activity's.
        this.glideManager = Glide.with(activity.getApplicationContext());
        // Caches both source and transformed images on disk, skips the fade-in, and centre-crops
        // each icon. The same options serve every row.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
        this.requestOptions = options.transform(new CenterCrop());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // -20 comes from getItemViewType; any other value is a position and yields a holiday row.
        if (i == -20) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.frame_ad_container, viewGroup, false);
            return new TopViewHolder(view);
        }
        return new DetailsViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_holiday_list, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof TopViewHolder) {
            LinearLayout container = ((TopViewHolder) viewHolder).container;
        } else {
            DetailsViewHolder detailsViewHolder = (DetailsViewHolder) viewHolder;
            NationalHoliday nationalHoliday = (NationalHoliday) holidays.get(i);
            detailsViewHolder.title.setText(nationalHoliday.name);
            // type is passed to Glide as an Integer model, which Glide loads as a resource id. A
            // value of -1 means no icon is requested.
            if (nationalHoliday.type != -1) {
                this.glideManager.load(Integer.valueOf(nationalHoliday.type)).apply(this.requestOptions).into(detailsViewHolder.icon);
            }
            // The trailing 0 is what this adapter passes to HolidayClickListener;
            // HolidayListSelectAdapter passes 1 to the same class.
            detailsViewHolder.container.setOnClickListener(new HolidayClickListener(this, i, nationalHoliday, 0));
        }
    }

    @Override
    public final int getItemCount() {
        return this.holidays.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // -20 marks an advertisement slot
        List list = this.holidays;
        // Normal rows return their own position as the view type, so each position has its own
        // type and RecyclerView reuses no holder between positions. For example, position 3 gets
        // type 3, and only advertisement entries share -20.
        return (list == null || !((NationalHoliday) list.get(i)).holidayDate.equals("advertisement")) ? i : -20;
    }
}
