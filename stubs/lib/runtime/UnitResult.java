// Stand-in for kotlin.Unit under the name the carried code uses: INSTANCE is the real Unit.
package runtime;

import kotlin.Unit;

public final class UnitResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitResult() {
    }
}
