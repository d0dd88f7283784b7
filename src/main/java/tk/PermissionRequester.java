/*
 * Passes the activity to permission.PermissionRequester and adds no behaviour of its own.
 */
package tk;

import androidx.activity.ComponentActivity;

/** The home screen's permission requester. */
public final class PermissionRequester extends permission.PermissionRequester {
    public PermissionRequester(ComponentActivity activity) {
        super(activity);
    }
}
