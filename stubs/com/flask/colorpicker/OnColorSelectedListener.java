/* Stand-in for the QuadFlask colour picker (com.flask.colorpicker, not served by Maven Central): live-selection
 * callback, under the minified name the app calls. */
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    /** Called each time a colour is touched on the wheel. */
    void a();
}
