/*
 * Binds one Template to a TemplateWhiteItemView for the template grid's Epoxy controller. The item
 * setter records that an item was assigned, and addTo rejects any model without one. bind copies
 * the item and click listener onto the view; the diff variant copies only what changed.
 * handlePostBind then sets the card's aspect ratio, loads the thumbnail and title, and attaches
 * the click listener. equals and hashCode compare the item by value but the click listener only by
 * whether it is set, and Epoxy uses them to decide what to rebind.
 */
package ixvelio.app.magiccut.screen.home.list

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import coil.load
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import extensions.toDimensionRatio
import java.util.BitSet
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.screen.home.view.HomeTemplateUtils
import utils.getStringByName

class TemplateListItemModel :
    EpoxyModel<TemplateWhiteItemView>(), GeneratedModel<TemplateWhiteItemView> {
    /**
     * Only bit 0, which marks that item was assigned, is set or read here.
     */
    val assignedAttributes = BitSet(2)
    var item: Template? = null
        set(value) {
            // Any assignment counts, including null.
            assignedAttributes.set(0)
            field = value
        }
    var clickListener: View.OnClickListener? = null

    override fun handlePreBind(
        holder: EpoxyViewHolder,
        view: TemplateWhiteItemView,
        position: Int
    ) {
        // Epoxy checks that the model's hashCode has not changed since the model was added to the
        // controller.
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    override fun handlePostBind(view: TemplateWhiteItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        view.binding.container.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = view.item.toDimensionRatio()
        }
        // Half the screen width in pixels, which matches one column of the two-column grid. For
        // example, 1080 px gives 540f, which is passed on as 540.
        val fakePlaceholderRequest = Resources.getSystem().displayMetrics.widthPixels / 2f

        // optimize template
        val thumbUrlForOptimizedTemplate: String? = view.item.optimizeThumbnailUrl
        // An optimized thumbnail is shown at the fixed thumbnailSize. Otherwise the view fills its
        // parent (-1 is MATCH_PARENT) and shows the PNG that loadThumbnail calls back with, on the main thread.
        if (!thumbUrlForOptimizedTemplate.isNullOrBlank()) {
            view.binding.viewThumbnail.load(thumbUrlForOptimizedTemplate) {
                placeholder(R.drawable.ic_image_place_holder)
            }
            view.binding.viewThumbnail.updateLayoutParams {
                width = view.thumbnailSize
                height = view.thumbnailSize
            }
        } else {
            view.binding.viewThumbnail.updateLayoutParams {
                width = -1
                height = -1
            }
            HomeTemplateUtils.loadThumbnail(
                view,
                view.item,
                fakePlaceholderRequest.toInt()
            ) {
                view.post { view.binding.viewThumbnail.load(it) }
            }
        }

        // name
        val string =
            view.context.getStringByName(view.item.titleIdName) ?: view.item.title ?: ""
        view.binding.title.setVisibility(if (string.isBlank()) View.GONE else View.VISIBLE)
        view.binding.title.setText(string)

        // Uses the listener that bind copied onto the view.
        view.setOnClickListener(view.clickListener)
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        // The check runs after the model has been added, so a model missing its item still reaches
        // the controller before this throws.
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for setItem")
        }
    }

    /**
     * The width is MATCH_PARENT (-1) and the height WRAP_CONTENT (-2), so the card fills its
     * column and grows to fit its content.
     */
    override fun buildView(parent: ViewGroup): View =
        TemplateWhiteItemView(parent.context, null).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                -1,
                -2
            )
        }

    override fun bind(view: TemplateWhiteItemView, previouslyBoundModel: EpoxyModel<*>) {
        when (previouslyBoundModel) {
            is TemplateListItemModel -> {
                // The listener is reassigned only when one model has a listener and the other has
                // none; replacing one non-null listener with another leaves the old one on the
                // view.
                if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) {
                    view.clickListener = clickListener
                }
                // The item is pushed to the view only when it is not equal to the previous model's
                // item.
                if (this.item != previouslyBoundModel.item) {
                    view.item = item!!
                }
            }

            else -> {
                view.clickListener = clickListener
                view.item = item!!
            }
        }
    }

    override fun bind(view: TemplateWhiteItemView) {
        view.clickListener = clickListener
        view.item = item!!
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is TemplateListItemModel) {
            return false
        }
        // Two models with different non-null listeners count as equal, so a change of listener
        // alone does not make Epoxy rebind the view.
        if (!super.equals(other)) {
            return false
        }
        if ((this.item != null)) {
            if (this.item != other.item) {
                return false
            }
        } else if (!(other.item == null)) {
            return false
        }
        return if (((clickListener == null) != (other.clickListener == null))) {
            false
        } else true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = (31 * result + 0)
        result = (31 * result + 0)
        result = (31 * result + 0)
        result = (31 * result + 0)
        result = (31 * result + (if (item == null) 0 else item!!.hashCode()))
        result = (31 * result + if (clickListener != null) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "TemplateListWhiteItemViewModel_{" +
                "item_Template=" + item +
                ", clickListener_OnClickListener=" + clickListener +
                "}" + super.toString()
    }

    /**
     * Only the click listener is cleared; the view keeps its item.
     */
    override fun unbind(view: TemplateWhiteItemView) {
        view.clickListener = null
    }

    override fun getDefaultLayout(): Int {
        // Views are built in code by buildView, so this model has no layout resource.
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        // Claims every span, so in a span-based grid the item takes a full row.
        return totalSpanCount
    }

    override fun getViewType(): Int {
        // Every instance reports the same view type, 0.
        return 0
    }

    override fun id(id: Long): TemplateListItemModel {
        super.id(id)
        return this
    }
}
