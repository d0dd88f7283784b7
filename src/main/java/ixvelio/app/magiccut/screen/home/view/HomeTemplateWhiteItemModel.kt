/*
 * Epoxy model that puts a Template into a HomeTemplateWhiteItemView. Chained setters record values
 * and call onMutation, and addTo requires item and gridCol. bind copies the fields onto the view,
 * only the changed ones when a previous model of this type is given. handlePostBind then lays out
 * the view from those copied values and loads its thumbnail. equals and hashCode cover item,
 * gridCol and maxDimension but only whether a click listener exists, which decides when Epoxy
 * rebinds.
 */
package ixvelio.app.magiccut.screen.home.view

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import coil.load
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.template.Template
import java.util.BitSet

class HomeTemplateWhiteItemModel :
    EpoxyModel<HomeTemplateWhiteItemView>(),
    GeneratedModel<HomeTemplateWhiteItemView> {

    @JvmField
    var item: Template? = null

    @JvmField
    var gridCol: String? = null

    // Bit 0 marks item as set, bit 1 marks gridCol as set
    @JvmField
    val assignedAttributes = BitSet(4)

    /**
     * Optional; when null, the container takes the template's previewRatio.
     */
    @JvmField
    var maxDimension: String? = null

    /**
     * Optional; only its presence counts in equals, hashCode and the diffed bind.
     */
    @JvmField
    var clickListener: View.OnClickListener? = null

    /**
     * Runs before bind; validation fails if the model's state changed after it was added to the
     * controller.
     */
    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: HomeTemplateWhiteItemView, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    /**
     * Runs after bind, so it reads item, gridCol and maxDimension from the view, where bind has
     * just copied them.
     */
    override fun handlePostBind(view: HomeTemplateWhiteItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        val binding = view.binding
        (binding.previewContainer.layoutParams as ConstraintLayout.LayoutParams).run {
            dimensionRatio = view.item.previewRatio()
            binding.previewContainer.layoutParams = this
        }

        (binding.container.layoutParams as ConstraintLayout.LayoutParams).run {
            // When maxDimension is set, it overrides the container ratio, while the inner preview
            // keeps the template's own ratio.
            dimensionRatio = view.maxDimension ?: view.item.previewRatio()
            binding.container.layoutParams = this
        }

        val dimension =
            HomeTemplateUtils.calculateItemSize(view.gridCol, view.item.sizeRatio())
        dimension?.let {
            view.updateLayoutParams {
                width = it.first
            }
        }
        val column = view.gridCol.toFloatOrNull() ?: 2f
        val thumbnailWidth = Resources.getSystem().displayMetrics.widthPixels / column
        val optimizeThumbnailUrl = view.item.optimizeThumbnailUrl
        // An optimized URL loads into a fixed thumbnailSize square. Otherwise the image fills its
        // container and comes from HomeTemplateUtils.loadThumbnail at the computed width, e.g. 540
        // px for gridCol "2" on a 1080 px wide display.
        if (!optimizeThumbnailUrl.isNullOrBlank()) {
            binding.viewThumbnail.load(optimizeThumbnailUrl) {
                placeholder(R.drawable.ic_image_place_holder)
            }
            binding.viewThumbnail.updateLayoutParams {
                width = view.thumbnailSize
                height = view.thumbnailSize
            }
        } else {
            binding.viewThumbnail.updateLayoutParams {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            HomeTemplateUtils.loadThumbnail(view, view.item, thumbnailWidth.toInt()) {
                binding.viewThumbnail.load(it) {
                    placeholder(R.drawable.ic_image_place_holder)
                }
            }
        }
        val title = resolveTitleIdName(view.context, view.item.titleIdName) ?: view.item.title ?: ""
        binding.title.run {
            isVisible = !title.isBlank()
            text = title
        }
        // Uses the listener that bind placed on the view, which may be an older one (see bind).
        view.setOnClickListener(view.clickListener)
    }

    /**
     * Throws IllegalStateException if gridCol or item was never set; gridCol is checked first.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!assignedAttributes.get(1)) {
            throw IllegalStateException("A value is required for setGridCol")
        }
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for setItem")
        }
    }

    /**
     * With a previous model of this type, only fields that differ are copied. A listener is
     * replaced only when its nullness changes, so swapping one non-null listener for another keeps
     * the old one on the view.
     */
    override fun bind(view: HomeTemplateWhiteItemView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is HomeTemplateWhiteItemModel) {
            view.clickListener = clickListener
            view.maxDimension = maxDimension
            view.gridCol = gridCol!!
            view.item = item!!
        } else {
            if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) {
                view.clickListener = clickListener
            }
            if (maxDimension != previouslyBoundModel.maxDimension) {
                view.maxDimension = maxDimension
            }
            if (gridCol != previouslyBoundModel.gridCol) {
                view.gridCol = gridCol!!
            }
            if (item != previouslyBoundModel.item) {
                view.item = item!!
            }
        }
    }

    /**
     * Listeners are compared by nullness alone, so models that differ only in listener instance
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is HomeTemplateWhiteItemModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (item != other.item) {
            return false
        }
        if (gridCol != other.gridCol) {
            return false
        }
        if (maxDimension != other.maxDimension) {
            return false
        }
        return (clickListener == null) == (other.clickListener == null)
    }

    override fun bind(view: HomeTemplateWhiteItemView) {
        view.clickListener = clickListener
        view.maxDimension = maxDimension
        view.gridCol = gridCol!!
        view.item = item!!
    }

    /**
     * Built in code with full width and wrap-content height, which is why getDefaultLayout throws.
     */
    override fun buildView(parent: ViewGroup): View {
        val view = HomeTemplateWhiteItemView(parent.context, null)
        view.layoutParams =
            ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        return view
    }

    override fun hashCode(): Int {
        // Multiplies by 31 once per slot; the four empty slots scale the super hash by 31^4 =
        // 923521 before item is added.
        var result = super.hashCode()
        // Four slots that always hash to zero
        repeat(4) { result = 31 * result }
        result = 31 * result + (item?.hashCode() ?: 0)
        result = 31 * result + (gridCol?.hashCode() ?: 0)
        result = 31 * result + (maxDimension?.hashCode() ?: 0)
        // The listener adds 1 or 0, matching the nullness-only check in equals.
        result = 31 * result + if (clickListener != null) 1 else 0
        return result
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Takes every span of the grid row, e.g. 2 of 2.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun id(id: Long): EpoxyModel<HomeTemplateWhiteItemView> {
        super.id(id)
        return this
    }

    /**
     * Only clickListener is cleared here; the other fields stay on the view until the next bind
     * overwrites them.
     */
    override fun unbind(view: HomeTemplateWhiteItemView) {
        view.clickListener = null
    }

    override fun toString(): String {
        return "HomeTemplateWhiteItemViewModel_{item_Template=" + item + ", gridCol_String=" + gridCol +
            ", maxDimension_String=" + maxDimension + ", clickListener_OnClickListener=" + clickListener + "}" +
            super.toString()
    }

    override fun id(id: CharSequence?): HomeTemplateWhiteItemModel {
        super.id(id)
        return this
    }

    /**
     * Setting item or gridCol marks its bit so that addTo accepts the model; onMutation runs
     * before the write.
     */
    fun item(item: Template): HomeTemplateWhiteItemModel {
        assignedAttributes.set(0)
        onMutation()
        this.item = item
        return this
    }

    fun gridCol(gridCol: String): HomeTemplateWhiteItemModel {
        assignedAttributes.set(1)
        onMutation()
        this.gridCol = gridCol
        return this
    }

    /**
     * maxDimension and clickListener set no bit, so they may stay null.
     */
    fun maxDimension(maxDimension: String?): HomeTemplateWhiteItemModel {
        onMutation()
        this.maxDimension = maxDimension
        return this
    }

    fun clickListener(clickListener: View.OnClickListener?): HomeTemplateWhiteItemModel {
        onMutation()
        this.clickListener = clickListener
        return this
    }
}
