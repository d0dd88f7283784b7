package app.template.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import requests.RequestFailure
import requests.RequestSuccess
import ixvelio.app.magiccut.data.HomeCategoryResponse

suspend fun TemplateSharedViewModel.loadNextPage() {
    setLoading(true)
    val pageToLoad = categoriesUrl.orEmpty()
    // Cleared during the request, so a second call loads nothing; a failure puts the page back.
    categoriesUrl = null
    val categoriesResult = templateRepository.fetchCategories(pageToLoad)
    if (categoriesResult is RequestSuccess) {
        val response = categoriesResult.data as HomeCategoryResponse
        categoriesUrl = response.nextPage
        val item = categoriesState.value.toMutableList().apply {
            val newItem = response.data.orEmpty()
                .filter { all { item -> item.id != it.id } }
            addAll(newItem)
        }
        do {
            val value = categoriesState.value
        } while (!categoriesState.compareAndSet(value, item))
    } else if (categoriesResult is RequestFailure) {
        categoriesUrl = pageToLoad
        handleAction(categoriesResult)
    }
    delay(1000L)
    clearError()
}

/** Loads the next page of categories on the view model's scope. */
class LoadNextPageContinuation(private val viewModel: TemplateSharedViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadNextPage()
}
