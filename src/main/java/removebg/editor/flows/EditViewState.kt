/*
 * Holds the editor's display state as an immutable data class, plus a static copy helper in which
 * each flag bit keeps the old value of one component instead of the argument.
 */
package removebg.editor.flows

import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri

/** What the cutout editor shows: the image, its mask, their files and crop bounds, the source uri. */
data class EditViewState(
    val bitmap: Bitmap? = null,
    val mask: Bitmap? = null,
    val bounds: Rect? = null,
    val bitmapPath: String? = null,
    val maskPath: String? = null,
    val uri: Uri? = null,
) {
    /**
     * For example, flags 257 (bits 0 and 8) keeps bitmap and uri from state and takes mask, bounds
     * and both paths from the arguments. Flags 0 takes every argument, and bits 5 to 7 change
     * nothing.
     */
    companion object {
        /**
         * copy() with a defaults mask, as the flows call it: bit n set keeps component n (0 bitmap
         * to 4 maskPath, 8 uri). Slot and bit 5 belong to a component that this state does not hold.
         */
        @JvmStatic
        fun copy(
            state: EditViewState, bitmap: Bitmap?, mask: Bitmap?, bounds: Rect?, bitmapPath: String?, maskPath: String?,
            unused: Any?, uri: Uri?, flags: Int,
        ) = EditViewState(
            if (flags and 1 != 0) state.bitmap else bitmap,
            if (flags and 2 != 0) state.mask else mask,
            if (flags and 4 != 0) state.bounds else bounds,
            if (flags and 8 != 0) state.bitmapPath else bitmapPath,
            if (flags and 16 != 0) state.maskPath else maskPath,
            if (flags and 256 != 0) state.uri else uri,
        )
    }
}
