/*
 * Recolors a text layer by replacing it with a copy that carries the color from fi.c0_2.n0 and the
 * layer's current transform.
 */
package app.editor.layers

import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem

class TextColorChangeAction(
    private val activity: LayerEditorActivity,
) : Function2<EditorMenuTextItem, String, Unit> {

    override fun invoke(item: EditorMenuTextItem, color: String) {
        val layerId = item.layerId
        val editorActivity = this.activity
        // Without transform info for the layer id, nothing is replaced.
        val info = editorActivity.getLayerTransformInfo(layerId) ?: return
        // The live transform overrides the item's own, so the recolored layer keeps its current
        // position and scale.
        val newItemView = item.copy(
            textItem = item.textItem.copy(
                textColor = fi.c0_2.n0(color),
            ),
            transformInfo = info,
        )
        editorActivity.replaceLayer(
            currentItem = item,
            newItem = newItemView,
            true,
        )
    }
}
