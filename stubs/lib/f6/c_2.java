// Stand-in for an R8 grab-bag class (static helpers of several libraries) under its R8 name;
// members are added as callers need them.
package f6;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;

public final class c_2 {
    private c_2() {
    }

    /** The body of Koin's factory {}: registers a factory of the definition in the module. */
    public static void r(BeanDefinition<?> definition, Module module) {
        module.indexPrimaryType(new FactoryInstanceFactory<>(definition));
    }

    /** R8's null check of an enum unboxed to an int: an int is never null, so nothing to check. */
    public static void m(int value, String name) {
    }
}
