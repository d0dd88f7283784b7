/*
 * Holds the premium screen's data: the product list read once, the user's selection, and a plan
 * flow derived from the repository's purchased id. Both construction and restorePurchase ask the
 * repository to refresh.
 */
package premium

import app.ui.common.StateViewModel
import billing.BillingStore
import billing.Product
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.repository.SubscriptionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import states.MessageEvent

/** The premium plan screen's state: the store's products, the one selected, and the user's plan. */
class PremiumViewModel(private val repository: SubscriptionRepository) : StateViewModel() {
    val products: List<Product> = BillingStore.products()
    var selectedProduct: Product? = null

    /** The plan of the product the user bought; not purchased while there is none. */
    val planState: Flow<PlanState> = repository.purchasedProductId.map { id ->
        val product = products.firstOrNull { it.id == id }
        // A null id means nothing is bought. Otherwise the plan is purchased, counts as lifetime
        // only when a matching product says so, and is named by that product or else by the raw
        // id. For example, an id absent from products gives PURCHASED, false, that id.
        if (id == null) PlanState(PlanStatus.NOT_PURCHASED, false, null)
        else PlanState(PlanStatus.PURCHASED, product?.lifetime == true, product?.name ?: id)
    }

    init {
        repository.refresh()
    }

    /** Asks the store for the user's purchases again; with none, the user is told there is nothing to restore. */
    fun restorePurchase() {
        repository.refresh()
        if (!repository.isPremium.value) {
            // The message is posted to uiState for the screen to show.
            uiState.value = MessageEvent(p7.b_2.t().getString(R.string.premium_plan_nothing_to_restore))
        }
    }
}
