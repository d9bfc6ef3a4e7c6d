/* Stand-in for SpinnerDatePicker (com.tsongkha.spinnerdatepicker, not served by Maven Central). The tree
 * only names the listener type in an implements clause and calls none of its members. */
package com.tsongkha.spinnerdatepicker;

public class DatePickerDialog {
    public interface OnDateSetListener {
    }
}
