/*
 * Scroll listener whose behaviour depends on a type code fixed at construction. For type 0 the
 * target is a NewsItemLayout, and its inline ad slots are loaded shortly before they scroll into
 * view. Any other type casts the target to ToolTipPopup and passes it to that class's static a.
 */
package com.calldorado.ui.news.bottomsheet;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.facebook.login.widget.ToolTipPopup;

import unnamed.Logger2;

public final class AdScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final int type;
    public final Object target;

    public AdScrollListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        int type = this.type;
        Object obj = this.target;
        switch (type) {
            case 0:
                NewsItemLayout newsItemLayout = (NewsItemLayout) obj;
                // The measured height stays 0 until layout has run, so it is cached only once it
                // is non-zero and re-read on later scrolls until then.
                if (!(newsItemLayout.scrollViewHeight != 0)) {
                    newsItemLayout.scrollViewHeight = newsItemLayout.binding.cdoLivenewsItemSv.getMeasuredHeight();
                }
                // This is the bottom edge of the visible area in content coordinates: for example,
                // a scroll of 400 plus a height of 800 gives 1200.
                int scrollY = newsItemLayout.binding.cdoLivenewsItemSv.getScrollY() + newsItemLayout.scrollViewHeight;
                int adIndex = 0;
                for (int index = 0; index < newsItemLayout.binding.paragrahpHolder.getChildCount(); index++) {
                    View childAt = newsItemLayout.binding.paragrahpHolder.getChildAt(index);
                    // Every LinearLayout child counts as an ad slot, numbered from 1 in child
                    // order, whether or not it is loaded on this pass.
                    if (childAt instanceof LinearLayout) {
                        adIndex++;
                        Logger2.log("NewsItemLayout", "AdFound: " + childAt.getY() + ", " + scrollY);
                        // Only slots below the visible bottom and within adLoadDistance of it are
                        // loaded. With a bottom of 1200 and a distance of 500, a slot at 1500
                        // loads, but slots at 1800 or 1100 do not. This check runs on each scroll
                        // change.
                        if (childAt.getY() >= scrollY && childAt.getY() - scrollY <= newsItemLayout.adLoadDistance) {
                            newsItemLayout.loadAd((LinearLayout) childAt, adIndex);
                        }
                    }
                }
                break;
            default:
                ToolTipPopup.a((ToolTipPopup) obj);
                break;
        }
    }
}
