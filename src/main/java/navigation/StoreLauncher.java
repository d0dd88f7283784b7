/*
 * Sends the user to this app's store listing. It tries the market-scheme intent first; when no
 * activity can handle that, it opens the same listing by its web address.
 */
package navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/** Opens the app's page in the store app, or in the browser when no store app is there. */
public final class StoreLauncher {
    private StoreLauncher() {
    }

    public static void openStore(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // Reached only when no activity handles the market intent; an exception from this
            // second call propagates to the caller.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
