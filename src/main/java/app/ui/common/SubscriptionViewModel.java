/*
 * StateViewModel base for screens that depend on a subscription. refreshSubscription starts a
 * coroutine running RefreshSubscriptionLambda with access to subscriptionRepository, and
 * subclasses react in onSubscriptionChanged. loadingState is a separate flow from uiState and
 * starts at 0.
 */
package app.ui.common;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ixvelio.app.magiccut.repository.SubscriptionRepository;

public abstract class SubscriptionViewModel extends StateViewModel {
    public final MutableStateFlow loadingState;
    public final SubscriptionRepository subscriptionRepository;
    public SubscriptionViewModel(SubscriptionRepository subscriptionRepository) {
        this.subscriptionRepository = subscriptionRepository;
        this.loadingState = StateFlowKt.MutableStateFlow(0);
    }

    public final void refreshSubscription() {
        RefreshSubscriptionLambda task = new RefreshSubscriptionLambda(this, null);
        // The call returns as soon as the coroutine is launched, with default start and no extra
        // context, and does not wait for the refresh.
        BuildersKt.launch(com.bumptech.glide.e_2.B(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
    }

    /** Runs after each refresh of the subscription. */
    public abstract void onSubscriptionChanged();
}
