/*
 * Acts as a RecyclerView adapter that owns the ordered list of layer rows, topmost first, and
 * tells the list of every change. The editor calls insert, refreshLayer, removeLayer,
 * bringToFront, bringToBack and setThumbnail. Each finds its layer by layerId and sends the
 * matching notifyItem event. Rows are built in code as five fixed children, so the child indexes
 * in onBindViewHolder must match the order in onCreateViewHolder. refreshLayer stores a background
 * item in backgroundItem instead of in the rows.
 */
package ixvelio.app.magiccut.screen.editor.main.menu

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ixvelio.app.magiccut.R

/**
 * The list of layers, topmost first (the background is kept apart): thumbnails, titles, the
 * show and lock switches (handed to [callbacks] with the state they switch to) and the context
 * options (handed to [contextCallback] with the layer id).
 */
class LayerItemController : RecyclerView.Adapter<LayerItemController.Holder>() {
    private val layers = mutableListOf<LayerItem>()
    /**
     * Returns a copy, so callers cannot change the list behind the adapter's notifications.
     */
    val items: List<LayerItem>
        get() = layers.toList()
    var backgroundItem = EditorMenuBackgroundItem()
    /**
     * Set by the owner. It receives the tapped eye or lock view and the layer with that state
     * already flipped.
     */
    var callbacks: ((View, LayerItem) -> Unit)? = null
    /**
     * Receives the chosen context option's view and the layer's id.
     */
    var contextCallback: ((View, Number) -> Unit)? = null
    /**
     * Keyed by layerId; a layer with no entry shows an empty image.
     */
    val thumbnails = mutableMapOf<Int, Bitmap>()

    class Holder(val row: LinearLayout) : RecyclerView.ViewHolder(row)

    fun insert(item: LayerItem, index: Int) {
        // Clamped, so an index past the end appends. With 3 layers, index 7 becomes 3 and -1
        // becomes 0.
        val at = index.coerceIn(0, layers.size)
        layers.add(at, item)
        notifyItemInserted(at)
    }

    /** Takes the new state of a layer (or of the background). */
    fun refreshLayer(item: LayerItem) {
        // The background has no row, so it is only stored and no notification is sent.
        if (item is EditorMenuBackgroundItem) {
            backgroundItem = item
            return
        }
        val index = indexOf(item)
        // An id that is not in the list is ignored.
        if (index >= 0) {
            layers[index] = item
            notifyItemChanged(index)
        }
    }

    /**
     * Matches by layerId, so a changed copy of a layer still finds its row; the result is -1 when
     * absent.
     */
    fun indexOf(item: LayerItem) = layers.indexOfFirst { it.layerId == item.layerId }

    fun removeLayer(item: LayerItem) {
        val index = indexOf(item)
        if (index >= 0) {
            layers.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun bringToFront(item: LayerItem) = move(item, 0)

    fun bringToBack(item: LayerItem) = move(item, layers.size - 1)

    private fun move(item: LayerItem, to: Int) {
        val index = indexOf(item)
        // Layers that are not in the list are left alone.
        if (index < 0) return
        // Removes and then inserts at the target. Moving A to 2 in [A, B, C] gives [B, C, A];
        // notifyItemMoved moves that one row instead of rebinding the list.
        layers.add(to, layers.removeAt(index))
        notifyItemMoved(index, to)
    }

    fun setThumbnail(layerId: Int, bitmap: Bitmap) {
        thumbnails[layerId] = bitmap
        // Rebinds only that layer's row when it is listed. A thumbnail for an id not yet inserted
        // is kept and shows once the row binds.
        layers.indexOfFirst { it.layerId == layerId }.takeIf { it >= 0 }?.let(::notifyItemChanged)
    }

    override fun getItemCount() = layers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        val row = LinearLayout(context)
        // Rows inside a RecyclerView need RecyclerView.LayoutParams: full width, with the height
        // taken from content.
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val size = context.resources.getDimensionPixelSize(R.dimen.editor_layer_row_height)
        // Children in order: 0 thumbnail, 1 title, 2 eye, 3 lock, 4 more. onBindViewHolder
        // addresses them by these indexes.
        row.addView(ImageView(context), LinearLayout.LayoutParams(size, size))
        row.addView(TextView(context), LinearLayout.LayoutParams(0, size, 1f))
        // The eye and lock views carry the ids that forOption checks, so a tap flips the right
        // state.
        listOf(R.id.ic_eye to android.R.drawable.ic_menu_view, R.id.ll_lock_btn_unlock to android.R.drawable.ic_lock_lock, R.id.layer_more to android.R.drawable.ic_menu_more)
            .forEach { (id, icon) -> row.addView(ImageView(context).apply { this.id = id; setImageResource(icon) }, LinearLayout.LayoutParams(size, size)) }
        return Holder(row)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = layers[position]
        val row = holder.row
        (row.getChildAt(0) as ImageView).setImageBitmap(thumbnails[item.layerId])
        (row.getChildAt(1) as TextView).text = when (item) {
            is EditorMenuImageItem -> item.title
            is EditorMenuTextItem -> item.textItem.text
            is EditorMenuBackgroundItem -> ""
        }
        // The eye is dimmed to 0.3 when the layer is hidden. The lock icon on the next line shows
        // full strength only when the layer is locked.
        row.getChildAt(2).alpha = if (item.isShow) 1f else 0.3f
        row.getChildAt(3).alpha = if (item.isLocked) 1f else 0.3f
        // Listeners are set again on every bind and capture this position's item, so a recycled
        // row does not report its previous layer.
        row.getChildAt(2).setOnClickListener { callbacks?.invoke(it, item.forOption(it.id)) }
        row.getChildAt(3).setOnClickListener { callbacks?.invoke(it, item.forOption(it.id)) }
        // The more button opens the context options under itself, and the chosen option's view
        // goes to contextCallback with this layer's id.
        row.getChildAt(4).setOnClickListener { anchor -> showOptions(anchor, contextOptions) { contextCallback?.invoke(it, item.layerId) } }
    }
}
