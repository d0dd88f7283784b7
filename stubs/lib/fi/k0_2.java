// Stand-in for kotlinx.coroutines.Dispatchers under its R8 name: a is Dispatchers.Default, b Dispatchers.IO.
package fi;

import kotlinx.coroutines.Dispatchers;

public final class k0_2 {
    public static final li.d_2 a = new li.d_2(Dispatchers.getDefault());

    public static final kotlinx.coroutines.CoroutineDispatcher b = Dispatchers.getIO();

    private k0_2() {
    }
}
