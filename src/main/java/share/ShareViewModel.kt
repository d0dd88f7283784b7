/*
 * Loads the shared cutout in the background and publishes it whole on editorState. start keeps the
 * first data it gets and calls retry; retry copies the source image and mask into a fresh cache
 * folder, and restore reads a cutout back from files. Both go through load, which marks
 * editorState with an Update at once, runs the read on the IO dispatcher and puts its result in
 * place, or on any exception drops the Update and sets CutoutError as the screen's state.
 */
package share

import android.graphics.Rect
import androidx.lifecycle.viewModelScope
import app.ui.common.StateViewModel
import appcontext.AppContext
import cutout.CutoutError
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import removebg.BitmapFiles
import state.EditorState
import status.Update
import java.io.File

/**
 * The cutout that the remove-background screens share (the editor reads it as its cutout view
 * model): loaded from the image and mask the screen was opened with, then replaced by crops and by
 * the cutouts that undo and redo go back to. A failed load is the CutoutError state.
 */
class ShareViewModel : StateViewModel() {
    @JvmField val editorState = MutableStateFlow(EditorState())
    private var source: RemovingImageData? = null

    /** Loads the cutout the screen was opened with, once. */
    fun start(data: RemovingImageData?) {
        // Once a source is set, later calls change nothing, even with other data; a null data
        // leaves the view model waiting.
        if (source == null && data != null) {
            source = data
            retry()
        }
    }

    /** Loads the source image and its mask again: the editor starts over from them. */
    fun retry() {
        val data = source ?: return
        load(R.string.removebg_loading) {
            val context = AppContext.get()
            // The folder is named by the current time, so each retry writes its copies apart from
            // earlier ones.
            val folder = File(context.cacheDir, "removebg/edit_" + System.currentTimeMillis()).path
            // A null read makes the !! throw, which load turns into CutoutError.
            val bitmap = BitmapFiles.read(context, data.originUri)!!
            val mask = BitmapFiles.readMask(context, data.maskUri)!!
            val bitmapPath = BitmapFiles.write(bitmap, BitmapFiles.imageFile(folder, "original"))
            val maskPath = BitmapFiles.writeMask(mask, BitmapFiles.maskFile(folder, "original"))
            EditorState(bitmap, mask, bitmapPath, maskPath, null, data.originUri, null, folder, reset = true, originalPath = bitmapPath)
        }
    }

    /** Takes the cutout kept under fileName in folderName (see BitmapFiles) with its crop bounds. */
    fun restore(fileName: String, folderName: String, cropRect: Rect?, addToHistory: Boolean) {
        load(0) {
            val imageFile = BitmapFiles.imageFile(folderName, fileName)
            val bitmapPath = imageFile.path
            val maskFile = BitmapFiles.maskFile(folderName, fileName)
            val bitmap = BitmapFiles.read(imageFile)!!
            val mask = BitmapFiles.readMask(maskFile)!!
            // uri is read from editorState when the read runs on the IO thread, so the source uri
            // carries over to the restored cutout.
            EditorState(bitmap, mask, bitmapPath, maskFile.path, cropRect, editorState.value.uri, null, folderName,
                addToHistory = addToHistory, originalPath = bitmapPath)
        }
    }

    private fun load(messageRes: Int, read: () -> EditorState) {
        clearError()
        editorState.value = editorState.value.copy(update = Update(messageRes))
        viewModelScope.launch {
            try {
                editorState.value = withContext(Dispatchers.IO) { read() }
            } catch (e: Exception) {
                // copy keeps the previous cutout in place and only clears the Update.
                editorState.value = editorState.value.copy(update = null)
                @Suppress("UNCHECKED_CAST")
                (uiState as MutableStateFlow<Any>).value = CutoutError()
            }
        }
    }
}
