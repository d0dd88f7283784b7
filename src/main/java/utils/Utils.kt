/*
 * Helpers for files, nullable booleans, pixel sizes and string lookup by name.
 */
package utils

import android.content.Context
import android.content.res.Resources
import java.io.File

fun isExistingFile(path: String): Boolean = File(path).isFile

fun Boolean?.orFalse(): Boolean = this ?: false

/**
 * Truncates: 1.3 dp at density 2 gives 2.6, returned as 2.
 */
fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

/** The string resource called [name], or null when there is none. */
fun getStringByName(context: Context, name: String?): String? {
    // getIdentifier returns 0 for an unknown name, and a null name also becomes 0, so both give
    // null.
    val id = name?.let { context.resources.getIdentifier(it, "string", context.packageName) } ?: 0
    return if (id == 0) null else context.getString(id)
}
