/*
 * Draws the canvas background from an EditorMenuBackgroundItem. With no uri it shows a one-pixel
 * bitmap filled with the item's colour; otherwise it loads the image off the main thread and shows
 * it cropped to fill the view.
 */
package ixvelio.app.magiccut.screen.editor.main.preview.layer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.magiccut.screen.editor.main.menu.LayerItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import layer.LayerBitmapUtils
import layerview.LayerView

/** The canvas background: its colour, or its image cropped to the canvas. */
class BackgroundLayerView(context: Context) : LayerView(context, null, 0) {
    init {
        // Crops instead of stretching, so an image of different proportions fills the canvas
        // undistorted.
        getMainView().centerCrop = true
    }

    override fun bindItem(item: LayerItem) {
        val background = item as? EditorMenuBackgroundItem ?: return
        val uri = background.uri
        if (uri == null) {
            // A colour string that fails to parse gives white.
            val color = runCatching { Color.parseColor(background.color) }.getOrDefault(Color.WHITE)
            setWrapperBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).apply { eraseColor(color) })
        } else {
            com.facebook.internal.x_2.P(this).launch {
                // Loads on the IO dispatcher so decoding never blocks the main thread.
                val bitmap = withContext(Dispatchers.IO) { LayerBitmapUtils.loadBitmap(context, uri) }
                // Another background may have been bound during the load. In that case the uri no
                // longer matches and the stale bitmap is dropped.
                if ((getMenuItem() as? EditorMenuBackgroundItem)?.uri == uri) setWrapperBitmap(bitmap)
            }
        }
    }
}
