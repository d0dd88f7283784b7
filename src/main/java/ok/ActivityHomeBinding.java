/*
 * Holds the home screen's views. inflate builds the activity_home root, and the constructor looks
 * up the five children in it by id.
 */
package ok;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.magiccut.R;

/** The views of activity_home that the home screen uses. */
public final class ActivityHomeBinding {
    public final View root;
    public final EpoxyRecyclerView rcvHomeService;
    public final ImageView ivProBadgeSetting;
    public final ImageButton ibMenu;
    public final View vmHomeProBadge;
    public final View addPhotoButton;

    public ActivityHomeBinding(View root) {
        this.root = root;
        // findViewById returns null for an id the layout lacks, so a field is null if
        // activity_home has no such view.
        this.rcvHomeService = root.findViewById(R.id.rcv_home_service);
        this.ivProBadgeSetting = root.findViewById(R.id.ivProBadgeSetting);
        this.ibMenu = root.findViewById(R.id.ibMenu);
        this.vmHomeProBadge = root.findViewById(R.id.vmHomeProBadge);
        this.addPhotoButton = root.findViewById(R.id.addPhotoButton);
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the root's layout_ attributes are ignored
        // until the caller adds it to a parent.
        return new ActivityHomeBinding(inflater.inflate(R.layout.activity_home, null, false));
    }
}
