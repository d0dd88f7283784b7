// Stand-in for R8's null check on a value before code it removed: throws on null.
package checks;

import java.util.Objects;

public final class ValueChecks {
    private ValueChecks() {
    }

    public static void verify(Object value) {
        Objects.requireNonNull(value);
    }
}
