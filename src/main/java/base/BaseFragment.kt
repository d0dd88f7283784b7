/*
 * Adapts the template list base to simpler hooks: view setup calls setUpRecyclerViews, and each
 * template list arrives through showCategories, with null becoming an empty list. Both hooks do
 * nothing unless a subclass overrides them.
 */
package base

import app.template.ui.BaseHomeFragment
import app.template.ui.TemplateListFragment
import ixvelio.app.magiccut.data.HomeTemplateCategory
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData

/** A template screen that sets up its lists, then shows the shared categories as they come. */
abstract class BaseFragment : BaseHomeFragment() {
    open fun setUpRecyclerViews() {}

    open fun showCategories(categories: List<HomeTemplateCategory>) {}

    override fun onSetupViews() = setUpRecyclerViews()

    /**
     * The cast is unchecked, so an element that is not a category fails only when a subclass reads
     * it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun showTemplates(templates: MutableList<Any?>?) = showCategories(templates.orEmpty() as List<HomeTemplateCategory>)

    companion object {
        @JvmStatic
        fun applyMaskImage(categories: List<HomeTemplateCategory>, image: RemovingImageData) = TemplateListFragment.applyImageToTemplates(categories, image)
    }
}
