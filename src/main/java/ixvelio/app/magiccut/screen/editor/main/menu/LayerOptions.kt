/*
 * Shared helpers for the editor's option menus: the option ids each menu offers, a popup that
 * lists them, how an option changes a layer, and small builders for buttons and captions.
 * optionLabels maps every option id to its text, so any id passed to showOptions must be in it.
 */
package ixvelio.app.magiccut.screen.editor.main.menu

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import ixvelio.app.magiccut.R
import layeritem.copyWith

/**
 * getValue throws for an id with no entry, so a new option needs a label added here.
 */
private val optionLabels = mapOf(
    R.id.btn_replace to R.string.option_replace,
    R.id.option_edit_text to R.string.option_edit_text,
    R.id.option_style to R.string.option_style,
    R.id.option_adjust to R.string.option_adjust,
    R.id.btn_shadow to R.string.option_shadow,
    R.id.btn_outline to R.string.option_outline,
    R.id.option_transform to R.string.option_transform,
    R.id.option_duplicate to R.string.option_duplicate,
    R.id.option_lock to R.string.option_lock,
    R.id.btn_reset to R.string.option_reset,
    R.id.option_delete to R.string.option_delete,
    R.id.tv_bring_front to R.string.option_bring_front,
    R.id.tv_bring_back to R.string.option_bring_back,
    R.id.tv_duplicate to R.string.option_duplicate,
    R.id.tv_lock to R.string.option_lock,
    R.id.tv_delete to R.string.option_delete,
)

/** The options of an image layer's menu and of a text layer's. */
val imageOptions = listOf(R.id.btn_replace, R.id.option_adjust, R.id.btn_shadow, R.id.btn_outline, R.id.option_transform, R.id.option_duplicate, R.id.option_lock, R.id.btn_reset, R.id.option_delete)
/**
 * Text layers replace the first image option with edit text and style, then share the rest, from
 * adjust through delete.
 */
val textOptions = listOf(R.id.option_edit_text, R.id.option_style) + imageOptions.drop(1)

/** The layer list's context options. */
val contextOptions = listOf(R.id.tv_bring_front, R.id.tv_bring_back, R.id.tv_duplicate, R.id.tv_lock, R.id.tv_delete)

/** Shows the options [ids] under [anchor]; a click closes them and hands on the option's view. */
fun showOptions(anchor: View, ids: List<Int>, onClick: (View) -> Unit) {
    // Options stack vertically on a white background.
    val list = LinearLayout(anchor.context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
    }
    // A focusable popup lets a tap outside it or the back key close it.
    val popup = PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    ids.forEach { id ->
        list.addView(TextView(anchor.context).apply {
            this.id = id
            setText(optionLabels.getValue(id))
            setPadding(40, 24, 40, 24)
            // The popup is dismissed before onClick runs, so the callback may open another popup
            // or menu.
            setOnClickListener { popup.dismiss(); onClick(it) }
        })
    }
    // Opens just below the anchor view.
    popup.showAsDropDown(anchor)
}

/** The item that an option hands on: the lock and eye options give it with the state they switch to. */
fun LayerItem.forOption(id: Int): LayerItem = when (id) {
    // Both the menu's lock option and the list's lock icon flip the lock; for example, a locked
    // layer comes back unlocked.
    R.id.option_lock, R.id.ll_lock_btn_unlock -> copyItem(!isLocked)
    // The eye flips visibility. Any other id returns the layer unchanged.
    R.id.ic_eye -> copyWith(isShow = !isShow)
    else -> this
}

/** A button with [label] added to this group. */
fun ViewGroup.addButton(label: Int, id: Int = View.NO_ID, onClick: () -> Unit): Button =
    Button(context).also {
        // NO_ID by default, which leaves the button without an id.
        it.id = id
        it.setText(label)
        it.isAllCaps = false
        // Both widths are zeroed. minWidth is TextView's minimum and minimumWidth is View's, and
        // either one would keep a short label's button wide.
        it.minWidth = 0
        it.minimumWidth = 0
        it.setPadding(24, 8, 24, 8)
        // onClick takes no view, so callers that need the button use the return value.
        it.setOnClickListener { onClick() }
        addView(it)
    }

/** A bold caption added to this group. */
fun ViewGroup.addLabel(context: Context, label: Int): TextView =
    TextView(context).also {
        it.setText(label)
        // Extra top padding spaces the caption from the control above it.
        it.setPadding(16, 16, 16, 8)
        addView(it)
    }
