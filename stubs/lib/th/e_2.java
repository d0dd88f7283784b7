// Stand-in for kotlin.jvm.functions.Function2 under its R8 name (A is invoke); it is a Function2.
package th;

import kotlin.jvm.functions.Function2;

public interface e_2 extends Function2<Object, Object, Object> {
    Object A(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return A(first, second);
    }
}
