/*
 * Shows each Language as a row with its name, code, flag and a radio button reflecting its
 * selected flag. Tapping a row clears every entry's flag, sets the tapped one, and rebinds all
 * rows. After a tap on a bound row exactly one entry is selected, and the caller reads that back
 * from the same list.
 */
package com.mi.calendar.agenda.language;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mi.calendar.agenda.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LanguageSelectionAdapter extends RecyclerView.Adapter<LanguageSelectionAdapter.ImageViewHolder> {
    /**
     * The constructor stores the caller's list itself, not a copy, so selection changes are
     * visible to the activity.
     */
    public final List<Language> languages;

    public LanguageSelectionAdapter(ArrayList<Language> languages) {
        this.languages = languages;
    }

    @Override
    public final void onBindViewHolder(ImageViewHolder imageViewHolder, int i) {
        Language language = (Language) this.languages.get(i);
        imageViewHolder.titleText.setText(language.name);
        imageViewHolder.subtitleText.setText(language.code);

        Log.i("TAG", "onBindViewHolder: ====>name : "+language.name);
        // Row state comes only from language.selected, so a recycled view never keeps another
        // row's check.
        imageViewHolder.radioButton.setChecked(language.selected);
        imageViewHolder.flagImage.setImageResource(language.flagResId);
    }

    @Override
    public final ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_language, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        List<Language> list = this.languages;
        // A null list shows no rows.
        return list != null ? list.size() : 0;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final RadioButton radioButton;
        public final ImageView flagImage;
        public final TextView subtitleText;
        public final TextView titleText;

        public ImageViewHolder(View view) {
            super(view);
            this.titleText = view.findViewById(R.id.titleText);
            this.subtitleText = view.findViewById(R.id.subtitleText);
            this.radioButton = view.findViewById(R.id.radioButton);
            this.flagImage = view.findViewById(R.id.flagImage);
            // The whole row, not just the radio button, selects the language.
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            LanguageSelectionAdapter adapter = LanguageSelectionAdapter.this;
            try {
                Iterator<Language> iterator = adapter.languages.iterator();
                while (iterator.hasNext()) {
                    iterator.next().selected = false;
                }
                // getAdapterPosition returns -1 for a row that is no longer bound; the resulting
                // exception is caught and logged, leaving every entry cleared.
                adapter.languages.get(getAdapterPosition()).selected = true;
                // notifyDataSetChanged rebinds every row so the previously checked radio button is
                // cleared too.
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
