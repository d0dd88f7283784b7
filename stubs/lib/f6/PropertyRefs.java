// Stand-in for Reflection.mutableProperty1(new MutablePropertyReference1Impl(...)) as R8 outlined it.
package f6;

import uh.MutablePropertyRef;
import uh.PropertyFactory;

public final class PropertyRefs {
    private PropertyRefs() {
    }

    public static bi.PropertyRef mutable(Class owner, String name, String signature, int flags, PropertyFactory factory) {
        return factory.mutableProperty1(new MutablePropertyRef(owner, name, signature, flags));
    }
}
