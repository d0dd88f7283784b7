package ixvelio.app.magiccut;

import android.app.Application;

/**
 * The application named in the manifest; {@link #instance} is the running one.
 */
public class MagicCutApplication extends Application {
    public static MagicCutApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
