/*
 * Builds the editor's bottom menus in code: a container whose height can be raised, the main menu
 * with action buttons and a swipeable layer list, and the image, text and background menus. Each
 * view starts with no-op lambdas, and the activity replaces them through its set methods. Buttons
 * call through those fields, so taps made before wiring do nothing. The text and background menus
 * embed a ColorPaletteView and route its ViewActionListener calls to those lambdas. Both reach
 * LayerEditorActivity by casting their context and do nothing when the context is anything else.
 */
package ixvelio.app.magiccut.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.customview.ColorPaletteView
import ixvelio.app.magiccut.customview.ViewActionListener
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import support.AppSupport

/** The bottom area that holds the menus; [defaultHeight] is its usual height. */
class EditorMenuLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Read once from the editor_menu_height dimension; setHeightToMiddle never goes below it.
     */
    val defaultHeight = resources.getDimensionPixelSize(R.dimen.editor_menu_height)

    /** Raises the area to half of the screen's content, then runs [onEnd]. */
    fun setHeightToMiddle(onEnd: () -> Unit) {
        // Half the parent's current height, but never below defaultHeight. With a 1800 px parent
        // and a 400 px default the area becomes 900 px; with a 600 px parent it stays 400 px. The
        // parent must be a View, or the cast throws; if it has not been laid out yet, its height
        // is 0 and the default wins.
        updateLayoutParams { height = maxOf(defaultHeight, (parent as View).height / 2) }
        // onEnd runs right after the new layout params are set, before the next layout pass has
        // applied them.
        onEnd()
    }
}

/** The main menu: insert, add text and resize, and the list of layers. */
class EditorMainMenuView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Adapter of the list built below; insertLayer writes through it, and swipes read its items.
     */
    val layerItemController = LayerItemController()
    /**
     * Each of these starts as a no-op until the matching set call replaces it.
     */
    private var onInsert = {}
    private var onAddText = {}
    private var onResize = {}
    private var onSwipeLeft: (LayerItem) -> Unit = {}
    private var onDragging: (Boolean) -> Unit = {}

    init {
        orientation = VERTICAL
        val actions = LinearLayout(context)
        // The buttons call through the fields, so a callback set later still takes effect.
        actions.addButton(R.string.menu_insert, R.id.menu_insert) { onInsert() }
        actions.addButton(R.string.menu_add_text, R.id.menu_add_text) { onAddText() }
        actions.addButton(R.string.menu_resize, R.id.menu_resize) { onResize() }
        addView(actions)
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = layerItemController
        }
        // Height 0 with weight 1 lets the list fill whatever space the action row leaves.
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        // Enables left swipes only; drag directions are 0, so rows cannot be dragged.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            // Returning false rejects any move.
            override fun onMove(rv: RecyclerView, vh: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                // Reports true while a row is being swiped, and false once it returns to idle.
                onDragging(actionState != ItemTouchHelper.ACTION_STATE_IDLE)
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // Only reports the swiped layer; removing it from layerItemController is left to
                // the listener.
                onSwipeLeft(layerItemController.items[viewHolder.adapterPosition])
            }
        }).attachToRecyclerView(list)
    }

    /** Puts [item] into the list at [index] (the top when null). */
    fun insertLayer(item: LayerItem, index: Int?) = layerItemController.insert(item, index ?: 0)

    fun setInsertCallback(callback: () -> Unit) { onInsert = callback }

    fun setAddTextCallback(callback: () -> Unit) { onAddText = callback }

    fun setResizeCallback(callback: () -> Unit) { onResize = callback }

    fun setSwipeLeftListener(listener: (LayerItem) -> Unit) { onSwipeLeft = listener }

    fun setDraggingListener(listener: (Boolean) -> Unit) { onDragging = listener }
}

/** The image layer menu. */
class EditorImageMenuView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var onDone = {}
    private var callback: (View, LayerItem) -> Unit = { _, _ -> }
    private var colorCallback: (String, LayerItem) -> Unit = { _, _ -> }

    init {
        // The menu's only button; it runs whatever setDoneClickListener last stored.
        addButton(R.string.editor_done) { onDone() }
    }

    fun setDoneClickListener(listener: () -> Unit) { onDone = listener }

    fun setCallback(listener: (View, LayerItem) -> Unit) { callback = listener }

    fun setColorCallback(listener: (String, LayerItem) -> Unit) { colorCallback = listener }
}

/** The text style menu: the text's colour, its adjustments, done. */
class EditorTextMenuView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * The text layer the menu acts on, set by setItem. Colour and adjust taps do nothing while it
     * is null.
     */
    private var item: EditorMenuTextItem? = null
    private var onDone = {}
    private var callback: (View, LayerItem) -> Unit = { _, _ -> }
    private var colorCallback: (LayerItem) -> Unit = {}

    /** Changes the text's colour. */
    var onTextColor: (EditorMenuTextItem, String) -> Unit = { _, _ -> }

    init {
        orientation = VERTICAL
        val palette = ColorPaletteView(context)
        palette.listener = object : ViewActionListener {
            override fun onPickerRequested() {
                // The picker dialog needs the activity's fragment manager, so with any other
                // context the request is dropped.
                val activity = context as? LayerEditorActivity ?: return
                // A colour picked in the dialog follows the same path as a tapped swatch, through
                // onColorSelected.
                AppSupport.showDialog(activity.supportFragmentManager, activity) { color -> onColorSelected(color) }
            }

            override fun onColorSelected(color: String) {
                item?.let { onTextColor(it, color) }
            }
        }
        addView(palette)
        val actions = LinearLayout(context)
        // Adjust passes the current item to the callback stored by setColorCallback.
        actions.addButton(R.string.option_adjust, R.id.option_adjust) { item?.let(colorCallback) }
        actions.addButton(R.string.editor_done) { onDone() }
        addView(actions)
    }

    /**
     * Must be called before the palette or the adjust button can act.
     */
    fun setItem(item: EditorMenuTextItem) { this.item = item }

    fun setDoneClickListener(listener: () -> Unit) { onDone = listener }

    fun setCallback(listener: (View, LayerItem) -> Unit) { callback = listener }

    fun setColorCallback(listener: (LayerItem) -> Unit) { colorCallback = listener }
}

/** The background menu: colours for the background, more backgrounds, done. */
class EditorBackgroundMenuView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var onDone = {}
    private var onReplace = {}
    private var callback: (EditorMenuBackgroundItem) -> Unit = {}

    init {
        orientation = VERTICAL
        val palette = ColorPaletteView(context)
        palette.listener = object : ViewActionListener {
            // The palette's picker request opens more backgrounds, the same action as the more
            // button.
            override fun onPickerRequested() = onReplace()

            override fun onColorSelected(color: String) {
                // Starts from the background the layer controller holds now, so fields such as the
                // transform carry over. Without the activity or a controller it does nothing.
                val current = (context as? LayerEditorActivity)?.getLayerController()?.backgroundItem ?: return
                // Setting uri to null turns an image background into a plain colour one.
                callback(current.copy(color = color, uri = null))
            }
        }
        addView(palette)
        val actions = LinearLayout(context)
        actions.addButton(R.string.menu_background_more) { onReplace() }
        actions.addButton(R.string.editor_done) { onDone() }
        addView(actions)
    }

    fun setDoneClickListener(listener: () -> Unit) { onDone = listener }

    /**
     * Serves both the more button and the palette's picker request.
     */
    fun setReplaceColorCallback(listener: () -> Unit) { onReplace = listener }

    fun setCallback(listener: (EditorMenuBackgroundItem) -> Unit) { callback = listener }
}
