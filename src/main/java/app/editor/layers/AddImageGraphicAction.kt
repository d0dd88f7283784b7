/*
 * Adds an image-graphic layer to the editor. It builds an item from the shape and the editor's
 * aspect ratio, swaps in the URI that the releaser returns, and inserts the renamed copy marked as
 * released. The coroutine scope it receives is not used.
 */
package app.editor.layers

import android.view.View
import kotlinx.coroutines.CoroutineScope
import ixvelio.app.magiccut.data.editor.ImageGraphicShape
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity

class AddImageGraphicAction(
    private val shape: ImageGraphicShape,
    private val activity: LayerEditorActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val targetActivity = activity
        // Step 1: build the item
        val ratio = targetActivity.aspectRatio
        val newItem = uh.LayerItemFactory.e(shape, ratio, View.generateViewId())
        // A blank title such as "  " falls back to the fixed default.
        val title = newItem.title.takeIf { it.isNotBlank() } ?: " Graphic"
        // Step 2: resolve URI
        val finalUri = targetActivity.releaser.prepareUri(newItem.uri)
        // A null URI ends the action, and no layer is inserted.
        val uri = finalUri ?: return
        // Step 3: insert the layer
        val finalItem = newItem.copy(
            uri = uri,
            title = title,
            isReleased = true,
        )
        targetActivity.insertLayerWithDefaults(finalItem)
    }
}
