/*
 * Shows the editor canvas and turns touches into layer events. A GestureDetector receives every
 * touch except those on the controls row. Taps and double taps report the layer under the finger,
 * and a scroll that starts on the selected, enabled layer moves that layer's centre. selectLayer
 * marks a layer and shows its buttons above it; clearSelection hides them. The buttons call the
 * callbacks given through the setters, acting on whichever layer is selected at tap time.
 */
package ixvelio.app.magiccut.screen.editor.main.preview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.magiccut.screen.editor.main.menu.LayerItem
import ixvelio.app.magiccut.screen.editor.main.menu.addButton
import ixvelio.app.magiccut.screen.editor.main.menu.forOption
import ixvelio.app.magiccut.screen.editor.main.menu.imageOptions
import ixvelio.app.magiccut.screen.editor.main.menu.showOptions
import ixvelio.app.magiccut.screen.editor.main.menu.textOptions
import ixvelio.app.magiccut.screen.editor.main.preview.layer.LayerLayout
import kotlin.math.abs
import layer.EditorMenuImageView
import layer.EditorMenuTextView
import layerview.LayerView

/**
 * The canvas: its layers, the selected layer's controls (delete, edit, more), taps and double taps
 * on layers (the background where no layer is), and dragging the selected layer.
 */
class EditorPreviewView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val layerContainerView = LayerLayout(context)

    /** The background fills the canvas. */
    val backgroundTransformInfo: LayerTransformInfo
        get() = LayerTransformInfo()

    private val controls = LinearLayout(context)
    private var selectedView: LayerView? = null
    /**
     * Reassigned on every ACTION_DOWN, so a drag can move the selected layer only if the gesture
     * starts on it.
     */
    private var dragged: LayerView? = null
    private var onSingleTap: (View) -> Unit = {}
    private var onDoubleTap: (View) -> Unit = {}
    private var onTransform: (View, Any) -> Unit = { _, _ -> }
    private var onDelete: (View) -> Unit = {}
    private var onEdit: (View) -> Unit = {}
    private var onMore: (View, LayerItem) -> Unit = { _, _ -> }

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            // Returning true is what makes GestureDetector go on to report scrolls and taps for
            // this gesture. A disabled, locked layer is never dragged.
            dragged = (layerAt(e.x, e.y) as? LayerView)?.takeIf { it === selectedView && it.isEnabled }
            return true
        }

        // Fires only after the double-tap timeout, so a double tap is not also reported as a
        // single tap.
        override fun onSingleTapConfirmed(e: MotionEvent) = true.also { onSingleTap(layerAt(e.x, e.y)) }

        override fun onDoubleTap(e: MotionEvent) = true.also { onDoubleTap(layerAt(e.x, e.y)) }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            val view = dragged ?: return false
            val t = view.transform
            // Scroll distances are the previous position minus the current one, hence the
            // subtraction. Dividing by the view size turns pixels into fractions: a 20 px move to
            // the right on a 1000 px wide view adds 0.02 to centerX.
            view.setTransform(t.copy(centerX = t.centerX - distanceX / width, centerY = t.centerY - distanceY / height))
            onTransform(view, view.transform)
            return true
        }
    })

    private val deleteButton: View
    private val editButton: View

    init {
        // Added first, so the controls, added later, draw above the layers.
        addView(layerContainerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        deleteButton = controls.addButton(R.string.editor_delete) { selectedView?.let(onDelete) }
        editButton = controls.addButton(R.string.editor_edit) { selectedView?.let(onEdit) }
        // lateinit lets the click lambda anchor the options popup on this same button, which
        // exists only after addButton returns.
        lateinit var more: View
        more = controls.addButton(R.string.editor_more) {
            val item = selectedView?.getMenuItem() ?: return@addButton
            // Text layers get the text options and every other item gets the image options. The
            // picked option's id goes through forOption to build the item that onMore receives.
            showOptions(more, if (item is EditorMenuTextItem) textOptions else imageOptions) { onMore(it, item.forOption(it.id)) }
        }
        controls.visibility = GONE
        addView(controls, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Intercepts every touch for the detector, so layer views never receive touches themselves.
     * The only exception is a point inside the visible controls, which reaches the buttons.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        !(controls.isVisible && ev.x >= controls.x && ev.x < controls.x + controls.width && ev.y >= controls.y && ev.y < controls.y + controls.height)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Always returns true so the rest of the gesture keeps arriving here, whatever the
        // detector did with it.
        detector.onTouchEvent(event)
        return true
    }

    /** The topmost shown layer under the point, else the background. */
    private fun layerAt(x: Float, y: Float): View =
        layerContainerView.children.toList().asReversed().firstOrNull {
            // Children are checked from last to first because later children draw on top. The
            // background is skipped so it serves only as the fallback.
            it is LayerView && it !== layerContainerView.backgroundView && it.isVisible && it.contains(x, y)
        } ?: layerContainerView.backgroundView

    /**
     * Hit-tests the layer as it is drawn: the point is made relative to the layout box and mapped
     * back through the inverse of the view's rotation and scale. For example, a 100 px layer
     * scaled 2 about its centre is hit 40 px left of its box, because the inverse maps that point
     * to local x 5.
     */
    private fun View.contains(x: Float, y: Float): Boolean {
        val inverse = Matrix()
        matrix.invert(inverse)
        val point = floatArrayOf(x - left, y - top)
        inverse.mapPoints(point)
        return point[0] in 0f..width.toFloat() && point[1] in 0f..height.toFloat()
    }

    fun setOnSingTapListener(listener: (View) -> Unit) { onSingleTap = listener }

    fun setOnDoubleTapListener(listener: (View) -> Unit) { onDoubleTap = listener }

    fun setOnTransformListener(listener: (View, Any) -> Unit) { onTransform = listener }

    fun setDeleteCallback(callback: (View) -> Unit) { onDelete = callback }

    fun setEditCallback(callback: (View) -> Unit) { onEdit = callback }

    fun setMoreCallback(callback: (View, LayerItem) -> Unit) { onMore = callback }

    /** Adds the layer view of [item] on top. */
    fun addLayer(item: LayerItem) {
        // Items that are neither image nor text add nothing. A new view becomes the last child, so
        // it draws on top and is hit first.
        val view = when (item) {
            is EditorMenuImageItem -> EditorMenuImageView(context)
            is EditorMenuTextItem -> EditorMenuTextView(context)
            else -> return
        }
        view.setData(item)
        layerContainerView.addView(view)
    }

    fun onLayerRemoved() {
        // Also true when nothing is selected. If the selected view has left the container, the
        // controls are hidden.
        if (selectedView?.parent == null) clearSelection()
    }

    /**
     * Null when no child has the id or that child is not a LayerView.
     */
    fun getTransformInfo(id: Int): LayerTransformInfo? =
        if (id == layerContainerView.backgroundView.id) backgroundTransformInfo else (layerContainerView.findViewById<View>(id) as? LayerView)?.transform

    fun clearSelection() {
        selectedView?.isSelected = false
        selectedView = null
        controls.visibility = GONE
    }

    /** Selects the layer [id] and shows its controls (the background is not selected). */
    fun selectLayer(id: Int) {
        val view = layerContainerView.findViewById<View>(id) as? LayerView ?: return
        if (view === layerContainerView.backgroundView) return
        selectedView = view
        view.isSelected = true
        // A disabled view counts as locked and keeps only its more button.
        setLockMode(!view.isEnabled)
        controls.visibility = VISIBLE
        updateControls(view)
        // The first call may see a zero-sized controls row that was only just made visible; the
        // posted call runs after layout with the real size.
        controls.post { updateControls(view) }
    }

    /** A locked layer keeps only its "more" control. */
    fun setLockMode(locked: Boolean) {
        deleteButton.isVisible = !locked
        editButton.isVisible = !locked
    }

    /** Places the controls above [view] when it is the selected layer. */
    fun updateControls(view: View) {
        if (view !== selectedView) return
        val t = (view as LayerView).transform
        controls.x = t.centerX * width - controls.width / 2f
        // Places the row just above the layer's top edge, taken as the centre minus half the
        // height times |scaleY|, and never above the view. With height 1000, centerY 0.5, a 200 px
        // layer, scaleY 1.5 and 48 px controls, this gives 500 − 150 − 48 = 302.
        controls.y = (t.centerY * height - view.height * abs(t.scaleY) / 2 - controls.height).coerceAtLeast(0f)
    }
}
