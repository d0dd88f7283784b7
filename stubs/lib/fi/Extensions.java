// Stand-in: Kotlin's lazy(mode, initializer) and a Boolean? == true check under the names the
// carried code uses.
package fi;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class Extensions {
    private Extensions() {
    }

    public static <T> gh.LazyValue<T> lazy(gh.LazyMode mode, Function0<? extends T> initializer) {
        kotlin.Lazy<T> lazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.valueOf(mode.name()), initializer);
        return new gh.LazyValue<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }

    public static boolean isTrue(Boolean value) {
        return Boolean.TRUE.equals(value);
    }
}
