/* Stand-in for the Calldorado SDK (not served by any Maven registry): a link for StringUtil.linkify, the
 * URL and the words to link (null: the URL itself as it stands in the text). */
package com.calldorado.util;

public class LinkifyModel {
    public final String url;
    public final String linkText;

    public LinkifyModel(String url, String linkText) {
        this.url = url;
        this.linkText = linkText;
    }
}
