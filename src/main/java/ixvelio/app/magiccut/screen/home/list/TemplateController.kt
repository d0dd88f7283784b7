/*
 * Shows a flat list of TemplateItem entries as TemplateListItemModels. setItems rebuilds, and a
 * click hands the entry's template and this controller to the callback, if one is set. The
 * load-more hook is called while models are built, when the build reaches the last entry.
 */
package ixvelio.app.magiccut.screen.home.list

import com.airbnb.epoxy.EpoxyController
import ixvelio.app.magiccut.data.template.Template

/** Picks a template of the template list. */
interface TemplateClickListener {
    fun selectTemplate(controller: TemplateController, template: Template)
}

/** The template list's grid: every category's templates, in category order. */
class TemplateController : EpoxyController() {
    private var templates: List<TemplateItem> = emptyList()
    private var callback: TemplateClickListener? = null
    private var loadMore: (() -> Unit)? = null
    val items get() = templates

    fun setItems(list: List<TemplateItem>) {
        templates = list
        requestModelBuild()
    }

    fun setCallback(listener: TemplateClickListener) {
        callback = listener
    }

    /** Runs once the last template is shown. */
    fun setLoadMoreCallback(callback: () -> Unit) {
        loadMore = callback
    }

    override fun buildModels() {
        templates.forEachIndexed { index, entry ->
            TemplateListItemModel().apply {
                // The id joins category and template id, so one template under two categories
                // gives two distinct models, e.g. "sale/42" and "new/42".
                id("${entry.category}/${entry.template.id}")
                item = entry.template
                clickListener = android.view.View.OnClickListener { callback?.selectTemplate(this@TemplateController, entry.template) }
            }.addTo(this)
            // This runs inside buildModels, once per build that reaches the last entry, so each
            // rebuild of a non-empty list calls it again. An empty list never calls it.
            if (index == templates.lastIndex) loadMore?.invoke()
        }
    }
}
