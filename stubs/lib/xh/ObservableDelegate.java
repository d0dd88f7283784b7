// Stand-in for kotlin.properties.ObservableProperty under its R8 name: the real ObservableProperty,
// whose afterChange calls the change hook under its R8 names (onPropertyChanged, or a).
package xh;

import bi.PropertyRef;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public abstract class ObservableDelegate extends ObservableProperty<Object> {
    protected ObservableDelegate(Object initialValue) {
        super(initialValue);
    }

    @Override
    protected void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
        onPropertyChanged((PropertyRef) property);
    }

    public void onPropertyChanged(PropertyRef property) {
        a(property);
    }

    public void a(KProperty property) {
    }
}
