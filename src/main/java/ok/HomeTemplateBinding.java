/*
 * Groups the views of one empty home template item; the caller supplies every view, and nothing is
 * looked up here.
 */
package ok;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of home_template_empty_item_view. */
public final class HomeTemplateBinding {
    public final View root;
    public final ConstraintLayout container;
    public final FrameLayout previewContainer;
    public final TextView title;
    public final ImageView viewThumbnail;

    /**
     * Each field keeps exactly what is passed in, so a null argument stays null.
     */
    public HomeTemplateBinding(View root, ConstraintLayout container, FrameLayout previewContainer, TextView title, ImageView viewThumbnail) {
        this.root = root;
        this.container = container;
        this.previewContainer = previewContainer;
        this.title = title;
        this.viewThumbnail = viewThumbnail;
    }
}
