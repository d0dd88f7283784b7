/*
 * Shows a horizontal strip of template categories above a two-column staggered grid of templates,
 * and keeps the strip and the grid in step in both directions. showCategories fills both
 * controllers: the strip gets the filtered categories, and the grid gets every category's
 * templates, flattened in category order into TemplateItem rows tagged with their category id.
 * Tapping a category goes through scrollToCategory, which selects it and moves the grid to that
 * category's first template. Scrolling the grid by hand selects the category of the top visible
 * row. The scrolledToCategory flag keeps these two paths apart: a programmatic scroll sets it, and
 * the user's next drag clears it.
 */
package ixvelio.app.magiccut.screen.home.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.viewbinding.ViewBindings
import base.BaseFragment
import com.airbnb.epoxy.EpoxyRecyclerView
import com.facebook.internal.x_2
import databinding.HomeTemplateBinding
import delegate.FragmentArgument
import event.ScreenEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.HomeTemplateCategory
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData
import utils.dpToPx
import utils.isGIA
import utils.toLogEvent
import kotlin.math.abs

class TemplateListFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so it can only be read once the view exists; reading it earlier
     * throws.
     */
    lateinit var binding: HomeTemplateBinding

    val screenEvent = ScreenEvent.TEMPLATE_LIST

    /**
     * Both arguments are stored under the keys "data" and "item"; the second holds a category id
     * to open at.
     */
    private var rmbg: RemovingImageData? by FragmentArgument(0, "data", null)
    private var selectedCategoryId: String? by FragmentArgument(0, "item", null)

    /**
     * LazyThreadSafetyMode.NONE adds no locking, so these controllers must be reached from one
     * thread only.
     */
    private val categoryControllerLazy =
        lazy(LazyThreadSafetyMode.NONE) { TemplateCategoryController() }
    private val templateControllerLazy =
        lazy(LazyThreadSafetyMode.NONE) { TemplateController() }
    val categoryController by categoryControllerLazy
    private val templateController by templateControllerLazy

    /**
     * Each retry pass in showCategories clears this, and the loop runs again after its 1200 ms
     * wait only if it is true again by then.
     */
    var pendingScroll = false

    /** Set by scrollToCategory: its category stays selected until the user drags the grid. */
    private var scrolledToCategory = false
    var pendingRequest: Job? = null

    /**
     * Each required child is looked up in turn, and missingId follows along. If a view is absent,
     * the exception names the first one that failed: when rcvList is missing, the message names
     * rcvList, not toolbar.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view =
            inflater.inflate(ixvelio.app.magiccut.R.layout.fragment_template_list, container, false)
        // id of the view being looked up, reported if it is missing
        var missingId = ixvelio.app.magiccut.R.id.ibBack
        val ibBack = ViewBindings.findChildViewById<ImageButton>(view, ixvelio.app.magiccut.R.id.ibBack)
        if (ibBack != null) {
            missingId = ixvelio.app.magiccut.R.id.rcv_category
            val rcvCategory =
                ViewBindings.findChildViewById<EpoxyRecyclerView>(view, ixvelio.app.magiccut.R.id.rcv_category)
            if (rcvCategory != null) {
                missingId = ixvelio.app.magiccut.R.id.rcvList
                val rcvList =
                    ViewBindings.findChildViewById<EpoxyRecyclerView>(view, ixvelio.app.magiccut.R.id.rcvList)
                if (rcvList != null) {
                    missingId = ixvelio.app.magiccut.R.id.toolbar
                    val toolbar =
                        ViewBindings.findChildViewById<Toolbar>(view, ixvelio.app.magiccut.R.id.toolbar)
                    if (toolbar != null) {
                        // The layout root must be a LinearLayout; any other root type makes this
                        // cast throw ClassCastException.
                        val root = view as LinearLayout
                        binding = HomeTemplateBinding(
                            root,
                            ibBack,
                            rcvCategory,
                            rcvList,
                            toolbar
                        )
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        x_2.w0(binding.ibBack) { dismiss() }
        screenEvent.toLogEvent().log()
    }

    override fun setUpRecyclerViews() {
        categoryController.setCallback(object : TemplateCategoryListener {
            override fun selectCategory(
                controller: TemplateCategoryController,
                category: HomeTemplateCategory
            ) {
                val items: List<HomeTemplateCategory> = categoryController.items
                // indexOf relies on the category's equality and gives -1 if the category is not in
                // the strip. scrollToCategory compares this index with the selected one to choose
                // between a smooth scroll and a jump.
                scrollToCategory(category, items.indexOf(category))
            }
        })
        binding.rcvCategory.setItemSpacingDp(8)
        binding.rcvCategory.setController(categoryController)

        val grid = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // GAP_HANDLING_NONE stops the manager from moving items between the two columns to close
        // gaps, so each item's column stays fixed.
        grid.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        binding.rcvList.layoutManager = grid
        binding.rcvList.setItemSpacingDp(12)
        // Sets 16 dp on the left, 4 dp on the right and 16 dp at the bottom, and keeps the
        // existing top padding.
        binding.rcvList.setPadding(
            dpToPx(16f),
            binding.rcvList.paddingTop,
            dpToPx(4f),
            dpToPx(16f),
        )
        binding.rcvList.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                // The !! throws at setup if the divider drawable cannot be resolved.
                setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_horizontal_12dp)!!)
            }
        )
        templateController.setCallback(object : TemplateClickListener {
            override fun selectTemplate(controller: TemplateController, template: Template) {
                onTemplateSelected(template)
            }
        })

        binding.rcvList.setController(templateController)

        binding.rcvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // A user drag hands control back to onScrolled, so the strip follows the grid
                // again.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) scrolledToCategory = false
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // This return is skipped while a programmatic scroll is under way, so a smooth
                // scroll does not select every category it passes on the way.
                if (scrolledToCategory) return
                val layoutManager =
                    recyclerView.layoutManager as? StaggeredGridLayoutManager ?: return
                // The manager gives one first-visible position per column; the smaller one is the
                // earliest row on screen. For example, [4, 3] gives 3. A column with nothing
                // visible reports a negative position, which the next check rejects.
                val firstVisible =
                    layoutManager.findFirstVisibleItemPositions(null).minOrNull() ?: return
                if (firstVisible < 0) return
                // getOrNull returns null when the position is past the end of the controller's
                // items, and the method then stops.
                val categoryId = templateController.items.getOrNull(firstVisible)?.category ?: return
                categoryController.items.firstOrNull { it.id == categoryId }
                    ?.let { categoryController.select(it) }
            }
        })

        templateController.setLoadMoreCallback { }
    }

    override fun showCategories(categories: List<HomeTemplateCategory>) {
        // Categories flagged by isGIA are dropped before both lists are built. When the removal
        // data argument is present, applyMaskImage then transforms the remaining list.
        var list = categories.filterNot { it.isGIA() }
        rmbg?.let {
            list = BaseFragment.applyMaskImage(list, it)
        }
        categoryController.setItems(list)
        // The flattening order sets the grid positions. For example, category A with 3 templates
        // and B with 2 give rows 0–2 tagged A and 3–4 tagged B, so B's first template is at index
        // 3. A category whose items are null adds no rows.
        templateController.setItems(list.flatMap { category ->
            category.items.orEmpty().map { template ->
                TemplateItem(
                    category.id,
                    template
                )
            }
        })
        // The id is cleared before use, so later calls to showCategories do not jump to the
        // category again.
        selectedCategoryId?.let { categoryId ->
            selectedCategoryId = null
            // The coroutine runs in the fragment's lifecycleScope, so destroying the fragment
            // cancels it. The first attempt waits 50 ms, and every pass then waits 1200 ms before
            // checking pendingScroll.
            lifecycleScope.launch {
                delay(50)
                do {
                    pendingScroll = false
                    val index = categoryController.items.indexOfFirst {
                        it.id == categoryId
                    }
                    // If no category has that id, nothing scrolls on this pass.
                    if (index >= 0) scrollToCategory(list[index], index)
                    delay(1200)
                } while (pendingScroll)
            }
        }
    }

    /**
     * Selects a category and brings its first template into view. scrollIndex is the category's
     * position in the strip. The strip distance from the currently selected category chooses
     * between a smooth scroll and a jump.
     */
    fun scrollToCategory(category: HomeTemplateCategory, scrollIndex: Int) {
        pendingScroll = false
        val selectedItem = categoryController.selectedItem
        // When nothing is selected, or the selection is no longer in the list, the distance is
        // measured from index 0.
        val currentIndex: Int = if (selectedItem != null) {
            categoryController.items.indexOf(selectedItem).takeIf { it >= 0 } ?: 0
        } else {
            0
        }
        val grid =
            binding.rcvList.layoutManager as StaggeredGridLayoutManager
        val items = templateController.items
        // The target is the category's first template; a jump puts it at the top. A category with
        // no templates causes no scroll.
        val index = items.indexOfFirst { it.category == category.id }
        // Returning here also leaves the strip selection and scrolledToCategory unchanged.
        if (index < 0) return
        // Set before scrolling so that onScrolled ignores the scroll events this call causes.
        scrolledToCategory = true
        categoryController.select(category)

        // For example, with category 2 selected, tapping 3 scrolls smoothly, while tapping 6 jumps
        // straight to the template and puts it at the top with offset 0.
        val edge = 1
        if (abs(scrollIndex - currentIndex) <= edge) binding.rcvList.smoothScrollToPosition(
            index
        )
        else grid.scrollToPositionWithOffset(index, 0)
    }

    /** The arguments as Java sets them (the same keys as the properties above). */
    @JvmField
    val rmbgStore = FragmentArgument<RemovingImageData?>(0, "data", null)

    @JvmField
    val selectedCategoryStore = FragmentArgument<String?>(0, "item", null)

    /** The grid's controller, as the list's extensions name it. */
    val controller get() = templateController

    companion object companion : companions.FragmentCompanion() {
        /** The delegated properties' references, as Java reads them (the arguments are found by their keys). */
        @JvmField
        val delegatedProperties = arrayOfNulls<kotlin.reflect.KProperty<*>>(2)
    }
}
