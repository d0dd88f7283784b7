/*
 * Describes one template option in a resize grid: the template, a column count as text, an
 * optional outer ratio, a selected flag and a click listener. bind copies these onto the view
 * through its setters, and handlePostBind then reads them back from the view to set the aspect
 * ratios, the width, the thumbnail, the title and the tint, so the setters must run before
 * handlePostBind. equals, hashCode and the diffing bind treat the listener only as present or
 * absent.
 */
package ixvelio.app.magiccut.screen.editor.resize

import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import coil.load

import com.airbnb.epoxy.g0_2
import com.airbnb.epoxy.p0_2
import com.airbnb.epoxy.y_2

import extensions.aspectRatio

import java.util.BitSet

import kotlin.math.ceil
import kotlin.math.max

import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.template.Template

import utils.dpToPx
import utils.getStringByName

/**
 * Epoxy model for [ResizeAspectItemView].
 */
class ResizeAspectItemModel : g0_2<ResizeAspectItemView>(), p0_2<ResizeAspectItemView> {
  /**
   * Required; addTo throws if bit 0 of assignedFields is not set.
   */
  var item: Template? = null

  /**
   * Required; addTo throws if bit 1 of assignedFields is not set. Parsed as a column count, and may
   * be fractional.
   */
  var gridCol: String? = null

  /**
   * Created with room for five bits; only bits 0 and 1 are read, by addTo.
   */
  val assignedFields: BitSet = BitSet(5)

  /**
   * Optional ratio string for the outer container; when null, the container takes the same ratio
   * as the inner preview.
   */
  var maxDimension: String? = null

  /**
   * Copied to the view's isSelected, and it also decides whether the thumbnail gets the purple
   * tint.
   */
  var itemSelected: Boolean = false

  /**
   * Compared only as null or non-null, so replacing one listener with another is not seen as a
   * change.
   */
  var clickListener: OnClickListener? = null

  /**
   * Runs the debug validation on the controller first, then checks gridCol before item.
   */
  override fun addTo(controller: y_2) {
    super.addTo(controller)
    d(controller)
    if (!assignedFields.get(1)) {
      throw IllegalStateException("A value is required for setGridCol")
    }
    if (!assignedFields.get(0)) {
      throw IllegalStateException("A value is required for setItem")
    }
  }

