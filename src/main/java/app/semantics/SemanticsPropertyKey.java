package app.semantics;

import functions.Callback2;
import internal.Checks;
import kotlin.reflect.KProperty;

public final class SemanticsPropertyKey {
  public final String name;
  public final Callback2 mergePolicy;

  public SemanticsPropertyKey(String str, Callback2 mergePolicy) {
    Checks.checkParameterNotNull(mergePolicy, "mergePolicy");
    this.name = str;
    this.mergePolicy = mergePolicy;
  }

  /**
   * Stores value under this key in the receiver's config. thisRef must be a SemanticsConfig or the
   * cast throws.
   */
  public final void setValue(SemanticsReceiver thisRef, KProperty property, Object value) {
    Checks.checkParameterNotNull(thisRef, "thisRef");
    Checks.checkParameterNotNull(property, "property");
    ((SemanticsConfig) thisRef).set(this, value);
  }

  @Override
  public final String toString() {
    // name is not null-checked and is only used here.
    return "SemanticsPropertyKey: " + this.name;
  }
}
