/*
 * Keeps the purchased product id in a MutableStateFlow and derives premium status from it. Nothing
 * changes until refresh() asks BillingStore, so both values start as null and false.
 */
package ixvelio.app.magiccut.repository

import billing.BillingStore
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** The user's subscription as the store reports it. */
class SubscriptionRepository {
    private val purchase = MutableStateFlow<String?>(null)

    /** The id of the product the user bought, or null. */
    val purchasedProductId: StateFlow<String?> = purchase.asStateFlow()

    /** True while the store holds a purchase of the user's: [purchasedProductId] is set. */
    val isPremium: StateFlow<Boolean> = object : StateFlow<Boolean> {
        // Read straight from purchase, so value is current even with no collector.
        override val value: Boolean get() = purchase.value != null
        override val replayCache: List<Boolean> get() = listOf(value)

        // Emits only when the id switches between null and non-null; a change from one product id
        // to another emits nothing. awaitCancellation keeps collect from returning, because a
        // StateFlow's collect must never complete.
        override suspend fun collect(collector: FlowCollector<Boolean>): Nothing {
            purchase.map { it != null }.distinctUntilChanged().collect(collector)
            awaitCancellation()
        }
    }

    /** Asks the store for the user's purchases again. */
    fun refresh() {
        // Replaces the id with whatever BillingStore returns now; a null result turns premium off.
        purchase.value = BillingStore.purchasedProductId()
    }
}
