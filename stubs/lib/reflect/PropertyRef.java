// Stand-in for kotlin.reflect.KProperty under the name the carried code uses; it is a KProperty.
package reflect;

import kotlin.reflect.KProperty;

public interface PropertyRef<V> extends KProperty<V> {
}
