// Stand-in for Joda-Time's PeriodType: it holds the real PeriodType, and defaultType is
// PeriodType.standard().
package core;

import org.joda.time.PeriodType;

public final class ValueType {
    private static final ValueType STANDARD = new ValueType(PeriodType.standard());
    public final PeriodType type;

    public ValueType(PeriodType type) {
        this.type = type;
    }

    public static ValueType defaultType() {
        return STANDARD;
    }
}
