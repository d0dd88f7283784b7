/*
 * Abstract dialog fragment that shows template categories from a shared view model and routes
 * template actions. Selection and option dialogs go to TemplateUtils, editing starts
 * LayerEditorActivity, and premium plans go through an activity-result launcher. The view model is
 * created on the first getViewModel call, and observeViewModel subscribes to its categories for
 * the view lifecycle. The companion rebuilds category lists with an image applied to every
 * template thumbnail.
 */
package app.template.ui

import android.content.Intent
import androidx.appcompat.app.ActivityResultCallbacks
import androidx.fragment.app.ViewModelStoreOwnerProducers
import app.ui.common.BaseDialogFragment
import app.ui.common.ViewModelLazyInit
import callbacks.ReceiverCallback
import androidx.activity.result.contract.ActivityResultContracts
import flows.FlowObservers
import navigation.NavigatorCallback
import premium.PremiumIntents
import ixvelio.app.magiccut.data.HomeTemplateCategory
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData
import templates.TemplateUtils

abstract class TemplateListFragment : BaseDialogFragment(), TemplateNavigator {
    var listener: (() -> Any?)? = null

    /**
     * Uses LazyThreadSafetyMode.NONE, so this must be read from only one thread.
     */
    val templateViewModelLazy: Lazy<TemplateSharedViewModel> =
        lazy(LazyThreadSafetyMode.NONE) { ViewModelLazyInit(this, ViewModelStoreOwnerProducers(18, this), 7).invoke() as TemplateSharedViewModel }

    /**
     * Registered as a field initializer, so registration happens before the fragment starts, as
     * the activity-result API requires.
     */
    val intentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultCallbacks(this, 3))

    override fun openPremiumPlan(source: String) {
        intentLauncher.launch(PremiumIntents.newIntent(requireContext(), source))
    }

    override fun onTemplateSelected(template: Template) {
        TemplateUtils.selectTemplate(this, template)
    }

    override fun openTemplateEditor(template: Template) {
        val intent = Intent(requireContext(), LayerEditorActivity::class.java)
        // The template travels in the "data" extra, so the editor has to read it back under that
        // key.
        intent.putExtra("data", template)
        startActivity(intent)
    }

    override fun showTemplateOptions(template: Template) {
        TemplateUtils.showOptionsDialog(this, template, childFragmentManager, viewLifecycleOwner)
    }

    override fun setNavigator(callback: NavigatorCallback) {
        listener = callback
    }

    fun refresh() {
        getViewModel().loadCategories()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        FlowObservers.observe(getViewModel().categories, viewLifecycleOwner, ReceiverCallback(this, 27))
    }

    override fun getViewModel(): TemplateSharedViewModel {
        return templateViewModelLazy.value
    }

    companion object {
        @JvmStatic
        fun applyImageToTemplates(
            templateCategories: List<HomeTemplateCategory>,
            image: RemovingImageData
        ): ArrayList<HomeTemplateCategory> {
            // First pass: a null items list becomes empty, and templates rejected by
            // TemplateUtils.supportsArgs get their args set to null.
            val cloned = templateCategories.map { category ->
                category.copy(
                    items = (category.items ?: emptyList()).map { template ->
                        if (TemplateUtils.supportsArgs(template)) template else template.copy(args = null)
                    }
                )
            }
            // Second pass sets each thumbnail from the image and template, then calls
            // withThumbnail on that copy.
            return cloned.map { category ->
                category.copy(
                    items = (category.items ?: emptyList()).map { template ->
                        template.copy(thumbnail = com.bumptech.glide.e_2.f(image, template)).withThumbnail()
                    }
                )
            } as ArrayList<HomeTemplateCategory>
        }
    }
}
