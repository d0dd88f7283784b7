package ixvelio.app.magiccut.repository

import billing.BillingStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The user's subscription as the store reports it. */
class SubscriptionRepository {
    private val premium = MutableStateFlow(false)
    private val purchase = MutableStateFlow<String?>(null)

    /** True while the store holds a purchase of the user's. */
    val isPremium: StateFlow<Boolean> = premium.asStateFlow()

    /** The id of the product the user bought, or null. */
    val purchasedProductId: StateFlow<String?> = purchase.asStateFlow()

    /** Asks the store for the user's purchases again. */
    fun refresh() {
        purchase.value = BillingStore.purchasedProductId()
        premium.value = purchase.value != null
    }
}
