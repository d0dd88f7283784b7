/*
 * Turns a possibly null uri into a bitmap, handing the reading to LayerBitmapUtils and skipping it
 * entirely when the uri is null.
 */
package loader

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import layer.LayerBitmapUtils

object ImageLoader {
    /** The image at [uri] (a file, an asset or a web address), or null when there is none or it can't be read. */
    fun loadBitmap(context: Context, uri: Uri?): Bitmap? = uri?.let { LayerBitmapUtils.loadBitmap(context, it) }
}
