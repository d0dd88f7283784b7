// Stand-in: kotlin.properties.ReadWriteProperty as the code declares it (setValue takes the value
// before the property).
package delegates;

import properties.Property;

public interface PropertyDelegate {
    Object getValue(Object thisRef, Property property);

    void setValue(Object thisRef, Object value, Property property);
}
