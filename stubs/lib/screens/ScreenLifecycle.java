// Stand-in: the ads SDK's notice that a screen came or went (ads are not rebuilt); nothing to do.
package screens;

public final class ScreenLifecycle {
    private ScreenLifecycle() {
    }

    public static void onChanged() {
    }
}
