package permission;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.result.c_2;
import androidx.activity.result.contract.ActivityResultContracts;

/** Asks the user for a runtime permission of an activity's (registered while it is created). */
public class PermissionRequester {
    public final Context context;
    public final c_2 launcher;

    public PermissionRequester(ComponentActivity activity) {
        this.context = activity;
        this.launcher = new c_2(activity.registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
        }));
    }
}
