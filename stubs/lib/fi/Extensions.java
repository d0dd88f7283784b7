// Stand-in: Kotlin's lazy(mode, initializer) and a Boolean? == true check under the names the
// carried code uses.
package fi;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class Extensions {
    private Extensions() {
    }

    public static <T> gh.LazyValue<T> lazy(gh.LazyMode mode, Function0<? extends T> initializer) {
        return lazy(LazyThreadSafetyMode.valueOf(mode.name()), initializer);
    }

    /** lazy(mode, initializer) as both Lazy names of the carried code (c0_2.Q hands on to it). */
    public static <T> LazyView<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        kotlin.Lazy<T> lazy = kotlin.LazyKt.lazy(mode, initializer);
        return new LazyView<T>() {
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

    public interface LazyView<T> extends gh.LazyValue<T>, gh.e_2<T> {
    }

    public static boolean isTrue(Boolean value) {
        return Boolean.TRUE.equals(value);
    }
}
