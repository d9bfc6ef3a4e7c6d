/*
 * Picasso callback that ends the shimmer placeholder when an image request finishes; on failure it
 * shows a bundled drawable chosen by the image key. Each view update is wrapped in a try block
 * that falls back to ImageLoadUtil.setDefaultImage, which swallows its own exceptions. So neither
 * callback lets an exception escape into Picasso.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.calldorado.util.CustomizationUtil;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.squareup.picasso.Callback;

class ImageLoadCallback implements Callback {
    public final AppCompatImageView imageView;
    public final ShimmerFrameLayout shimmerLayout;
    public final Context context;
    /**
     * Comes from the dynamicListId argument of loadImage. onError switches on it, so a null key
     * lands in the outer catch and ends in setDefaultImage.
     */
    public final String imageKey;

    public ImageLoadCallback(AppCompatImageView pImageView, ShimmerFrameLayout pShimmerLayout,
                      Context pContext, String pImageKey) {
        super();
        imageView = pImageView;
        shimmerLayout = pShimmerLayout;
        context = pContext;
        imageKey = pImageKey;
    }

    @Override
    public final void onSuccess() {
        try {
            // Removes padding that an earlier fallback icon may have left on this view.
            imageView.setPadding(0, 0, 0, 0);
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            ImageLoadUtil.setDefaultImage(context, imageView);
        }
    }

    @Override
    public final void onError(Exception exception) {
        try {
            // The shimmer is stopped first, so the placeholder goes away even if choosing or
            // setting the icon fails.
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);

            // Built-in image keys fall back to bundled drawables
            int icon = 2131231073;
            switch (imageKey) {
                case "i2-e92ffb9c-98a8-48c6-ae50-2c277b0d0a1c":
                    icon = 2131231103;
                    break;
                case "i2-b2ab57ab-9059-4949-9cc3-1284081b187c":
                    icon = 2131231098;
                    break;
                case "i2-5d899265-3db3-42a9-aa2f-00ad81516a6e":
                    icon = 2131231099;
                    break;
                case "i2-72d05a7d-c5be-428c-99fb-e2caddc6a885":
                    icon = 2131231104;
                    break;
                case "i2-58dad5b0-556f-4154-a8f2-2fc8f34cad60":
                    icon = 2131231101;
                    break;
                case "i2-ec2166ba-0285-4b6f-99dd-703ab6a563a2":
                    icon = 2131231102;
                    break;
                case "i2-a580f59c-6e1f-4c1e-8a2c-3af7546f8b95":
                    icon = 2131231100;
                    break;
                case "i2-d29d00c2-1c01-4412-b121-f11fa7e811ff":
                    icon = 2131231105;
                    break;
            }
            // Only the generic icon gets 20 dp of padding on every side; key-specific icons fill
            // the view. If setting the padding fails, setDefaultImage runs and the method returns
            // before the icon line.
            if (icon == 2131231073) {
                try {
                    int paddingPixels = CustomizationUtil.dpToPx(20, context);
                    imageView.setPadding(paddingPixels, paddingPixels, paddingPixels, paddingPixels);
                } catch (Exception e) {
                    ImageLoadUtil.setDefaultImage(context, imageView);
                    return;
                }
            }

            try {
                imageView.setImageResource(icon);
            } catch (Exception e) {
                ImageLoadUtil.setDefaultImage(context, imageView);
            }
        } catch (Exception e) {
            ImageLoadUtil.setDefaultImage(context, imageView);
        }
    }
}
