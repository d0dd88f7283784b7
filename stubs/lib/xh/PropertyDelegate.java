// Stand-in for kotlin.properties.ReadWriteProperty under its R8 name, with R8's argument order
// (setValue takes the value before the property).
package xh;

import bi.PropertyRef;

public interface PropertyDelegate {
    Object getValue(Object thisRef, PropertyRef property);

    void setValue(Object thisRef, Object value, PropertyRef property);
}
