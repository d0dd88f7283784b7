/*
 * Keeps the saved-cutout history as two LIFO stacks, along with the snapshot type they hold, which
 * carries its own stacks of stroke bitmaps.
 */
package removebg.editor.flows

import android.graphics.Bitmap
import android.graphics.Rect
import java.util.Stack

/** The cutouts before (undo) and after (redo) the current one, each a new image such as a crop. */
class EditHistory {
    /**
     * The top of each stack is its most recent entry.
     */
    @JvmField val undoStack = Stack<EditSnapshot>()
    @JvmField val redoStack = Stack<EditSnapshot>()
}

/**
 * A cutout kept for undo and redo: its image and mask files (fileName in folderName, as
 * removebg.BitmapFiles names them), its crop bounds and the brush strokes made on it.
 */
class EditSnapshot(
    val fileName: String,
    val folderName: String,
    val cropRect: Rect?,
    val undoStack: Stack<Bitmap>,
    val redoStack: Stack<Bitmap>,
)
