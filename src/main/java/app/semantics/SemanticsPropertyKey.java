/*
 * Names a semantics property and carries its merge policy; as a property delegate, it passes
 * itself as the key when storing a value in a SemanticsConfig.
 */
package app.semantics;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class SemanticsPropertyKey {
  public final String name;
  public final Function2 mergePolicy;

  public SemanticsPropertyKey(String str, Function2 mergePolicy) {
    Intrinsics.checkNotNullParameter(mergePolicy, "mergePolicy");
    this.name = str;
    this.mergePolicy = mergePolicy;
  }

  /**
   * property is only checked for null, and the key object rather than the KProperty is passed to
   * set; thisRef must be a SemanticsConfig, or the cast throws ClassCastException.
   */
  public final void setValue(SemanticsReceiver thisRef, KProperty property, Object value) {
    Intrinsics.checkNotNullParameter(thisRef, "thisRef");
    Intrinsics.checkNotNullParameter(property, "property");
    ((SemanticsConfig) thisRef).set(this, value);
  }

  @Override
  public final String toString() {
    return "SemanticsPropertyKey: " + this.name;
  }
}
