/*
 * Builds MediaStore column values for a new gallery image from a compression format.
 */
package imagesaver

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore

/** Saves pictures to the gallery with [context]. */
class ImageSaver(val context: Context) {
    companion object {
        /** A gallery entry's name, type and time for a picture in [format]. */
        @JvmStatic
        fun createContentValues(format: Bitmap.CompressFormat): ContentValues {
            val now = System.currentTimeMillis()
            val png = format == Bitmap.CompressFormat.PNG
            return ContentValues().apply {
                // The name is prefix, underscore, millisecond time and extension; e.g. now 5000
                // with PNG ends in _5000.png, and any other format gets .jpg.
                put(MediaStore.Images.Media.DISPLAY_NAME, "MagicCut_$now" + if (png) ".png" else ".jpg")
                put(MediaStore.Images.Media.MIME_TYPE, if (png) "image/png" else "image/jpeg")
                // DATE_ADDED is in seconds, so 5000 ms is stored as 5.
                put(MediaStore.Images.Media.DATE_ADDED, now / 1000)
            }
        }
    }
}
