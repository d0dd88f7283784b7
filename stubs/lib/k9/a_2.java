// Stand-in for an R8 grab-bag class under its R8 name: W is Kotlin's Result.throwOnFailure, H
// collects a flow into a callback while the owner is at least STARTED, g is bundleOf.
package k9;

import kotlin.ResultKt;

public final class a_2 {
    private a_2() {
    }

    public static void W(Object result) {
        ResultKt.throwOnFailure(result);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static kotlinx.coroutines.Job H(kotlinx.coroutines.flow.Flow flow, androidx.lifecycle.LifecycleOwner owner, kotlin.jvm.functions.Function1 block) {
        return ext.Extensions.collectState(flow, owner, block);
    }

    /** bundleOf(pairs). */
    public static android.os.Bundle g(kotlin.Pair[] pairs) {
        android.os.Bundle bundle = new android.os.Bundle();
        for (kotlin.Pair pair : pairs) {
            com.bumptech.glide.e_2.J((String) pair.getFirst(), pair.getSecond(), bundle);
        }
        return bundle;
    }
}
