/*
 * Inflates the template item layout into an existing card and keeps references to its preview,
 * thumbnail, progress, title and pro views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ixvelio.app.magiccut.R;

/** The views of home_template_item_view, inflated into the card (a merge layout). */
public final class HomeTemplateItemViewBinding {
    public final View root;
    public final View previewWithThumbnail;
    public final ImageView viewThumbnail;
    public final View progress;
    public final TextView title;
    public final View iconPro;

    private HomeTemplateItemViewBinding(View root) {
        this.root = root;
        // findViewById returns null for a missing id, and nothing checks, so an absent view fails
        // only when its field is used.
        previewWithThumbnail = root.findViewById(R.id.preview_with_thumbnail);
        viewThumbnail = root.findViewById(R.id.view_thumbnail);
        progress = root.findViewById(R.id.progress);
        title = root.findViewById(R.id.title);
        iconPro = root.findViewById(R.id.icon_pro);
    }

    public static HomeTemplateItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A merge layout needs a parent to attach to. The two-argument inflate attaches because
        // parent is not null, so the layout's children become the card's own children.
        inflater.inflate(R.layout.home_template_item_view, parent);
        // A merge layout has no root of its own, so the card serves as root. Calling inflate twice
        // on one card adds a second set of children, and the lookups then find the first set.
        return new HomeTemplateItemViewBinding(parent);
    }
}
