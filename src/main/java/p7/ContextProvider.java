/*
 * Returns MagicCutApplication.instance as read at each call, so it reflects whatever that field
 * holds at that moment.
 */
package p7;

import android.content.Context;

import ixvelio.app.magiccut.MagicCutApplication;

/** The running application's context. */
public final class ContextProvider {
    private ContextProvider() {
    }

    public static Context getContext() {
        return MagicCutApplication.instance;
    }
}
