/*
 * Static helpers that set or read a view's horizontal translation and its alpha. When
 * ViewTransformState.useProxy is set, the values are kept in a per-view ViewTransformState instead
 * of on the view itself; otherwise the platform View setters and getters are used directly.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public abstract class ViewTransforms {

    public static abstract class ViewTransformBase {
    }


    public static void setTranslation(ViewGroup viewGroup, float x) {
        if (ViewTransformState.useProxy) {
            ViewTransformState state = ViewTransformState.forView(viewGroup);
            // An unchanged value returns early; a change is wrapped in beforeUpdate and
            // afterUpdate calls on the state.
            if (state.translationX != x) {
                state.beforeUpdate();
                state.translationX = x;
                state.afterUpdate();
                return;
            }
            return;
        }
        viewGroup.setTranslationX(x);
    }

    public static float getTranslation(ViewGroup viewGroup) {
        return ViewTransformState.useProxy ? ViewTransformState.forView(viewGroup).translationX : viewGroup.getTranslationX();
    }

    public static void setAlpha(View view, float alpha) {
        if (ViewTransformState.useProxy) {
            ViewTransformState state = ViewTransformState.forView(view);
            if (state.alpha != alpha) {
                state.alpha = alpha;
                // The state reaches its view through viewRef, which can yield null; an alpha
                // change triggers a redraw only while the view is still there.
                View view2 = (View) state.viewRef.get();
                if (view2 != null) {
                    view2.invalidate();
                    return;
                }
                return;
            }
            return;
        }
        view.setAlpha(alpha);
    }
}
