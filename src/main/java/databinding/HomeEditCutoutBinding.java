/*
 * Pairs a home cutout item's root with its cutout image view. Both are found before construction
 * and never change.
 */
package databinding;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

/** The views of home_edit_cutout_view. */
public final class HomeEditCutoutBinding {
    public final View root;
    public final ShapeableImageView cutoutImage;

    public HomeEditCutoutBinding(View root, ShapeableImageView cutoutImage) {
        this.root = root;
        this.cutoutImage = cutoutImage;
    }
}
