/*
 * Overlay host tied to a ViewGroup, whose add and remove pass views straight to the inherited
 * overlayGroup. The static from method casts whatever OverlayHost.createFrom returns for the
 * group.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ViewGroupHolder extends OverlayHost implements GroupOverlay {
    public ViewGroupHolder(Context applicationContext, ViewGroup container, View view) {
        super(applicationContext, container, view);
    }

    /**
     * Throws ClassCastException if createFrom returns an OverlayHost that is not a
     * ViewGroupHolder.
     */
    public static ViewGroupHolder from(ViewGroup viewGroup) {
        return (ViewGroupHolder) OverlayHost.createFrom(viewGroup);
    }

    @Override
    public void remove(View view) {
        this.overlayGroup.remove(view);
    }

    @Override
    public void add(View view) {
        this.overlayGroup.add(view);
    }
}
