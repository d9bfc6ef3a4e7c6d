/* Stand-in for the QuadFlask colour picker (com.flask.colorpicker, not served by Maven Central): the wheel
 * renderer, reduced to a type the app passes around (ColorPickerView draws the flower wheel itself). */
package com.flask.colorpicker.renderer;

public class AbsColorWheelRenderer {
}
