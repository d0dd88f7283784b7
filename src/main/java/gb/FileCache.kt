/*
 * Gives Java a static route to storage's getCacheFile.
 */
package gb

import java.io.File
import storage.getCacheFile

/** Files in the app's cache folder (the home feed's thumbnails). */
object FileCache {
    @JvmStatic
    fun getFile(name: String): File = getCacheFile(name)
}
