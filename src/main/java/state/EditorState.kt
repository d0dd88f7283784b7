/*
 * Holds one immutable value of the shared cutout; callers replace it whole rather than change it.
 * The companion copy gives Java callers Kotlin's copy with defaults. Each component has a bit,
 * from 1 for bitmap up to 1024 for originalPath in constructor order. A set bit keeps the state's
 * own value, and a clear bit takes the argument.
 */
package state

import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import status.Update

/**
 * The cutout that the remove-background screens share: the image and its mask with their files,
 * the crop bounds, and how the editor takes it (reset starts its history over, addToHistory keeps
 * the previous cutout undoable). originalPath is the file of the image that the mask belongs to.
 */
data class EditorState(
    @JvmField val bitmap: Bitmap? = null,
    @JvmField val mask: Bitmap? = null,
    @JvmField val bitmapPath: String? = null,
    @JvmField val maskPath: String? = null,
    @JvmField val bounds: Rect? = null,
    @JvmField val uri: Uri? = null,
    @JvmField val update: Update? = null,
    @JvmField val workingPath: String? = null,
    @JvmField val reset: Boolean = false,
    @JvmField val addToHistory: Boolean = false,
    @JvmField val originalPath: String? = null,
) {
    /**
     * Example: flags 65 (1 + 64) keeps bitmap and update from state and takes the other nine from
     * the arguments; 2047 returns an equal copy and 0 uses only the arguments.
     */
    companion object {
        /** copy() with a defaults mask, as the flows call it: bit n set keeps component n. */
        @JvmStatic
        fun copy(
            state: EditorState, bitmap: Bitmap?, mask: Bitmap?, bitmapPath: String?, maskPath: String?, bounds: Rect?, uri: Uri?,
            update: Update?, workingPath: String?, reset: Boolean, addToHistory: Boolean, originalPath: String?, flags: Int,
        ) = EditorState(
            if (flags and 1 != 0) state.bitmap else bitmap,
            if (flags and 2 != 0) state.mask else mask,
            if (flags and 4 != 0) state.bitmapPath else bitmapPath,
            if (flags and 8 != 0) state.maskPath else maskPath,
            if (flags and 16 != 0) state.bounds else bounds,
            if (flags and 32 != 0) state.uri else uri,
            if (flags and 64 != 0) state.update else update,
            if (flags and 128 != 0) state.workingPath else workingPath,
            if (flags and 256 != 0) state.reset else reset,
            if (flags and 512 != 0) state.addToHistory else addToHistory,
            if (flags and 1024 != 0) state.originalPath else originalPath,
        )
    }
}
