/*
 * Holds the home top bar's views and passes its photo and camera buttons up to the databinding
 * base class, so both types expose the same two buttons.
 */
package ok;

import android.view.View;
import android.widget.LinearLayout;

/** The views of home_top_action_view; the photo and camera buttons are its two actions. */
public final class HomeTopActionBinding extends databinding.HomeTopActionBinding {
    public final View root;
    public final LinearLayout ivPhoto;
    public final LinearLayout ivTakePhoto;
    public final LinearLayout noImageContainer;

    public HomeTopActionBinding(View root, LinearLayout ivPhoto, LinearLayout ivTakePhoto, LinearLayout noImageContainer) {
        // The base class receives only the two buttons; root and noImageContainer live only on
        // this subtype.
        super(ivPhoto, ivTakePhoto);
        this.root = root;
        this.ivPhoto = ivPhoto;
        this.ivTakePhoto = ivTakePhoto;
        this.noImageContainer = noImageContainer;
    }
}
