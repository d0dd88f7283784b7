/*
 * Describes one scroll axis through two suppliers, for the current value and the maximum, plus
 * whether scrolling is reversed. Because it keeps suppliers rather than numbers, the values are
 * read only when the suppliers are invoked.
 */
package app.semantics;

import kotlin.jvm.functions.Function0;
import text.StringBuilders;

public final class ScrollAxisRange {
  public final Function0 value;
  public final Function0 maxValue;
  public final boolean reverseScrolling;

  public ScrollAxisRange(Function0 value, Function0 maxValue, boolean reverseScrolling) {
    this.value = value;
    this.maxValue = maxValue;
    this.reverseScrolling = reverseScrolling;
  }

  @Override
  public final String toString() {
    StringBuilder sb2 = new StringBuilder("ScrollAxisRange(value=");
    // Both suppliers are called on each toString, and the call throws if either of them returns
    // something other than a Number.
    sb2.append(((Number) value.invoke()).floatValue());
    sb2.append(", maxValue=");
    sb2.append(((Number) maxValue.invoke()).floatValue());
    sb2.append(", reverseScrolling=");
    return StringBuilders.closeWithBoolean(sb2, reverseScrolling, ')');
  }
}
