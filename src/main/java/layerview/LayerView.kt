/*
 * Base view for one preview layer: it holds the LayerItem it shows and keeps it in step with the
 * view's own state. setData applies a whole item and rebinds content only when content() changes.
 * The setters for shadow, outline, filters and transform update the item and the image view
 * together. Filters run on the source bitmap in a coroutine, and setWrapperBitmap reapplies them
 * whenever a new bitmap arrives.
 */
package layerview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.magiccut.screen.editor.main.menu.LayerItem
import ixvelio.app.magiccut.screen.editor.main.model.FilterConfig
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow
import ixvelio.app.magiccut.screen.editor.main.preview.layer.LayerImageView
import layer.BitmapFilterLambda
import layeritem.copyWith
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * A layer in the preview: its bitmap in [getMainView], placed by its [transform] (the layer layout
 * reads it), with a "tap to replace" hint. Subclasses make the bitmap from the item ([bindItem]).
 */
abstract class LayerView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {
    class Binding(@JvmField val mainView: LayerImageView, @JvmField val tapToReplace: View)

    /**
     * Both children are made in code. The hint starts hidden and shows white text on a translucent
     * black background.
     */
    private val binding = Binding(
        LayerImageView(context),
        TextView(context).apply {
            setText(R.string.editor_tap_to_replace)
            setTextColor(Color.WHITE)
            setBackgroundColor(0x99000000.toInt())
            visibility = GONE
        },
    )

    /** Whether the layer is a template's picture that the user is meant to replace. */
    @JvmField
    var replaceable = false
    private var item: LayerItem? = null
    var transform = LayerTransformInfo()
        private set

    init {
        // Lets children draw beyond this view's bounds.
        clipChildren = false
        addView(binding.mainView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(binding.tapToReplace, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun getBinding() = binding

    fun getMainView() = binding.mainView

    /** The item as the view shows it now (lock, visibility and place included). */
    fun getMenuItem(): LayerItem? = item?.copyWith(isLock = !isEnabled, isShow = isVisible, transformInfo = transform)

    open fun bindItem(item: LayerItem) {}

    open fun renderBitmap(flag: Boolean): Bitmap = com.bumptech.glide.UiHelpers.r(getMainView(), true)

    /**
     * Clears the filtered bitmap so a result for the old source isn't shown. It then reapplies the
     * item's filters to the new bitmap.
     */
    fun setWrapperBitmap(bitmap: Bitmap?) {
        getMainView().sourceBitmap = bitmap
        getMainView().filteredBitmap = null
        requestLayout()
        item?.filterConfigs?.takeIf { it.isNotEmpty() }?.let(::setFilter)
    }

    fun setShadow(shadow: LayerShadow) {
        item = item?.copyWith(shadow = shadow)
        getMainView().shadow = shadow
        // invalidate only redraws, since the layer's size and place don't change.
        getMainView().invalidate()
    }

    fun setOutline(outline: LayerOutline) {
        item = item?.copyWith(outline = outline)
        getMainView().outline = outline
        getMainView().invalidate()
    }

    /** Applies the adjustments to the bitmap (in a coroutine, see BitmapFilterLambda). */
    fun setFilter(filters: List<FilterConfig>) {
        // The filters are recorded even when there is no bitmap yet; setWrapperBitmap applies them
        // once one arrives.
        item = item?.copyWith(filterConfigs = filters)
        val source = getMainView().sourceBitmap ?: return
        // The job receives the source, the filters, the target image view and that view's previous
        // filtered bitmap.
        com.facebook.internal.x_2.P(this).launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, BitmapFilterLambda(source, filters, getMainView(), getMainView().filteredBitmap, null) as suspend CoroutineScope.() -> Unit)
    }

    fun setTransform(info: LayerTransformInfo) {
        // requestLayout lets the layer layout read the new transform.
        transform = info
        item = item?.copyWith(transformInfo = info)
        requestLayout()
    }

    /** Shows [item] whole: its id, lock, visibility, place, look, and its content when that changed. */
    fun setData(item: LayerItem) {
        // The old item is kept so its content can be compared before the new one replaces it.
        val old = this.item
        this.item = item
        id = item.layerId
        isEnabled = !item.isLocked
        visibility = if (item.isShow) VISIBLE else GONE
        transform = item.transformInfo
        getMainView().shadow = item.shadow
        getMainView().outline = item.outline
        // Moving, locking or hiding a layer leaves content equal, so only new content triggers
        // bindItem. A change of filters alone reapplies them to the current bitmap.
        if (old == null || old.content() != item.content()) {
            bindItem(item)
        } else if (old.filterConfigs != item.filterConfigs) {
            setFilter(item.filterConfigs)
        }
        requestLayout()
    }

    /**
     * Lists what needs a new bitmap: an image's uri and stroke colour, a text and its width, or a
     * background's colour and image.
     */
    private fun LayerItem.content(): Any? = when (this) {
        is EditorMenuImageItem -> uri to strokeColor
        is EditorMenuTextItem -> textItem to transformInfo.imageWidth
        is EditorMenuBackgroundItem -> color to uri
    }
}
