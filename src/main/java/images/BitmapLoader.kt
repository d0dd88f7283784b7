/*
 * A static forwarder so Java can reach LayerBitmapUtils.loadBitmap; the result passes through
 * unchanged.
 */
package images

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import layer.LayerBitmapUtils

object BitmapLoader {
    /** The image at [uri], or null when it can't be read. */
    @JvmStatic
    fun loadBitmap(context: Context, uri: Uri): Bitmap? = LayerBitmapUtils.loadBitmap(context, uri)
}
