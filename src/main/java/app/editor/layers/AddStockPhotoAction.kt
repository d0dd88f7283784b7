/*
 * Adds a stock-photo layer. The factory builds an item from the photo and the current aspect
 * ratio, the releaser prepares its URI, and the copy with its resolved URI and title is inserted
 * with defaults.
 */
package app.editor.layers

import android.view.View
import kotlinx.coroutines.CoroutineScope
import ixvelio.app.magiccut.data.editor.stock.StockPhotoItem
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity

class AddStockPhotoAction(
    private val photo: StockPhotoItem,
    private val activity: LayerEditorActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val targetActivity = activity
        // Step 1: build the item
        val ratio = targetActivity.aspectRatio
        val newItem = uh.LayerItemFactory.f(photo, ratio, View.generateViewId())
            ?: return
        val title = newItem.title.takeIf { it.isNotBlank() } ?: "Unsplash"
        // Step 2: resolve URI
        val finalUri = targetActivity.releaser.prepareUri(newItem.uri)
        val uri = finalUri ?: return
        // Step 3: insert the layer
        val finalItem = newItem.copy(
            uri = uri,
            title = title,
        )
        // Unlike the graphic action, the copy keeps whatever isReleased value the factory set.
        targetActivity.insertLayerWithDefaults(finalItem)
    }
}
