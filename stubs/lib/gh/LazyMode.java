// Stand-in for kotlin.LazyThreadSafetyMode under the name the carried code uses.
package gh;

import kotlin.LazyThreadSafetyMode;

public final class LazyMode {
    public static final LazyThreadSafetyMode NONE = LazyThreadSafetyMode.NONE;

    private LazyMode() {
    }
}
