/*
 * Colour-string helpers around Color.parseColor, plus a case-insensitive gia prefix check on
 * category ids and a boolean forwarder.
 */
package util

import android.graphics.Color
import ixvelio.app.magiccut.data.HomeTemplateCategory

/** Whether the home feed shows all of the category's templates, with no "see all" (the GIA categories). */
fun HomeTemplateCategory.showsAllTemplates(): Boolean = id.startsWith("gia", ignoreCase = true)

object Extensions {
    /** Whether [color] is a colour that Color.parseColor reads. */
    @JvmStatic
    fun isColor(color: String?): Boolean = color != null && runCatching { Color.parseColor(color) }.isSuccess

    // Throws where isColor returns false, so check isColor first.
    @JvmStatic
    fun toColorInt(color: String?): Int = Color.parseColor(color)

    @JvmStatic
    fun isTrue(value: Boolean?): Boolean = fi.Extensions.isTrue(value)
}
