/*
 * A suspend block bound to a BaseActivity that finishes at once with Unit. invoke makes a fresh
 * instance per call through create, so each launch gets its own continuation.
 */
package app.ui.common;

import ext.Extensions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The block that BaseActivity launches on its lifecycle scope when it is created, before its views
 * are set up. Its work is lost from the first commit: it completes at once.
 */
public final class StartupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseActivity activity;

    public StartupCoroutine(BaseActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The second argument is cast to Continuation, so anything else throws ClassCastException.
        return ((StartupCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new StartupCoroutine(this.activity, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // This block can throw only when the incoming result is a failure; otherwise it returns
        // Unit without suspending.
        Extensions.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