  /**
   * The MATCH_PARENT width is only a starting value; handlePostBind replaces it whenever gridCol
   * parses as a number.
   */
  override fun buildView(parent: ViewGroup): View {
    val view = ResizeAspectItemView(parent.context, null)
    view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)
    return view
  }

  override fun handlePreBind(viewHolder: com.airbnb.epoxy.EpoxyViewHolder, holder: ResizeAspectItemView, position: Int) {
    s(position,
        "The model was changed between being added to the controller and being bound.")
  }

  override fun handlePostBind(holder: ResizeAspectItemView, position: Int) {
    s(position,
        "The model was changed during the bind call.")
    // The original template gets a square preview. Other templates use their aspect ratio, held to
    // at least 0.25 and written over 100 with truncation: a ratio of 1.777 gives "177:100", and
    // 0.1 gives "25:100".
    val dimensionRatio = if (holder.item.id == "Template_Original_Id") {
      "1:1"
    } else {
      (max(aspectRatio(holder.item), 0.25f) * 100).toInt().toString() + ":100"
    }
    val binding = holder.binding
    val previewParams = binding.previewContainer.layoutParams as ConstraintLayout.LayoutParams
    previewParams.dimensionRatio = dimensionRatio
    binding.previewContainer.layoutParams = previewParams
    val containerParams = binding.container.layoutParams as ConstraintLayout.LayoutParams
    // A non-null maxDimension gives the outer container its own ratio, separate from the
    // preview's.
    containerParams.dimensionRatio = holder.maxDimension ?: dimensionRatio
    binding.container.layoutParams = containerParams

    // Item width is the screen width minus edge padding and column gaps, split per column
    val ratio = aspectRatio(holder.item)
    val itemSize = holder.gridCol.toFloatOrNull()?.let { columns ->
      val screenWidth = Resources.getSystem().displayMetrics.widthPixels
      val edgePadding = dpToPx(16f)
      val columnSpacing = dpToPx(12f)
      // Whole column counts subtract both edge paddings, fractional counts subtract one. At
      // density 3 on a 1080px screen, 3 columns give (1080-96-72)/3 = 304px, and 2.5 columns give
      // (1080-48-72)/2.5 = 384px.
      val itemWidth = (screenWidth - (if (columns == columns.toInt().toFloat()) 2 else 1) * edgePadding -
          (ceil(columns) - 1) * columnSpacing) / columns
      Pair(itemWidth.toInt(), (itemWidth / ratio).toInt())
    }
    // Only the width is applied. A gridCol that does not parse leaves whatever width the view
    // already had.
    if (itemSize != null) {
      val layoutParams = holder.layoutParams as ViewGroup.LayoutParams
      layoutParams.width = itemSize.first
      holder.layoutParams = layoutParams
    }
    holder.isSelected = holder.itemSelected

    // The original template shows a fixed view instead of loading a thumbnail URL.
    if (holder.item.id == "Template_Original_Id") {
      binding.viewThumbnail.visibility = View.GONE
      binding.viewOriginal.visibility = View.VISIBLE
    } else {
      binding.viewThumbnail.visibility = View.VISIBLE
      binding.viewOriginal.visibility = View.GONE
      // Coil shows the placeholder drawable until the URL has loaded.
      binding.viewThumbnail.load(holder.item.optimizeThumbnailUrl) {
        placeholder(R.drawable.ic_image_place_holder)
      }
    }

    // Uses a string resource looked up by titleIdName first, then the raw title, then an empty
    // string.
    binding.textTitle.text = getStringByName(holder.context, holder.item.titleIdName)
        ?: holder.item.title
        ?: ""

    // The tint is assigned on every bind, so an unselected item clears any tint left from an
    // earlier bind. A selected item is tinted only if it is the original template or
    // isThumbnailTintValid passes.
    var tint: ColorStateList? = null
    if (holder.itemSelected) {
      if (holder.item.id == "Template_Original_Id" || holder.item.isThumbnailTintValid()) {
        tint = ColorStateList.valueOf(ContextCompat.getColor(holder.context, R.color.purple_400))
      }
    }
    binding.viewThumbnail.imageTintList = tint
    binding.viewOriginal.imageTintList = tint
    // Reads the listener from the view, where bind has just placed it.
    holder.setOnClickListener(holder.clickListener)
  }

  /**
   * Pushes every property onto the view; handlePostBind works from these view fields, not from the
   * model's.
   */
  override fun bind(holder: ResizeAspectItemView) {
    holder.setClickListener(clickListener)
    holder.setMaxDimension(maxDimension)
    holder.setGridCol(gridCol)
    holder.setItemSelected(itemSelected)
    holder.setItem(item)
  }

  /**
   * Updates only the properties that differ from the previously bound model.
   */
  override fun bind(holder: ResizeAspectItemView, previouslyBoundModel: g0_2<*>) {
    // A model of another type gives nothing to compare against, so every property is set.
    if (previouslyBoundModel !is ResizeAspectItemModel) {
      holder.setClickListener(clickListener)
      holder.setMaxDimension(maxDimension)
      holder.setGridCol(gridCol)
      holder.setItemSelected(itemSelected)
      holder.setItem(item)
      return
    }
    // Matches equals: the listener is reassigned only when it changes between null and non-null.
    if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) {
      holder.setClickListener(clickListener)
    }
    if (maxDimension != previouslyBoundModel.maxDimension) {
      holder.setMaxDimension(maxDimension)
    }
    if (gridCol != previouslyBoundModel.gridCol) {
      holder.setGridCol(gridCol)
    }
    if (itemSelected != previouslyBoundModel.itemSelected) {
      holder.setItemSelected(itemSelected)
    }
    if (item != previouslyBoundModel.item) {
      holder.setItem(item)
    }
  }

  /**
   * Only the listener is cleared; the other view fields stay until the next bind overwrites them.
   */
  override fun unbind(holder: ResizeAspectItemView) {
    holder.setClickListener(null)
  }

  override fun getViewType(): Int {
    return 0
  }

  /**
   * The view is built in code by buildView, so there is no layout resource.
   */
  override fun getDefaultLayout(): Int {
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  /**
   * Always takes the whole span count, whatever the position or item count.
   */
  override fun getSpanSize(spanCount: Int, position: Int, itemCount: Int): Int = spanCount

  override fun id(id: Long): g0_2<ResizeAspectItemView> {
    super.id(id)
    return this
  }

  /**
   * Combines fields in the same way equals compares them, with the listener adding only 1 or 0 for
   * its presence.
   */
  override fun hashCode(): Int {
    var result = super.hashCode()
    // four slots that always hash as 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + (if (item != null) item.hashCode() else 0)
    result = 31 * result + (if (gridCol != null) gridCol.hashCode() else 0)
    result = 31 * result + (if (maxDimension != null) maxDimension.hashCode() else 0)
    result = 31 * result + (if (itemSelected) 1 else 0)
    result = 31 * result + (if (clickListener != null) 1 else 0)
    return result
  }

  /**
   * Equal when the base state, item, gridCol, maxDimension and itemSelected all match and the two
   * listeners are both null or both non-null.
   */
  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is ResizeAspectItemModel) return false
    if (!super.equals(o)) return false
    val that = o as ResizeAspectItemModel?
    if (if (item != null) !item!!.equals(that!!.item) else that!!.item != null) return false
    if (if (gridCol != null) !gridCol!!.equals(that.gridCol) else that.gridCol != null) return false
    if (if (maxDimension != null) !maxDimension!!.equals(that.maxDimension) else that.maxDimension != null) return false
    if (itemSelected != that.itemSelected) return false
    return if ((clickListener == null) != (that.clickListener == null)) false else true
  }

  override fun toString(): String {
    return "ResizeAspectItemViewModel_{" +
        "item_Template=" + item +
        ", gridCol_String=" + gridCol +
        ", maxDimension_String=" + maxDimension +
        ", itemSelected_Boolean=" + itemSelected +
        ", clickListener_OnClickListener=" + clickListener +
        "}" + super.toString()
  }

  // Epoxy's checks under the names this model calls them by.
  private fun d(controller: y_2) = addWithDebugValidation(controller)

  private fun s(position: Int, message: String) = validateStateHasNotChangedSinceAdded(message, position)
}
