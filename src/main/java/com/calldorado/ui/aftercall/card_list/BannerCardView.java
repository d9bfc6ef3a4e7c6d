/*
 * Builds a 90 dp card row entirely in code: an image on the left, an outlined install button on
 * the right with a small sponsored label above it, and between them a vertical stack of title,
 * description and a read-only star rating, with a 1 dp divider along the bottom. The constructor
 * creates and positions every child and sets no text or images; callers fill those in through the
 * public fields or the getters.
 */
package com.calldorado.ui.aftercall.card_list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calldorado.ui.views.CustomRatingBar;
import com.calldorado.ui.views.SvgFontView;
import com.calldorado.util.CustomizationUtil;
import com.calldorado.util.ViewUtil;

public class BannerCardView extends FrameLayout {

    public ImageView bannerImage;
    public TextView titleTextView;
    public TextView descriptionTextView;
    public TextView sponsoredTextView;
    public Button installButton;

    public CustomRatingBar ratingBar;

    public BannerCardView(Context context) {
        super(context);

        LayoutParams matchParentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Height wraps content, so the frame takes the 90 dp of the row below, and the divider
        // added last overlaps the row's bottom 1 dp.
        setLayoutParams(matchParentParams);

        RelativeLayout wrapperLayout = new RelativeLayout(context);
        LayoutParams wrapperLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, CustomizationUtil.convertDpToPx(90, context));
        wrapperLayout.setLayoutParams(wrapperLayoutParams);

        int margin = CustomizationUtil.convertDpToPx(15, context.getApplicationContext());
        // A 15 dp inset on the left and right keeps the image and button off the card edges;
        // vertical padding is zero, so all 90 dp is content space.
        wrapperLayout.setPadding(margin, 0, margin, 0);

        bannerImage = new ImageView(context);
        ViewUtil.prepareView(bannerImage);
        RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        bannerImage.setLayoutParams(imageLayoutParams);
        wrapperLayout.addView(bannerImage);

        installButton = new Button(context);
        ViewUtil.prepareView(installButton);
        // Clearing both the View minimums and the TextView minimums removes the button style's
        // default minimum size, so the button shrinks to its text plus the 12 dp by 3 dp padding
        // set below.
        installButton.setMinimumWidth(0);
        installButton.setMinimumHeight(0);
        installButton.setMinWidth(0);
        installButton.setMinHeight(0);
        installButton.setAllCaps(false);
        installButton.setGravity(Gravity.CENTER);
        installButton.setTextColor(Color.parseColor("#456281"));
        installButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        int installButtonPadding = CustomizationUtil.convertDpToPx(12, getContext());
        int installButtonVerticalPadding = CustomizationUtil.convertDpToPx(3, getContext());
        installButton.setPadding(installButtonPadding, installButtonVerticalPadding, installButtonPadding, installButtonVerticalPadding);
        // A 1 dp stroke in the same color as the text, a transparent fill and 4 dp corners replace
        // the default button background.
        GradientDrawable o = new GradientDrawable();
        o.setStroke(CustomizationUtil.convertDpToPx(1, context), Color.parseColor("#456281"));
        o.setColor(Color.TRANSPARENT);
        o.setCornerRadius(CustomizationUtil.convertDpToPx(4, context));

        installButton.setBackground(o);

        RelativeLayout.LayoutParams installButtonParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Pinned to the right edge and vertically centered in the 90 dp row.
        installButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        installButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
        installButton.setLayoutParams(installButtonParams);
        wrapperLayout.addView(installButton);

