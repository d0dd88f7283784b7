/*
 * Reads and writes images and masks as PNG files, converting masks between grey files and
 * alpha-only bitmaps. It also draws an image through such a mask to make a cutout.
 */
package removebg

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.net.Uri
import java.io.File
import layer.LayerBitmapUtils

/**
 * Image and mask files of the remove-background screens. A mask file is grey (white keeps the
 * pixel, black removes it); in memory a mask keeps that in its alpha.
 */
object BitmapFiles {
    fun read(context: Context, uri: Uri): Bitmap? = LayerBitmapUtils.loadBitmap(context, uri)

    fun readMask(context: Context, uri: Uri): Bitmap? = read(context, uri)?.let(::toAlpha)

    /**
     * decodeStream gives null for data it cannot decode; a missing file throws from inputStream
     * instead.
     */
    fun read(file: File): Bitmap? = file.inputStream().use(BitmapFactory::decodeStream)

    fun readMask(file: File): Bitmap? = read(file)?.let(::toAlpha)

    /**
     * Creates the parent folders first, writes lossless PNG (the quality argument has no effect on
     * PNG) and returns the path written.
     */
    fun write(bitmap: Bitmap, file: File): String {
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    /**
     * Alpha becomes an opaque grey level, so alpha 0x80 gives 0xFF808080; readMask reverses this.
     */
    fun writeMask(mask: Bitmap, file: File): String = write(mapPixels(mask) { 0xFF000000.toInt() or (it ushr 24) * 0x010101 }, file)

    /** The image and mask files of a state named fileName in folder. */
    fun imageFile(folder: String, fileName: String) = File(folder, "$fileName.png")

    fun maskFile(folder: String, fileName: String) = File(folder, "${fileName}_mask.png")

    /**
     * DST_IN keeps what is already drawn only where the mask has alpha, scaled by it.
     */
    private val dstIn = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) }

    /** Draws [image] through [mask] (where its alpha keeps the image) with [matrix] on [canvas]. */
    fun drawMasked(canvas: Canvas, image: Bitmap, mask: Bitmap?, matrix: Matrix = Matrix()) {
        // The offscreen layer confines DST_IN to the image, so pixels already on the canvas are
        // not cut away.
        val layer = canvas.saveLayer(null, null)
        canvas.drawBitmap(image, matrix, null)
        // With no mask the image is drawn whole.
        mask?.let { canvas.drawBitmap(it, matrix, dstIn) }
        canvas.restoreToCount(layer)
    }

    /** [image] through [mask], at the image's size. */
    fun cutout(image: Bitmap, mask: Bitmap?): Bitmap =
        Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888).also { drawMasked(Canvas(it), image, mask) }

    /**
     * Only the blue byte is read, since a grey file has equal channels; 0xFF808080 becomes
     * 0x80000000, with the colour zeroed.
     */
    private fun toAlpha(grey: Bitmap) = mapPixels(grey) { (it and 0xFF) shl 24 }

    private fun mapPixels(source: Bitmap, map: (Int) -> Int): Bitmap {
        val pixels = IntArray(source.width * source.height)
        source.getPixels(pixels, 0, source.width, 0, 0, source.width, source.height)
        for (i in pixels.indices) pixels[i] = map(pixels[i])
        return Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888).apply {
            setPixels(pixels, 0, source.width, 0, 0, source.width, source.height)
        }
    }
}
