/*
 * Keeps the offered ratios, and the chosen one as a StateFlow that the crop screen reads and
 * writes. crop works on the IO dispatcher: it reads the image and the mask, cuts the same
 * rectangle from each, writes both under one new name in the image's folder, and returns that
 * name.
 */
package ixvelio.app.magiccut.screen.removebg.crop

import android.graphics.Bitmap
import android.graphics.Rect
import app.ui.common.StateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import removebg.BitmapFiles
import java.io.File

/** A crop ratio, width to height; 0 to 0 leaves the window free. */
data class Ratio(val name: String, val x: Int, val y: Int)

/** The crop screen: the ratios it offers, the chosen one, and the crop of an image with its mask. */
class CropViewModel : StateViewModel() {
    val ratios = listOf(Ratio("Free", 0, 0), Ratio("1:1", 1, 1), Ratio("4:5", 4, 5), Ratio("3:4", 3, 4),
        Ratio("4:3", 4, 3), Ratio("9:16", 9, 16), Ratio("16:9", 16, 9))
    val selected = MutableStateFlow(ratios[0])

    /** Crops the image and mask files to rect, into new files beside them; their name (see BitmapFiles). */
    suspend fun crop(bitmapPath: String, maskPath: String, rect: Rect): String = withContext(Dispatchers.IO) {
        val folder = File(bitmapPath).parent!!
        val name = "crop_" + System.currentTimeMillis()
        val bitmap = BitmapFiles.read(File(bitmapPath))!!
        val mask = BitmapFiles.readMask(File(maskPath))!!
        BitmapFiles.write(cut(bitmap, rect), BitmapFiles.imageFile(folder, name))
        BitmapFiles.writeMask(cut(mask, rect), BitmapFiles.maskFile(folder, name))
        name
    }

    /**
     * createBitmap throws IllegalArgumentException when rect reaches past the bitmap, e.g. a right
     * edge beyond its width. The same rect cuts both the image and the mask, so the two must share
     * a size.
     */
    private fun cut(bitmap: Bitmap, rect: Rect) = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height())
}
