// Stand-in for kotlin.jvm.internal.ReflectionFactory under the name the code uses.
package uh;

public class PropertyFactory {
    /** mutableProperty1: the reference itself. */
    public bi.PropertyRef mutableProperty1(MutablePropertyRef reference) {
        return reference;
    }
}
