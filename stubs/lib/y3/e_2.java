// Stand-in for androidx.navigation's NavAction under its R8 name: a destination id, navigation
// options and default arguments.
package y3;

import android.os.Bundle;

public final class e_2 {
    public final int a;
    public final i0_2 b;
    public final Bundle c;

    public e_2(int destinationId, i0_2 navOptions, Bundle defaultArguments) {
        this.a = destinationId;
        this.b = navOptions;
        this.c = defaultArguments;
    }
}
