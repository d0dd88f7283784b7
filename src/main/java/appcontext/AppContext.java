/*
 * Gives code without its own Context the application object held in MagicCutApplication.instance.
 */
package appcontext;

import android.content.Context;

import ixvelio.app.magiccut.MagicCutApplication;

/** The running application as a Context. */
public final class AppContext {
    private AppContext() {
    }

    public static Context get() {
        return MagicCutApplication.instance;
    }
}
