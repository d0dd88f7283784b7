// Stand-in: kotlin's lazy(mode, initializer) under the name the code uses, and an app helper R8 put here; members are added as
// callers need them.
package core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class Utils {
    private Utils() {
    }

    /** The app's adjustments filter (R8 moved it here): AdjustmentFilters.create. */
    public static filter.GPUImageFilter createFilter(java.util.List<ixvelio.app.magiccut.screen.editor.main.menu.sub.adjustment.AdjustmentItem> adjusts) {
        return ixvelio.app.magiccut.screen.editor.main.menu.sub.adjustment.AdjustmentFilters.create(adjusts);
    }

    public static <T> Lazy<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }
}
