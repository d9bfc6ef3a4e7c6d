/*
 * Builds, entirely in code, a full-width banner row: a 90dp RelativeLayout with an image at the
 * left and an outlined install button at the right. A small sponsored label is stacked above the
 * button, and a vertical column of title, description and a display-only star rating fills the
 * space between image and button. A 1dp divider is laid over the bottom edge. The constructor
 * builds all the views and leaves them empty; callers fill them through the public fields or the
 * matching getters, which return the same instances.
 */
package com.calldorado.ui.aftercall.follow_up_list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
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

public class BannerView extends FrameLayout {

  public TextView sponsoredTextView;
  public TextView titleTextView;
  public TextView descriptionTextView;
  public Button installButton;
  public ImageView image;
  public CustomRatingBar ratingBar;

  public
  BannerView(Context context) {
    super(context);
    // The outer frame wraps its content, so its height comes from its tallest child, the 90dp
    // container; the divider is drawn inside that height rather than added below it.
    setLayoutParams(new LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.WRAP_CONTENT));
    RelativeLayout bannerContainer = new RelativeLayout(context);
    bannerContainer.setLayoutParams(
        new LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, CustomizationUtil.dpToPx(90,
            context)));
    // Only horizontal padding is set; vertical placement of the children comes from the
    // CENTER_VERTICAL rules and the column's gravity.
    int padding = CustomizationUtil.dpToPx(15, context.getApplicationContext());
    bannerContainer.setPadding(
        padding,
        0,
        padding,
        0);

    //Image
    image = new ImageView(context);
    // The title column's RIGHT_OF rule reads image.getId(), so the image needs its id before that
    // rule is built.
    ViewUtil.assignViewId(image);
    RelativeLayout.LayoutParams imageParam =
        new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    imageParam.addRule(RelativeLayout.CENTER_VERTICAL);
    image.setLayoutParams(imageParam);
    bannerContainer.addView(image);

    //InstallButton
    installButton = new Button(context);
    ViewUtil.assignViewId(installButton);
    // setMinimumWidth/Height set the View minimums and setMinWidth/Height set the TextView ones. A
    // Button's default style can set both, so all four are cleared to let the button shrink to its
    // text plus the 12dp by 3dp padding.
    installButton.setMinimumWidth(0);
    installButton.setMinimumHeight(0);
    installButton.setMinWidth(0);
    installButton.setMinHeight(0);
    installButton.setAllCaps(false);
    installButton.setGravity(Gravity.CENTER);
    // The same colour is used for the text and the 1dp stroke, which gives an outlined button on a
    // transparent fill.
    int color = Color.parseColor("#456281");
    installButton.setTextColor(color);
    installButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
    int buttonSides = CustomizationUtil.dpToPx(12, getContext());
    int buttonTopBottom = CustomizationUtil.dpToPx(3, getContext());
    installButton.setPadding(
        buttonSides,
        buttonTopBottom,
        buttonSides,
        buttonTopBottom);
    GradientDrawable shape = new GradientDrawable();
    shape.setStroke(CustomizationUtil.dpToPx(1, context), color);
    shape.setColor(Color.TRANSPARENT);
    shape.setCornerRadius(CustomizationUtil.dpToPx(4, context));
    installButton.setBackground(shape);
    RelativeLayout.LayoutParams buttonParam =
        new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    buttonParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    buttonParam.addRule(RelativeLayout.CENTER_VERTICAL);
    installButton.setLayoutParams(buttonParam);
    bannerContainer.addView(installButton);

    //Sponsored TextView
    sponsoredTextView = new TextView(context);
    sponsoredTextView.setTextColor(Color.parseColor("#858796"));
    sponsoredTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
    RelativeLayout.LayoutParams sponsoredParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT);
    sponsoredParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    // Anchored above the button and right-aligned with it, the label sits over the button's top
    // edge with a 5dp gap. It needs no id because no rule refers to it.
    sponsoredParam.addRule(RelativeLayout.ABOVE, installButton.getId());
    sponsoredParam.setMargins(0, 0, 0, CustomizationUtil.dpToPx(5, context));
    sponsoredTextView.setLayoutParams(sponsoredParam);
    bannerContainer.addView(sponsoredTextView);

    //Title, description & rating LinearLayout
    LinearLayout titleDescriptionContainer = new LinearLayout(context);
    titleDescriptionContainer.setOrientation(LinearLayout.VERTICAL);
    titleDescriptionContainer.setGravity(Gravity.CENTER_VERTICAL);
    // MATCH_PARENT in both directions, combined with RIGHT_OF the image and LEFT_OF the button,
    // stretches the column across exactly the gap between them, less 10dp on each side.
    RelativeLayout.LayoutParams titleDescContainerParam=
        new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    titleDescContainerParam.addRule(RelativeLayout.RIGHT_OF, image.getId());
    // LEFT_OF reads installButton.getId(), which is why the button is given an id right after it
    // is created.
    titleDescContainerParam.addRule(RelativeLayout.LEFT_OF, installButton.getId());
    titleDescContainerParam.setMargins(
        CustomizationUtil.dpToPx(10,context),
        0,
        CustomizationUtil.dpToPx(10,context),
        0);
    titleDescriptionContainer.setLayoutParams(titleDescContainerParam);

    //TitleTextView
    titleTextView = new TextView(context);
    titleTextView.setTextColor(Color.parseColor("#FFFFFFFF"));
    titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
    LinearLayout.LayoutParams leftPadding = new LinearLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    leftPadding.setMargins(0, 0, 0, CustomizationUtil.dpToPx(2, context));
    titleTextView.setLayoutParams(leftPadding);
    titleDescriptionContainer.addView(titleTextView);

    //Description TextView
    descriptionTextView = new TextView(context);
    descriptionTextView.setTextColor(Color.parseColor("#858796"));
    descriptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
    descriptionTextView.setEllipsize(TextUtils.TruncateAt.END);
    LinearLayout.LayoutParams descriptionParam = new LinearLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    descriptionTextView.setLayoutParams(descriptionParam);
    titleDescriptionContainer.addView(descriptionTextView);

    ratingBar = new CustomRatingBar(context);
    LinearLayout.LayoutParams ratingParam = new LinearLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    ratingParam.setMargins(0,
        CustomizationUtil.dpToPx(3,
            context),
        0,
        0);
    ratingBar.setLayoutParams(ratingParam);
    ratingBar.setPadding(CustomizationUtil.dpToPx(-1, context), 0, 0, 0);
    ratingBar.setStarPadding(CustomizationUtil.dpToPx(1, context));
    int star = 2131296268;

    // One SvgFontView is rendered twice. It is first snapshotted in the blue colour for the filled
    // star, then recoloured and snapshotted again for the empty star, so each createImageFromView
    // call must come right after its own setColor.
    SvgFontView trashCanView = new SvgFontView(context, star);
    trashCanView.setColor(Color.parseColor("#3b5998"));
    trashCanView.setSize(12);
    ratingBar.setStarOnResource(
        ViewUtil.createImageFromView(context, trashCanView));
    trashCanView.setColor(Color.parseColor("#99ffffff"));
    ratingBar.setStarOffResource(
        ViewUtil.createImageFromView(context, trashCanView));
    // The bar shows a rating only and uses whole stars; these settings and both star images are in
    // place before initStars is called.
    ratingBar.setOnlyForDisplay(true);
    ratingBar.setHalfStars(false);
    ratingBar.initStars();
    titleDescriptionContainer.addView(ratingBar);

    bannerContainer.addView(titleDescriptionContainer);

    //Create Divider View
    View dividerView = new View(getContext());
    LayoutParams viewParam = new LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT, CustomizationUtil.dpToPx(1, getContext()));
    // The divider is added to the frame last and uses gravity BOTTOM, so it overlaps the
    // container's bottom 1dp and is drawn on top of it.
    viewParam.gravity = Gravity.BOTTOM;
    dividerView.setLayoutParams(viewParam);
    dividerView.setBackgroundColor(Color.parseColor("#f2f3f4"));

    addView(bannerContainer);
    addView(dividerView);

  }

  /**
   * Each getter returns the same view that is held in the matching public field.
   */
  public TextView getBannerSponsoredTextView() {
    return sponsoredTextView;
  }

  public TextView getBannerTitleTextView() {
    return titleTextView;
  }

  public TextView getBannerDescriptionTextView() {
    return descriptionTextView;
  }

  public Button getBannerInstallButton() {
    return installButton;
  }

  public ImageView getBannerImageView() {
    return image;
  }

  public CustomRatingBar getBannerRatingBar() {
    return ratingBar;
  }
}
