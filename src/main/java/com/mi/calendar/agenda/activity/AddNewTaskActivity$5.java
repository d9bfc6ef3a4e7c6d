/*
 * Click handler for the event colour swatch; each click builds and shows a new colour-wheel
 * dialog. The title and cancel labels are string resources parsed from HTML and tinted with a
 * single gray colour. The wheel starts from the activity's current eventColor. The positive result
 * goes through AddNewTaskActivity$5$2, which writes eventColor back; AddNewTaskActivity$5$3 and
 * AddNewTaskActivity$5$1 do nothing.
 */
package com.mi.calendar.agenda.activity;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.flask.colorpicker.builder.ColorWheelRendererBuilder;
import com.flask.colorpicker.renderer.AbsColorWheelRenderer;

class AddNewTaskActivity$5 implements View.OnClickListener {
	public final AddNewTaskActivity activity;

	public AddNewTaskActivity$5(AddNewTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		AddNewTaskActivity activity = this.activity;
		int gray = ContextCompat.getColor(activity, 2131099983);
		// dialog title
		SpannableStringBuilder titleBuilder = new SpannableStringBuilder();
		titleBuilder.append(Html.fromHtml(activity.getString(2131886753)));
		// The builder was empty before the append, so a span from 0 to the length of the same
		// resource parsed again covers the whole title.
		titleBuilder.setSpan(new ForegroundColorSpan(gray), 0, Html.fromHtml(activity.getString(2131886753)).length(), 33);
		// cancel button
		SpannableStringBuilder cancelBuilder = new SpannableStringBuilder();
		cancelBuilder.append(Html.fromHtml(activity.getString(2131886318)));
		// Same tinting as the title, applied to the cancel label so both texts share the gray
		// colour.
		cancelBuilder.setSpan(new ForegroundColorSpan(gray), 0, Html.fromHtml(activity.getString(2131886318)).length(), 33);
		ColorPickerDialogBuilder dialogBuilder = ColorPickerDialogBuilder.with(activity);
		Integer initialColor = activity.eventColor;
		// Seeding slot 0 of k with eventColor before building means that reopening the dialog
		// starts from the last confirmed colour.
		dialogBuilder.k[0] = initialColor;
		AbsColorWheelRenderer renderer = ColorWheelRendererBuilder.a(ColorPickerView.WHEEL_TYPE.FLOWER);
		ColorPickerView pickerView = dialogBuilder.c;
		// The flower renderer and a density of 12 are set on the picker view taken from the
		// builder's c field, so they apply to the dialog shown below.
		pickerView.setRenderer(renderer);
		pickerView.setDensity(12);
		dialogBuilder.g = false;
		dialogBuilder.h = false;
		AddNewTaskActivity$5$3 colorSelectedListener = new AddNewTaskActivity$5$3();
		pickerView.t.add(colorSelectedListener);
		// The span-styled title and the confirm listener are passed together; only
		// AddNewTaskActivity$5$2 writes a colour back to the activity.
		dialogBuilder.d(titleBuilder, new AddNewTaskActivity$5$2(this));
		AddNewTaskActivity$5$1 cancelListener = new AddNewTaskActivity$5$1();
		// The cancel label keeps its gray span, and its listener is empty, so dismissing through
		// it changes nothing.
		dialogBuilder.a.setNegativeButton(cancelBuilder, cancelListener);
		dialogBuilder.a().show();
	}
}
