// Stand-in access to Koin internals that R8 inlined into the app's modules and that Kotlin code
// cannot name (they are internal in Koin): a module's createdAtStart flag and the root scope's
// qualifier.
package koin;

import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

public final class KoinInternals {
    private KoinInternals() {
    }

    public static boolean createdAtStart(Module module) {
        return module.get_createdAtStart();
    }

    public static Qualifier rootScopeQualifier() {
        return ScopeRegistry.Companion.getRootScopeQualifier();
    }
}
