/*
 * Static helpers for card content. They load a remote image into a view behind a shimmer
 * placeholder, turn a timestamp into a relative-time label from ConfigStore strings, parse a
 * colon-separated date string and test whether the refresh interval has passed. loadImage hands
 * each request to Picasso with an ImageLoadCallback. Both loadImage and that callback fall back to
 * setDefaultImage when a view can't be updated.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.calldorado.CalldoradoApplication;
import com.calldorado.configs.Configs;
import com.calldorado.ui.data_models.ColorCustomization;
import com.calldorado.util.CustomizationUtil;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Calendar;

/**
 * Image loading, relative time formatting and refresh timing helpers.
 */
public abstract class ImageLoadUtil {

    /**
     * Expects six colon-separated integers: year, month, day, hour, minute, second. The month is
     * shifted to Calendar's zero-based months, and the device's default time zone applies. Fewer
     * than six fields throw ArrayIndexOutOfBoundsException; a non-numeric field throws
     * NumberFormatException.
     */
    public static long parseTimestamp(String time) {
        Calendar cal = Calendar.getInstance();
        String[] t = time.split(":", -1);
        cal.set(Calendar.YEAR, Integer.parseInt(t[0]));
        cal.set(Calendar.MONTH, Integer.parseInt(t[1]) - 1);
        cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(t[2]));
        cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(t[3]) - 1);
        cal.set(Calendar.MINUTE, Integer.parseInt(t[4]) - 1);
        cal.set(Calendar.SECOND, Integer.parseInt(t[5]) - 1);
        return cal.getTimeInMillis();
    }

    public static String formatTimeAgo(long pTimestamp, Context pContext) {

        if (pTimestamp < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            pTimestamp *= 1000;
        }

        long now = System.currentTimeMillis();
        // A time in the future or a non-positive time gives null, so the result may be null.
        if (pTimestamp > now || pTimestamp <= 0) {
            return null;
        }

        ConfigStore.TimeStrings ts = ConfigStore.getTimeStrings(pContext);
        // Picks a bucket by elapsed time, using integer division for the count. For example, a
        // diff of 3 h 40 min is 220 minutes, past the 90-minute bucket, so hoursAgo gets "3" in
        // place of XXX. Between 50 and 90 minutes the one-hour string is used, and 24 to 48 hours
        // gives yesterday.
        final long diff = now - pTimestamp;
        if (diff < 60 * 1000) {
            return ts.justNow;
        } else if (diff < 2 * 60 * 1000) {
            return ts.oneMinuteAgo;
        } else if (diff < 50 * 60 * 1000) {
            return ts.minutesAgo.replace("XXX", "" + diff / (60 * 1000));
        } else if (diff < 90 * 60 * 1000) {
            return ts.oneHourAgo;
        } else if (diff < 24 * 60 * 60 * 1000) {
            return ts.hoursAgo.replace("XXX", "" + diff / (60 * 60 * 1000));
        } else if (diff < 48 * 60 * 60 * 1000) {
            return ts.yesterday;
        } else {
            return ts.daysAgo.replace("XXX", "" + diff / (24 * 60 * 60 * 1000));
        }
    }

    /**
     * Swallows every exception, so catch blocks can call it as a last fallback without risking
     * another throw.
     */
    public static void setDefaultImage(Context pContext, ImageView pContact_image) {
        try {
            int paddingPixels = CustomizationUtil.dpToPx(20, pContext);
            pContact_image.setPadding(paddingPixels, paddingPixels, paddingPixels, paddingPixels);
            pContact_image.setImageResource(2131231073);
        } catch (Exception e) {
        }
    }

    public static void loadImage(final Context pContext,
                                 final String pRawUrl,
                                 final AppCompatImageView pImageView,
                                 final ShimmerFrameLayout pShimmerLayout,
                                 String dynamicListId) {
        // The shimmer is stopped before the request starts, so no placeholder animation runs while
        // Picasso loads.
        pShimmerLayout.stopShimmer();
        pShimmerLayout.setVisibility(View.GONE);
        ColorCustomization customization = CalldoradoApplication.getInstance(pContext).getColorCustomization();
        if (CalldoradoApplication.getInstance(pContext).configs.getClientConfig().isCustomColorEnabled()) {
            pImageView.setBackgroundColor(customization.getCardColor(false));
        } else {
            pImageView.setBackgroundColor(Color.parseColor("#e8e8e8"));
        }

        String url = pRawUrl;
        // Picasso's load throws on an empty path. A placeholder string is put in instead, so the
        // request still runs and ends in the callback.
        if (TextUtils.isEmpty(pRawUrl)) {
            url = "randomUrl";
        }

        try {
            RequestCreator creator = Picasso.get().load(url);
            // Images are resized to 1080 by 720 and center-cropped to fill that box.
            creator.resize(1080, 720);
            creator.centerCrop();
            creator.into(pImageView, new ImageLoadCallback(pImageView, pShimmerLayout, pContext, dynamicListId));
        } catch (Exception e) {
            setDefaultImage(pContext, pImageView);
        }
    }

    public static boolean isRefreshDue(Context pContext) {
        Configs configs = CalldoradoApplication.getInstance(pContext).configs;
        long now = System.currentTimeMillis();
        // True when more than refreshIntervalMinutes have passed since lastRefreshTime. For
        // example, with 30 minutes and a last refresh 31 minutes ago, 1,860,000 ms exceeds
        // 1,800,000 ms.
        return now - configs.getClientConfig().lastRefreshTime > (configs.getClientConfig().refreshIntervalMinutes * 60 * 1000);
    }
}
