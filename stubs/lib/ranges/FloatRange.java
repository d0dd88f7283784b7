// Stand-in for Kotlin's closed float range (0f..0f) under the name the carried code uses: it hands
// on to the real range that kotlin.ranges.rangeTo builds.
package ranges;

import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

public final class FloatRange {
    private final ClosedFloatingPointRange<Float> range;

    public FloatRange(float start, float endInclusive) {
        this.range = RangesKt.rangeTo(start, endInclusive);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FloatRange && range.equals(((FloatRange) other).range);
    }

    @Override
    public int hashCode() {
        return range.hashCode();
    }

    @Override
    public String toString() {
        return range.toString();
    }
}
