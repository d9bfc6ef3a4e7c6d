/*
 * Makes a RecyclerView use CdoEdgeEffect on every edge; the direction argument is ignored and each
 * effect is built from the view's context.
 */
package unnamed;

import android.widget.EdgeEffect;

import androidx.recyclerview.widget.RecyclerView;

import com.calldorado.ui.views.CdoEdgeEffect;

public class CdoEdgeEffectFactory extends RecyclerView.EdgeEffectFactory {

    @Override
    public final EdgeEffect createEdgeEffect(RecyclerView view, int direction) {
        return new CdoEdgeEffect(view.getContext());
    }
}
