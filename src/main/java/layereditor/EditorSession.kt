/*
 * Manages the editor_session folder under filesDir and the draft kept in prefs. copyToSession
 * pulls images from any Uri that openStream supports into that folder. clearSession deletes the
 * folder together with the draft key.
 */
package layereditor

import android.net.Uri
import androidx.lifecycle.ViewModel
import appcontext.AppContext
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import layer.LayerBitmapUtils

/** The prefs that keep the editor's draft, under [DRAFT_KEY] as a template's JSON. */
const val PREFS = "snap_edit"
const val DRAFT_KEY = "CACHE_TEMPLATE"

/** The folder of the images that the open project uses. */
fun sessionDir(): File = File(AppContext.get().filesDir, "editor_session")

/** A copy of the image at [uri] in the session folder (a file there is used as it is), or null when it can't be read. */
suspend fun copyToSession(uri: Uri): Uri? = withContext(Dispatchers.IO) {
    val dir = sessionDir()
    // A file already inside the session folder is returned unchanged, so preparing it again makes
    // no duplicate.
    if (uri.scheme == "file" && uri.path.orEmpty().startsWith(dir.path)) return@withContext uri
    runCatching {
        dir.mkdirs()
        // nanoTime names keep each copy distinct. Any failure while opening or copying yields null
        // instead of an exception.
        val file = File(dir, "${System.nanoTime()}.img")
        LayerBitmapUtils.openStream(AppContext.get(), uri).use { input -> file.outputStream().use { input.copyTo(it) } }
        Uri.fromFile(file)
    }.getOrNull()
}

/** The editing session: the images it copied, released with the draft once the work is saved. */
class EditorSessionViewModel : ViewModel() {
    suspend fun prepareUri(uri: Uri): Uri? = copyToSession(uri)

    fun clear() = clearSession()
}

/** Drops the draft and the images it used. */
fun clearSession() {
    sessionDir().deleteRecursively()
    // apply writes the removal asynchronously.
    AppContext.get().getSharedPreferences(PREFS, 0).edit().remove(DRAFT_KEY).apply()
}
