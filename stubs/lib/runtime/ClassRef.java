// Stand-in: kotlin.reflect.KClass under the name the code uses, a view of the real class.
package runtime;

import kotlin.reflect.KClass;

public final class ClassRef {
    public final KClass<?> kclass;

    public ClassRef(KClass<?> kclass) {
        this.kclass = kclass;
    }
}
