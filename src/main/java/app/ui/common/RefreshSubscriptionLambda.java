/*
 * A suspend block that calls the subscription repository's refresh and then the view model's
 * onSubscriptionChanged, once per run. invoke builds a fresh copy through create, so each launch
 * has its own continuation.
 */
package app.ui.common;

import ext.Extensions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Asks the store for the user's purchases again, then tells the view model. */
public class RefreshSubscriptionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SubscriptionViewModel viewModel;

    public RefreshSubscriptionLambda(SubscriptionViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Each call makes a new instance bound to the given continuation, then runs it with Unit
        // as the resumed value.
        return ((RefreshSubscriptionLambda) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new RefreshSubscriptionLambda(this.viewModel, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows if the value passed in is a failed result, before any work runs.
        Extensions.throwOnFailure(result);
        this.viewModel.subscriptionRepository.refresh();
        this.viewModel.onSubscriptionChanged();
        return Unit.INSTANCE;
    }
}
