/*
 * Describes a progress range for semantics as a value with a current position, a float range and a
 * step count, compared field by field. The only constructor fixes current and steps at 0, so
 * instances differ only by range, and Zero holds the single-point range from 0 to 0.
 */
package app.semantics;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.ClosedFloatingPointRange;
import text.StringBuilders;

public final class ProgressBarRangeInfo {
  public final float current;
  public final ClosedFloatingPointRange<Float> range;
  public final int steps;
  public static final ProgressBarRangeInfo Zero = new ProgressBarRangeInfo(kotlin.ranges.RangesKt.rangeTo(0.0f, 0.0f));

  public ProgressBarRangeInfo(ClosedFloatingPointRange<Float> range) {
    this.current = 0.0f;
    this.range = range;
    this.steps = 0;
    if (!Float.isNaN(0.0f)) {
      return;
    }
    throw new IllegalArgumentException("current must not be NaN".toString());
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ProgressBarRangeInfo)) {
      return false;
    }
    ProgressBarRangeInfo progressBarRangeInfo = (ProgressBarRangeInfo) other;
    if (this.current != progressBarRangeInfo.current) {
      return false;
    }
    if (!Intrinsics.areEqual(this.range, progressBarRangeInfo.range)) {
      return false;
    }
    if (this.steps != progressBarRangeInfo.steps) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // With current at 0 the float hash is 0, so a range hashing to 7 gives (7 + 0 * 31) * 31 + 0 =
    // 217.
    return ((this.range.hashCode() + Float.hashCode(this.current) * 31) * 31) + this.steps;
  }

  @Override
  public final String toString() {
    StringBuilder sb2 = new StringBuilder("ProgressBarRangeInfo(current=");
    sb2.append(this.current);
    sb2.append(", range=");
    sb2.append(this.range);
    sb2.append(", steps=");
    return StringBuilders.closeWithInt(sb2, this.steps, ')');
  }
}
