/*
 * All process-wide setup happens once in onCreate, before any activity starts, in this order:
 * instance, Firebase, remote config defaults, then Koin. Any Koin definition can therefore rely on
 * Firebase being initialised.
 */
package ixvelio.app.magiccut;

import android.app.Application;

import app.di.modules.DefinitionsKt;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.Unit;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.context.DefaultContextExtKt;

/**
 * The application named in the manifest; {@link #instance} is the running one. It sets remote
 * config's defaults and starts Koin with the app's modules.
 */
public class MagicCutApplication extends Application {
    public static MagicCutApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FirebaseApp.initializeApp(this);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults);
        // startKoin may run only once per process; a second call while Koin is started throws.
        DefaultContextExtKt.startKoin(koin -> {
            KoinExtKt.androidContext(koin, this);
            koin.modules(DefinitionsKt.getAppModules());
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onTerminate() {
        // Android doesn't call onTerminate on real devices, so this stop seldom runs.
        DefaultContextExtKt.stopKoin();
        super.onTerminate();
    }
}
