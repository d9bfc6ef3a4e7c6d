/* Stand-in for the QuadFlask colour picker (com.flask.colorpicker, not served by Maven Central): builds an
 * AlertDialog around a ColorPickerView. Members carry the minified names the app uses:
 * k = initial colours, c = the picker view, g/h = alpha and lightness sliders (not drawn here),
 * a = the AlertDialog.Builder, d(..) = positive button, a() = build. */
package com.flask.colorpicker.builder;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;

public class ColorPickerDialogBuilder {
    public final AlertDialog.Builder a;
    public final ColorPickerView c;
    public final Integer[] k = new Integer[]{null, null, null, null, null};
    public boolean g = true;
    public boolean h = true;

    private ColorPickerDialogBuilder(Context context) {
        a = new AlertDialog.Builder(context);
        c = new ColorPickerView(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    /** Positive button: hands the colour selected in the view to the listener. */
    public final ColorPickerDialogBuilder d(CharSequence text, final ColorPickerClickListener listener) {
        a.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.a(c.getSelectedColor());
            }
        });
        return this;
    }

    public final AlertDialog a() {
        if (k[0] != null) {
            c.setSelectedColor(k[0]);
        }
        LinearLayout layout = new LinearLayout(a.getContext());
        int pad = (int) (16 * a.getContext().getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, 0);
        int size = (int) (280 * a.getContext().getResources().getDisplayMetrics().density);
        layout.addView(c, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, size));
        a.setView(layout);
        return a.create();
    }
}
