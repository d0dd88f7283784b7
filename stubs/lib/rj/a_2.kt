// Stand-in: Koin's BeanDefinition constructor under its R8 name, as R8 left it: no qualifier or
// secondary types, and the Kind unboxed (1 singleton, 2 factory).
package rj

import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.qualifier.Qualifier

fun <T> a_2(scopeQualifier: Qualifier, primaryType: KClass<*>, definition: Definition<T>, kind: Int): BeanDefinition<T> =
    BeanDefinition(scopeQualifier, primaryType, null, definition, if (kind == 1) Kind.Singleton else Kind.Factory)
