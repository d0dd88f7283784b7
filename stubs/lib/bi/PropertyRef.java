// Stand-in for kotlin.reflect.KProperty under the name the code uses; it is a KProperty.
package bi;

import kotlin.reflect.KProperty;

public interface PropertyRef extends KProperty {
}
