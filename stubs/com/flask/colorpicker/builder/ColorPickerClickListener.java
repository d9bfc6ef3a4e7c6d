/* Stand-in for the QuadFlask colour picker (com.flask.colorpicker, not served by Maven Central): confirm
 * callback, under the minified name the app calls; receives the selected colour. */
package com.flask.colorpicker.builder;

public interface ColorPickerClickListener {
    void a(int selectedColor);
}
