/*
 * Saves a bitmap as PNG to an app folder under Pictures and reports the outcome to the editor's
 * view model. On API 29 and later it inserts a pending MediaStore entry, streams the image into it
 * and then clears the pending flag. Below 29 it writes a timestamped file under external storage
 * and registers its path in MediaStore. Both branches run on Dispatchers.IO. Afterwards, a
 * non-null result marks the save state and moves the top undo state into savedStates, while a null
 * result sends SaveImageFailed.
 */
package app.editor.layers

import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import imagesaver.ImageSaver
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update
import ixvelio.app.magiccut.data.SaveImageResult
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.editor.main.model.UndoRedoLayerState
import timber.log.Timber

class SaveBitmapToGalleryJob(
    private val activity: LayerEditorActivity,
    private val bitmap: Bitmap,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val store = activity.viewModel

        val saver = store.imageSaver
        val bmp = bitmap

        val format = Bitmap.CompressFormat.PNG
        val appContext = saver.context
        // Assigned inside the IO block and read after it returns, so it carries the outcome out of
        // withContext.
        var result: SaveImageResult? = null
        // Check if the version of the API is 29 or higher

        // Compressing and writing run on the IO dispatcher, off the main thread.
        withContext(Dispatchers.IO) {
        // RELATIVE_PATH and IS_PENDING are MediaStore columns that exist only from API 29.
        if (Build.VERSION.SDK_INT >= 29) {
            val values = ImageSaver.createContentValues(format)

            values.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + "/" + "MagicCut",
            )
            // A pending entry stays hidden from other apps until the flag is cleared.
            values.put(MediaStore.Images.Media.IS_PENDING, true)

            val uri = appContext.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            // A null insert leaves result null, which ends in SaveImageFailed.
            if (uri != null) {
                val outputStream = appContext.contentResolver.openOutputStream(uri)
                if (outputStream != null) {
                    // check throws IllegalStateException when compress returns false. The catch
                    // also covers stream errors and leaves result null.
                    try {
                        // PNG is lossless, so the quality value 90 is ignored. compress gives false
                        // when the stream fails.
                        check(outputStream.use { bmp.compress(format, 90, it) })
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Exits only the withContext lambda, so the failure report after it still
                        // runs.
                        return@withContext
                    }
                }

                // Clearing IS_PENDING publishes the entry. result is set once the image is written.
                values.put(MediaStore.Images.Media.IS_PENDING, false)
                appContext.contentResolver.update(uri, values, null, null)

                result = SaveImageResult(uri, uri)
            }
        } else {
            // Before API 29 the file is written straight to a folder in external storage.
            val storePath = Environment.getExternalStorageDirectory().toString() + File.separator + "MagicCut"
            val appDir = File(storePath)
            if (!appDir.exists()) {
                appDir.mkdirs()
            }
            // The name is the current epoch milliseconds plus ".png", since the format is fixed to
            // PNG.
            val fileName =
                System.currentTimeMillis().toString() + if (format == Bitmap.CompressFormat.PNG) ".png" else ".jpg"
            try {
                val file = File(appDir, fileName)
                val stream = FileOutputStream(file)
                try {
                    check(stream.use { bmp.compress(format, 90, it) })
                } catch (e: Exception) {
                    e.printStackTrace()
                    return@withContext
                }

                // Register the file in the media store
                if (file.absolutePath != null) {
                    // For these older versions, the DATA column carries the file's absolute path.
                    val values = ImageSaver.createContentValues(format)
                    values.put(MediaStore.Images.ImageColumns.DATA, file.absolutePath)
                    appContext.contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        values,
                    )
                }
                // The value returned by fi.c0_2.F fills both fields of the result.
                val path = fi.c0_2.F(appContext, file)

                result = SaveImageResult(path, path)
            } catch (e: IOException) {
                // An IOException from creating the stream is logged under this tag, and result
                // stays null.
                Timber.tag("LogService")
                Timber.e(e, "Unable to create new file ")
            }
        }
        }

        if (result != null) {
            store.saveState.update { SaveImageState(result, true) }
            // Pops the top undo state, if any, and keeps it in savedStates.
            val state: UndoRedoLayerState? = store.stateStack.popOrNull()
            if (state != null) {
                store.savedStates.add(state)
            }
        } else {
            store.sendEvent(SaveImageFailed)
        }
    }
}
