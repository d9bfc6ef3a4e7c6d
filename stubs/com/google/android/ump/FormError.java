/* Stand-in for the Google User Messaging Platform (UMP) SDK (not served by Maven Central): only what the app calls. The consent info update succeeds with consent not required, no form is shown, and privacy options are not required; callbacks run asynchronously on the main looper. */
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
