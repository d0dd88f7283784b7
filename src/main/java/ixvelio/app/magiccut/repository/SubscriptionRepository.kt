package ixvelio.app.magiccut.repository

import billing.BillingStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The user's subscription as the store reports it. */
class SubscriptionRepository {
    private val premium = MutableStateFlow(false)

    /** True while the store holds a purchase of the user's. */
    val isPremium: StateFlow<Boolean> = premium.asStateFlow()

    /** Asks the store for the user's purchases again. */
    fun refresh() {
        premium.value = BillingStore.purchasedProductId() != null
    }
}
