// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under its R8 name: o is invokeSuspend.
package mh;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c_2 extends ContinuationImpl implements kh.e_2 {
    protected c_2(kh.e_2 completion) {
        super(completion);
    }

    public abstract Object o(Object result);

    @Override
    protected Object invokeSuspend(Object result) {
        return o(result);
    }
}
