/*
 * Maps a template position to the category whose id equals that template's category, and if that
 * category is not already selected, selects it and scrolls the category list to it. Out-of-range
 * positions and unmatched categories do nothing.
 */
package ixvelio.app.magiccut.screen.home.list

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TemplateListFragment.selectItemCategoryCoroutine(
    position: Int
) {
    val templates = controller.items
    val categories = categoryController.items

    if (position in templates.indices) {
        val index = categories.indexOfFirst { it.id == templates[position].category }

        if (index >= 0) {
            val category = categories[index]

            // Skips the work while the position stays within the already selected category.
            if (categoryController.selectedItem != category) {
                categoryController.selectedItem = category

                // Only the scroll runs on the main dispatcher; the selection above runs on the
                // caller's context.
                withContext(Dispatchers.Main) {
                    scrollToPositionCoroutine(index)
                }
            }
        }
    }
}
