package images

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

object BitmapLoader {
    /** The image at [uri], or null when it can't be read. */
    @JvmStatic
    fun loadBitmap(context: Context, uri: Uri): Bitmap? =
        runCatching { context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } }.getOrNull()
}
