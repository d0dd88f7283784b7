// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under the name the carried code
// uses; it is a ContinuationImpl.
package coroutines;

import kotlin.coroutines.Continuation;

public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    protected ContinuationImpl(Continuation<Object> completion) {
        super(completion);
    }
}
