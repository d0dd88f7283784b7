/*
 * Keeps the category chips of the template list. setItems and every change of selectedItem request
 * a rebuild, and buildModels makes one LabelModel per category, keyed by its id and highlighted
 * when it equals selectedItem. A tap first reports to the callback, if one is set, and then
 * selects that chip.
 */
package ixvelio.app.magiccut.screen.home.list

import com.airbnb.epoxy.EpoxyController
import ixvelio.app.magiccut.customview.LabelModel
import ixvelio.app.magiccut.data.HomeTemplateCategory

/** Picks a category of the template list. */
interface TemplateCategoryListener {
    fun selectCategory(controller: TemplateCategoryController, category: HomeTemplateCategory)
}

/** The template list's category chips; the selected one is highlighted, a tap tells the listener, then selects. */
class TemplateCategoryController : EpoxyController() {
    private var categories: List<HomeTemplateCategory> = emptyList()
    private var callback: TemplateCategoryListener? = null
    val items get() = categories

    var selectedItem: HomeTemplateCategory? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    fun setItems(list: List<HomeTemplateCategory>) {
        categories = list
        requestModelBuild()
    }

    fun setCallback(listener: TemplateCategoryListener) {
        callback = listener
    }

    fun select(category: HomeTemplateCategory) {
        // Equal values are skipped, so tapping the chip that is already selected requests no extra
        // build.
        if (selectedItem != category) selectedItem = category
    }

    override fun buildModels() = categories.forEach { category ->
        LabelModel(category.titleName ?: category.id, category == selectedItem) {
            callback?.selectCategory(this, category)
            select(category)
        }.id(category.id).addTo(this)
    }
}
