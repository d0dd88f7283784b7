// Stand-in: kotlin.jvm.internal.CallableReference under the name the code uses, with its name as
// the field that R8 inlined; it is a real property reference.
package runtime;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import properties.Property;

public class CallableRef extends MutablePropertyReference1Impl implements Property {
    public final String name;

    public CallableRef(Class<?> owner, String name, String signature) {
        super(owner, name, signature, 0);
        this.name = name;
    }
}
