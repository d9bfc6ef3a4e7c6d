/* Stand-in for the Calldorado SDK (not served by any Maven registry): turns the model's words (or URL)
 * in a text into a link to the model's URL, and any other web address into its own link. */
package com.calldorado.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.text.util.Linkify;

public final class StringUtil {
    private StringUtil() {
    }

    public static CharSequence linkify(Context context, String text, LinkifyModel model) {
        SpannableString out = new SpannableString(text == null ? "" : text);
        Linkify.addLinks(out, Linkify.WEB_URLS);
        String words = model.linkText != null ? model.linkText : model.url;
        int start = words == null ? -1 : out.toString().indexOf(words);
        if (start >= 0) {
            out.setSpan(new URLSpan(model.url), start, start + words.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return out;
    }
}
