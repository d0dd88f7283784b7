/*
 * Registers a permission request with an activity at construction, keeping the activity as context
 * and the launcher for later requests.
 */
package permission;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

/** Asks the user for a runtime permission of an activity's (registered while it is created). */
public class PermissionRequester {
    public final Context context;
    public final ActivityResultLauncher launcher;

    public PermissionRequester(ComponentActivity activity) {
        this.context = activity;
        // registerForActivityResult must run before the activity reaches STARTED, so construct
        // this while the activity is being created.
        this.launcher = activity.registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
        });
    }
}
