// Stand-in for an R8 grab-bag class under its R8 name: W is Kotlin's Result.throwOnFailure.
package k9;

import kotlin.ResultKt;

public final class a_2 {
    private a_2() {
    }

    public static void W(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
