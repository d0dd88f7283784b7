/*
 * Static forwarders for Java code: each method hands its arguments unchanged to one framework,
 * library or app call and returns that call's result.
 */
package fi;

/**
 * An R8 grab-bag class holding the app's functions that R8 moved here (a screen's back-click event
 * (t) and a saved file's Uri (F)) and some library hand-ons under its R8 names (parseColor, toInt,
 * isActive, lazy, == true); members are added as callers need them.
 */
public final class c0_2 {
    private c0_2() {
    }

    /** Color.parseColor. */
    public static int n0(String color) {
        // Throws IllegalArgumentException for a string Color can't parse, e.g. "FF0000" without
        // its '#'.
        return android.graphics.Color.parseColor(color);
    }

    /** The content Uri of the app's file (FileProvider, authority <package>.fileprovider; res/xml/file_paths). */
    public static android.net.Uri F(android.content.Context context, java.io.File file) {
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for this authority.
        return androidx.core.content.FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /** String.toInt(). */
    public static int q0(String text) {
        // Throws NumberFormatException for text that isn't a decimal int, e.g. "12px" or a value
        // beyond Integer.MAX_VALUE.
        return Integer.parseInt(text);
    }

    /** CoroutineScope.isActive. */
    public static boolean K(kotlinx.coroutines.CoroutineScope scope) {
        return kotlinx.coroutines.CoroutineScopeKt.isActive(scope);
    }

    /** lazy(mode, initializer). */
    public static <T> kotlin.Lazy<T> Q(kotlin.LazyThreadSafetyMode mode, kotlin.jvm.functions.Function0<? extends T> initializer) {
        return kotlin.LazyKt.lazy(mode, initializer);
    }

    /** Boolean? == true. */
    public static boolean U(Boolean value) {
        return Extensions.isTrue(value);
    }

    /** The app's back-click event of a screen's tracker (R8 moved it here). */
    public static tracking.TrackEvent t(tracking.ScreenTracker tracker) {
        return tracker.backClicked();
    }
}