        sponsoredTextView = new TextView(context);
        sponsoredTextView.setTextColor(Color.parseColor("#858796"));
        sponsoredTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);

        RelativeLayout.LayoutParams sponsoredTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        sponsoredTextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // ABOVE resolves against installButton's id, so the label sits over the button only when
        // that id is a real view id; with View.NO_ID the rule has no anchor.
        sponsoredTextParams.addRule(RelativeLayout.ABOVE, installButton.getId());
        sponsoredTextParams.setMargins(0, 0, 0, CustomizationUtil.convertDpToPx(5, context));

        sponsoredTextView.setLayoutParams(sponsoredTextParams);
        wrapperLayout.addView(sponsoredTextView);

        // RIGHT_OF and LEFT_OF stretch this column between the image and the button with 10 dp on
        // each side, and its children are centered vertically in the row height.
        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(LinearLayout.VERTICAL);
        textLayout.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        textLayoutParams.addRule(RelativeLayout.RIGHT_OF, bannerImage.getId());
        textLayoutParams.addRule(RelativeLayout.LEFT_OF, installButton.getId());
        textLayoutParams.setMargins(CustomizationUtil.convertDpToPx(10, context), 0, CustomizationUtil.convertDpToPx(10, context), 0);
        textLayout.setLayoutParams(textLayoutParams);

        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.parseColor("#FFFFFFFF"));
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        LinearLayout.LayoutParams titleTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleTextParams.setMargins(0, 0, 0, CustomizationUtil.convertDpToPx(2, context));
        titleTextView.setLayoutParams(titleTextParams);
        textLayout.addView(titleTextView);

        descriptionTextView = new TextView(context);
        descriptionTextView.setTextColor(Color.parseColor("#858796"));
        descriptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        descriptionTextView.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams descriptionTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        descriptionTextView.setLayoutParams(descriptionTextParams);
        textLayout.addView(descriptionTextView);

        ratingBar = new CustomRatingBar(context);
        LinearLayout.LayoutParams ratingBarParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ratingBarParams.setMargins(0, CustomizationUtil.convertDpToPx(3, context), 0, 0);
        ratingBar.setLayoutParams(ratingBarParams);
        // Negative 1 dp left padding moves the first star 1 dp toward the left edge, and 1 dp star
        // padding separates the rest.
        ratingBar.setPadding(CustomizationUtil.convertDpToPx(-1, context), 0, 0, 0);
        ratingBar.setStarPadding(CustomizationUtil.convertDpToPx(1, context));

        // One glyph view renders both star images: it is drawn in #3b5998 for the filled star and
        // then recolored to translucent white for the empty one, so the filled image must be taken
        // before the color changes.
        SvgFontView svgStar = new SvgFontView(context, 2131296268);
        svgStar.setColor(Color.parseColor("#3b5998"));
        svgStar.setSize(12);
        ratingBar.setStarOnResource(ViewUtil.createViewImage(context, svgStar));

        svgStar.setColor(Color.parseColor("#99ffffff"));
        ratingBar.setStarOffResource(ViewUtil.createViewImage(context, svgStar));
        // The bar is display-only and uses whole stars; refreshStars runs after both images are
        // set, so it draws with them.
        ratingBar.setOnlyForDisplay(true);
        ratingBar.setHalfStars(false);
        ratingBar.refreshStars();
        textLayout.addView(ratingBar);

        wrapperLayout.addView(textLayout);

        // A 1 dp light gray divider held at the frame's bottom by FrameLayout gravity.
        View wrapperLayout2 = new View(getContext());
        LayoutParams bottomViewParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CustomizationUtil.convertDpToPx(1, getContext()));
        bottomViewParams.gravity = Gravity.BOTTOM;
        wrapperLayout2.setLayoutParams(bottomViewParams);
        wrapperLayout2.setBackgroundColor(Color.parseColor("#f2f3f4"));

        // Added after the row, so the divider draws over the row's bottom 1 dp.
        addView(wrapperLayout);
        addView(wrapperLayout2);
    }

    /**
     * Getters return the same child views as the public fields.
     */
    public TextView getBannerDescriptionTextView() {
        return descriptionTextView;
    }

    public ImageView getBannerImageView() {
        return bannerImage;
    }

    public Button getBannerInstallButton() {
        return installButton;
    }

    public CustomRatingBar getBannerRatingBar() {
        return ratingBar;
    }

    public TextView getBannerSponsoredTextView() {
        return sponsoredTextView;
    }

    public TextView getBannerTitleTextView() {
        return titleTextView;
    }
}
