/*
 * Fetches stock photos for the insert sheet. It reads the client key from string resources, loads
 * the stock collections, then loads the photos of the first collection, passing the key to both
 * calls. Any exception, an empty or missing collection list, or a missing photo body yields an
 * empty list.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.stock

import app.ui.common.StateViewModel
import appcontext.AppContext
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.editor.stock.StockPhotoItem
import network.ApiService

/** The stock photos that can be inserted as layers. */
class StockViewModel(private val api: ApiService) : StateViewModel() {
    /** The photos of the first stock collection, none when the service fails. */
    suspend fun photos(): List<StockPhotoItem> = runCatching {
        val key = AppContext.get().getString(R.string.stock_client_id)
        // runCatching is inline, so this return leaves photos() itself.
        val collection = api.getStockCollections(key).body()?.firstOrNull() ?: return emptyList()
        api.getCollectionPhotos(collection.id, key).body().orEmpty()
    }.getOrDefault(emptyList())
}
