/*
 * Holds the root layout and four child views of the template picker screen, all typed as plain
 * View; the constructor's kind argument is not stored.
 */
package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of activity_home_template (the cutout template picker). */
public final class HomeTemplateBinding {
    public final ConstraintLayout root;
    public final View back;
    public final View ibMenu;
    public final View ivProBadgeSetting;
    public final View rcvHomeService;

    public HomeTemplateBinding(ConstraintLayout root, View back, View ibMenu, View ivProBadgeSetting, View rcvHomeService, int kind) {
        this.root = root;
        this.back = back;
        this.ibMenu = ibMenu;
        this.ivProBadgeSetting = ivProBadgeSetting;
        this.rcvHomeService = rcvHomeService;
    }
}
