// Stand-in: Koin's ScopeRegistry companion under its R8 name (e: the root scope's qualifier).
package yj

import org.koin.core.qualifier.Qualifier

object a_2 {
    val e: Qualifier = koin.KoinInternals.rootScopeQualifier()
}
