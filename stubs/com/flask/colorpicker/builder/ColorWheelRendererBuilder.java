/* Stand-in for the QuadFlask colour picker (com.flask.colorpicker, not served by Maven Central): renderer
 * factory, under the minified name the app calls. */
package com.flask.colorpicker.builder;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.renderer.AbsColorWheelRenderer;

public class ColorWheelRendererBuilder {
    public static AbsColorWheelRenderer a(ColorPickerView.WHEEL_TYPE type) {
        return new AbsColorWheelRenderer();
    }
}
