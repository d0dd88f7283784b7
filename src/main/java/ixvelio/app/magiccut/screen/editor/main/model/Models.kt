/*
 * Value types for a layer's look and for the editor history. Shadow and outline are sealed, so a
 * layer has either None or exactly one set of values. Their colours are strings that
 * LayerImageView parses, falling back to black. UndoRedoLayerState pairs a layer with its action
 * and, optionally, its previous state and list position.
 */
package ixvelio.app.magiccut.screen.editor.main.model

import history.LayerAction
import ixvelio.app.magiccut.screen.editor.main.menu.LayerItem
import ixvelio.app.magiccut.screen.editor.main.menu.sub.adjustment.AdjustmentItem

/** A layer's drop shadow: [opacity] in percent, [blur] and offsets in percent of the layer width. */
sealed class LayerShadow {
    object None : LayerShadow()

    data class Shadow(
        val color: String = "#000000",
        val opacity: Float = 50f,
        val blur: Float = 2f,
        val offsetX: Float = 3f,
        val offsetY: Float = 3f,
    ) : LayerShadow()
}

/** A layer's outline: [size] in percent of the layer width, [opacity] in percent. */
sealed class LayerOutline {
    object None : LayerOutline()

    data class Outline(val color: String = "#FFFFFF", val size: Float = 2f, val opacity: Float = 100f) : LayerOutline()
}

/** An adjustment of a layer (brightness, contrast, saturation, opacity). */
typealias FilterConfig = AdjustmentItem

/** One entry of the editor's history: [action] turned [oldItem] into [item]; [index] is the list place. */
data class UndoRedoLayerState(
    val item: LayerItem,
    val action: LayerAction,
    val oldItem: LayerItem? = null,
    val index: Int? = null,
)
