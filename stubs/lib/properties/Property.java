// Stand-in: kotlin.reflect.KProperty under the name the code uses; it is a KProperty.
package properties;

import kotlin.reflect.KProperty;

public interface Property<V> extends KProperty<V> {
}
