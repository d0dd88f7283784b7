// Stand-in: the IronSource ads SDK (not rebuilt). The app forwards its activities' pause and resume;
// there are no ads to pause here.
package com.ironsource.mediationsdk;

import android.app.Activity;

public final class IronSource {
    private IronSource() {
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }
}
