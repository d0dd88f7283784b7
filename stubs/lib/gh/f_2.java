// Stand-in for kotlin.LazyThreadSafetyMode under its R8 name: NONE is the real mode.
package gh;

import kotlin.LazyThreadSafetyMode;

public final class f_2 {
    public static final LazyThreadSafetyMode NONE = LazyThreadSafetyMode.NONE;

    private f_2() {
    }
}
