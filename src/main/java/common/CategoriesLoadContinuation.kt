package common

import app.template.ui.TemplateSharedViewModel
import kotlinx.coroutines.CoroutineScope

/** Started with the template screens' view model: asks the store for the user's purchases, then tells the view model. */
class CategoriesLoadContinuation(private val viewModel: TemplateSharedViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.subscriptionRepository.refresh()
        viewModel.onSubscriptionChanged()
    }
}
