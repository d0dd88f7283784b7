package ixvelio.app.magiccut.screen.home.view

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import app.preview.TemplatePreviewRenderer
import ixvelio.app.magiccut.data.template.Template
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Renders the preview and writes it to the suffix's temp file only when that file is missing.
 * onSaved always receives the URI of the given file, then the bitmap is recycled.
 */
suspend fun View.saveBitmapToFile(
    item: Template,
    expectWidth: Int,
    suffix: String,
    onSaved: (Uri) -> Unit,
    file: File
) {
    val bitmap = TemplatePreviewRenderer.preview.renderPreview(item, this.context, expectWidth)
    // Writes the preview into the cache file for this suffix unless it already exists
    val cacheFile = tempFile(suffix)
    if (cacheFile.exists()) {
        Uri.fromFile(cacheFile)
    } else {
        val savePath = tempFile(suffix).path
        try {
            FileOutputStream(savePath).use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, it)
            }
            Uri.parse(savePath)
        } catch (e: IOException) {
            e.printStackTrace()
            // A partial file would be taken for the cached preview next time.
            File(savePath).delete()
        }
    }
    onSaved(Uri.fromFile(file))
    bitmap.recycle()
}

/** The thumbnail job that HomeTemplateUtils launches: [saveBitmapToFile] for [item] on [view]. */
class SaveBitmapToFile(
    private val item: Template,
    private val view: View,
    private val expectWidth: Int,
    private val suffix: String,
    private val onSaved: (Uri) -> Unit,
    private val file: File,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = view.saveBitmapToFile(item, expectWidth, suffix, onSaved, file)
}
