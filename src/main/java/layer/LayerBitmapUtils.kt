/*
 * Turns Uris into streams and bitmaps, and draws text items into bitmaps for layers. openStream
 * picks the source by Uri scheme, loadBitmap decodes from it and swallows failures, and
 * createTextBitmap sizes the font to fit the requested width.
 */
package layer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import appcontext.AppContext
import gpuimage.GPUImage
import ixvelio.app.magiccut.screen.editor.common.TextItem
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.net.URL
import kotlin.math.max

/** Bitmaps of the layers: loading images and drawing texts. */
object LayerBitmapUtils {
    /** The GPUImage that applies adjustments. */
    @JvmField
    val gpuImage = lazy { GPUImage(AppContext.get()) }

    /** The bytes at [uri]: an app asset, a file, a web address or a content Uri. */
    @JvmStatic
    fun openStream(context: Context, uri: Uri): InputStream {
        val path = uri.path.orEmpty()
        // A file Uri, or one without a scheme, under /android_asset/ opens that asset; other paths
        // open as files. http(s) is fetched directly, and everything else goes through the content
        // resolver, whose null result becomes FileNotFoundException.
        return when (uri.scheme) {
            "file", null -> if (path.startsWith("/android_asset/")) context.assets.open(path.removePrefix("/android_asset/")) else FileInputStream(path)
            "http", "https" -> URL(uri.toString()).openStream()
            else -> context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
        }
    }

    /**
     * Gives null when the stream can't be opened or any exception occurs, and also when the bytes
     * don't decode.
     */
    @JvmStatic
    fun loadBitmap(context: Context, uri: Uri): Bitmap? =
        runCatching { openStream(context, uri).use { BitmapFactory.decodeStream(it) } }.getOrNull()

    /** [item]'s text, each line centred, sized so that the widest line is [width] pixels wide. */
    @JvmStatic
    fun createTextBitmap(item: TextItem, context: Context, width: Int): Bitmap {
        // Empty text becomes one space, so there is always one line to measure.
        val lines = item.text.ifEmpty { " " }.split('\n')
        val w = max(width, 1)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = item.textColor
            typeface = Typeface.DEFAULT_BOLD
            textSize = 100f
        }
        // Measures at size 100 and then scales: a widest line of 250 px with w 500 gives textSize
        // 200. The floor of 1 keeps a zero-width line from dividing by zero.
        paint.textSize = 100f * w / lines.maxOf { paint.measureText(it) }.coerceAtLeast(1f)
        val metrics = paint.fontMetrics
        val lineHeight = metrics.descent - metrics.ascent
        val bitmap = Bitmap.createBitmap(w, max((lineHeight * lines.size).toInt(), 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Baselines sit one line height apart and are offset by the negative ascent, so the first
        // line's top touches the bitmap's top. Each line is centred by its own measured width.
        lines.forEachIndexed { i, line -> canvas.drawText(line, (w - paint.measureText(line)) / 2, i * lineHeight - metrics.ascent, paint) }
        return bitmap
    }
}
