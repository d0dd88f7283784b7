package storage

import appcontext.AppContext
import java.io.File

/** The file called [name] in the app's cache folder. */
fun getCacheFile(name: String): File = File(AppContext.get().cacheDir, name)
