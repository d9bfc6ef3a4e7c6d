/* Stand-in for the QuadFlask colour picker (com.flask.colorpicker, not served by Maven Central): the wheel
 * renderer, reduced to the layout kind it stands for. */
package com.flask.colorpicker.renderer;

import com.flask.colorpicker.ColorPickerView;

public class AbsColorWheelRenderer {
    public final ColorPickerView.WHEEL_TYPE type;

    public AbsColorWheelRenderer(ColorPickerView.WHEEL_TYPE type) {
        this.type = type;
    }
}
