// Stand-in for kotlinx.coroutines.CoroutineScope under its R8 name (s() is getCoroutineContext);
// it is a CoroutineScope.
package fi;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public interface b0_2 extends CoroutineScope {
    kh.k_2 s();

    @Override
    default CoroutineContext getCoroutineContext() {
        return s().context;
    }
}
