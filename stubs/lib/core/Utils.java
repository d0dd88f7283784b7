// Stand-in: an app helper R8 put here, under the name the code uses; members are added as callers
// need them.
package core;

public final class Utils {
    private Utils() {
    }

    /** The app's adjustments filter (R8 moved it here): AdjustmentFilters.create. */
    public static filter.GPUImageFilter createFilter(java.util.List<ixvelio.app.magiccut.screen.editor.main.menu.sub.adjustment.AdjustmentItem> adjusts) {
        return ixvelio.app.magiccut.screen.editor.main.menu.sub.adjustment.AdjustmentFilters.create(adjusts);
    }
}
