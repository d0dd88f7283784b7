/*
 * Keeps the cutout editor's state in flows and turns edits into files under workingPath.
 * createSnapshot writes the current bitmap and mask under a numbered name and captures the editor
 * view's stroke stacks. undo and redo move such snapshots between the two stacks of history and
 * emit the one to go back to on restoredState. crop and save publish the written file's path or
 * uri, and workingPath has to be set before any of these, since folder() throws while it is null.
 */
package removebg.editor.flows

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.ViewModel
import ixvelio.app.magiccut.screen.removebg.customview.BrushMode
import java.io.File
import java.util.Stack
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import removebg.BitmapFiles
import status.Update

/** The cutout editor's own state: the brush mode. */
data class EditorUiState(val brushMode: BrushMode = BrushMode.ERASE)

/**
 * The cutout editor: what it shows (viewState, set by ApplyMaskState from the shared cutout), the
 * history of whole cutouts (crops) beside the brush strokes that the editor view keeps, the crop
 * request (pendingPath, a mask file), and the saved result (resultUri).
 */
class RemoveBackgroundMainEditorViewModel : ViewModel() {
    @JvmField val updateState = MutableStateFlow<Update?>(null)
    @JvmField var workingPath: String? = null
    @JvmField val history = EditHistory()
    @JvmField var undoCache: EditSnapshot? = null
    @JvmField var redoCache: EditSnapshot? = null
    @JvmField val viewState = MutableStateFlow(EditViewState())
    @JvmField val pendingValue = MutableStateFlow<String?>(null)
    @JvmField val pendingPath = MutableStateFlow<String?>(null)
    val uiState = MutableStateFlow(EditorUiState())
    val brushSizeVisible = MutableStateFlow(false)
    /**
     * tryEmit never suspends; with one buffer slot an emission can wait for a slow collector, and
     * one made while nothing collects is dropped.
     */
    val restoredState = MutableSharedFlow<EditSnapshot>(extraBufferCapacity = 1)
    val resultUri = MutableStateFlow<Uri?>(null)

    /** The editor view's stroke stacks, kept while its view is gone. */
    var savedUndoStack: Stack<Bitmap>? = null
    var savedRedoStack: Stack<Bitmap>? = null
    val maskHistory get() = history
    /**
     * Shared by snapshot and crop names, so no two files this view model writes get the same
     * number: snapshot_0, then crop_1, then snapshot_2.
     */
    private var files = 0

    fun setBrushMode(mode: BrushMode) {
        uiState.value = uiState.value.copy(brushMode = mode)
    }

    /** The current cutout written to files; without keepStrokes its strokes move into the snapshot. */
    fun createSnapshot(keepStrokes: Boolean): EditSnapshot {
        // viewState must hold both a bitmap and a mask here; either one being null makes a !!
        // below throw.
        val state = viewState.value
        val name = "snapshot_" + files++
        BitmapFiles.write(state.bitmap!!, BitmapFiles.imageFile(folder(), name))
        BitmapFiles.writeMask(state.mask!!, BitmapFiles.maskFile(folder(), name))
        val undo = savedUndoStack ?: Stack()
        val redo = savedRedoStack ?: Stack()
        // Stack.clone copies the list but not the bitmaps, so the snapshot's stacks stay full when
        // the clear below empties the live ones.
        val snapshot = EditSnapshot(name, folder(), state.bounds, undo.clone() as Stack<Bitmap>, redo.clone() as Stack<Bitmap>)
        // Without keepStrokes the strokes survive only in the snapshot; when no stacks were saved,
        // only the fresh empty ones are cleared.
        if (!keepStrokes) {
            undo.clear()
            redo.clear()
        }
        return snapshot
    }

    fun undo() = step(history.undoStack, history.redoStack)

    fun redo() = step(history.redoStack, history.undoStack)

    /** Goes back (or forth) to the cutout on top of from; the current one goes onto to. */
    private fun step(from: Stack<EditSnapshot>, to: Stack<EditSnapshot>) {
        if (from.isEmpty()) return
        val target = from.pop()
        // Undo with undoStack [A, B]: B is popped, the current cutout C is snapshotted with its
        // strokes kept and pushed onto redoStack, and B is emitted for the editor to load.
        to.push(createSnapshot(true))
        restoredState.tryEmit(target)
    }

    /** Asks for the crop screen with the current mask. */
    fun crop() {
        val mask = viewState.value.mask ?: return
        pendingPath.value = BitmapFiles.writeMask(mask, BitmapFiles.maskFile(folder(), "crop_" + files++))
    }

    /** Writes the edited cutout and hands its uri to the caller. */
    fun save(cutout: Bitmap) {
        resultUri.value = Uri.fromFile(File(BitmapFiles.write(cutout, File(folder(), "cutout_" + System.currentTimeMillis() + ".png"))))
    }

    private fun folder() = workingPath!!
}
