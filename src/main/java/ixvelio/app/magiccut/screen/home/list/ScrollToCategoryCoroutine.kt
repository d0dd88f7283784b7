/*
 * Waits briefly, then either selects and scrolls to the target category or, when the target is the
 * first category or null, only selects the first one. One second after that it sets pendingScroll,
 * on every path.
 */
package ixvelio.app.magiccut.screen.home.list

import kotlinx.coroutines.delay

import ixvelio.app.magiccut.data.HomeTemplateCategory

suspend fun TemplateListFragment.scrollToCategoryCoroutine(
    targetCategoryId: String?,
    categories: List<HomeTemplateCategory>
) {
    delay(20)

    val defaultCategory = categories.firstOrNull()?.id
    // With categories [A, B, C], a target of A becomes null and only pins A, a target of B scrolls
    // to index 1, and an unknown id selects nothing.
    val selectedCategoryId = if (targetCategoryId == defaultCategory) {
        null
    } else {
        targetCategoryId
    }

    if (selectedCategoryId != null) {
        val category = categories.firstOrNull { it.id == selectedCategoryId }

        if (category != null) {
            val scrollIndex = categories.indexOfFirst { it.id == selectedCategoryId }

            scrollToCategory(category, scrollIndex)
            categoryController.selectedItem = category

            binding.categoryEpoxy.scrollToPosition(scrollIndex)
        }
    } else {
        // pin default category
        categoryController.selectedItem = categories.firstOrNull()
    }

    // pendingScroll is set even when the target was not found. If the coroutine is cancelled
    // during either delay, it is never set.
    delay(1_000)
    pendingScroll = true
}
