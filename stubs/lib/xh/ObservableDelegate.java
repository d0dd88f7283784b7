// Stand-in for kotlin.properties.ObservableProperty under its R8 name: keeps the value and calls
// the change hook (onPropertyChanged, or a) after every set.
package xh;

import bi.PropertyRef;
import kotlin.reflect.KProperty;

public abstract class ObservableDelegate implements PropertyDelegate {
    private Object value;

    protected ObservableDelegate(Object initialValue) {
        value = initialValue;
    }

    @Override
    public Object getValue(Object thisRef, PropertyRef property) {
        return value;
    }

    @Override
    public void setValue(Object thisRef, Object value, PropertyRef property) {
        this.value = value;
        onPropertyChanged(property);
    }

    public void onPropertyChanged(PropertyRef property) {
        a(property);
    }

    public void a(KProperty property) {
    }
}
