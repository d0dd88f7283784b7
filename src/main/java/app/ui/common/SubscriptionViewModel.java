package app.ui.common;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kit.Toolkit;

import ixvelio.app.magiccut.repository.SubscriptionRepository;

public abstract class SubscriptionViewModel extends StateViewModel {
    public final MutableStateFlow loadingState;
    public final SubscriptionRepository subscriptionRepository;
    public SubscriptionViewModel(SubscriptionRepository subscriptionRepository) {
        this.subscriptionRepository = subscriptionRepository;
        // Loading state starts at 0 for every new instance.
        this.loadingState = StateFlowKt.MutableStateFlow(0);
    }

    /**
     * Starts RefreshSubscriptionLambda and returns without waiting for it to finish.
     */
    public final void refreshSubscription() {
        RefreshSubscriptionLambda task = new RefreshSubscriptionLambda(this, null);
        Toolkit.launch(com.bumptech.glide.e_2.B(this), null, 0, task, 3);
    }

    /** Runs after each refresh of the subscription. */
    public abstract void onSubscriptionChanged();
}
