/*
 * Listens for fragment results on behalf of the home activity and opens the image picker when the
 * result bundle's KEY_ADD flag is true. The variant and the request key do not change what it
 * does, and a missing KEY_ADD reads as false.
 */
package b3;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import ixvelio.app.magiccut.screen.home.main.HomeActivity;

/** Fragment result listeners (an R8 lambda group): 7, the home instruction's "add photo" (KEY_ADD), opens the picker. */
public final class FragmentResultListeners implements FragmentResultListener {
    public final HomeActivity activity;
    public final int variant;

    public FragmentResultListeners(HomeActivity activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        if (result.getBoolean("KEY_ADD")) {
            HomeActivity.launchImagePicker(activity);
        }
    }
}
