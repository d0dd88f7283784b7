/*
 * A click listener whose behaviour is fixed by a variant number at construction. Variant 0 only
 * checks that the held activity is non-null. Every other value logs an add-photo analytics event
 * and then opens the image picker through the activity.
 */
package app.home.listeners;

import android.os.Bundle;
import android.view.View;

import ixvelio.app.magiccut.screen.home.main.HomeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class HomeAddPhotoClickListener implements View.OnClickListener {
    public final int variant;
    public final HomeActivity activity;

    /**
     * The int selects the onClick branch. HomeStartupAction passes 1 for the home add-photo
     * button, so that button takes the logging path.
     */
    public HomeAddPhotoClickListener(HomeActivity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        HomeActivity homeActivity = this.activity;
        switch (i) {
            case 0:
                // This variant only validates the activity and does nothing else.
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                return;
            default:
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                homeActivity.analytics.getClass();
                Bundle bundle = new Bundle();
                // Logs the analytics event before opening the image picker.
                mb.a_2.a().a.b(null, "HOMEPAGE_CLICK_ADD_PHOTO", bundle, false);
                HomeActivity.launchImagePicker(homeActivity);
                return;
        }
    }
}
