/*
 * Draws the preview's layer bitmaps and their effects. tint, createShadow and createOutline all go
 * through shapeOf. shapeOf takes the bitmap's alpha and paints it in a solid colour onto a new
 * bitmap of the same size, so each effect follows the layer's shape and is clipped at its edges.
 * draw places a bitmap on a canvas from a LayerTransformInfo, whose sizes and centre are relative
 * to the canvas.
 */
package layers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.common.TextItem
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow
import kotlin.math.cos
import kotlin.math.sin
import layer.LayerBitmapUtils

/** The bitmaps of a template preview: layers, their shadows and outlines, drawn where the template places them. */
object LayerBitmaps {
    fun loadBitmap(context: Context, uri: Uri): Bitmap? = LayerBitmapUtils.loadBitmap(context, uri)

    fun renderText(item: TextItem, context: Context, width: Int): Bitmap = LayerBitmapUtils.createTextBitmap(item, context, width)

    /** [bitmap]'s shape in [color]. */
    fun tint(bitmap: Bitmap, color: String): Bitmap =
        shapeOf(bitmap) { canvas, alpha -> canvas.drawBitmap(alpha, 0f, 0f, maskPaint(Color.parseColor(color), 100f)) }

    /** The shadow of a layer [bitmap], the same size: its shape moved by the offsets and blurred (both in percent of its width). */
    fun createShadow(bitmap: Bitmap, shadow: LayerShadow, parseColor: (String) -> Int = Color::parseColor): Bitmap? {
        val s = shadow as? LayerShadow.Shadow ?: return null
        // Offsets and blur are given in percent of the width. For width 400, offsetX 5 moves the
        // shape 20 px and blur 2 gives an 8 px radius.
        val unit = bitmap.width / 100f
        val paint = maskPaint(parseColor(s.color), s.opacity)
        // A blur of zero or less gets no filter.
        if (s.blur > 0) paint.maskFilter = BlurMaskFilter(s.blur * unit, BlurMaskFilter.Blur.NORMAL)
        return shapeOf(bitmap) { canvas, alpha -> canvas.drawBitmap(alpha, s.offsetX * unit, s.offsetY * unit, paint) }
    }

    /** The outline of a layer [bitmap], the same size: its shape moved [width] (else the outline's size, in percent of its width) eight ways. */
    fun createOutline(bitmap: Bitmap, outline: LayerOutline, width: Float?, parseColor: (String) -> Int): Bitmap? {
        val o = outline as? LayerOutline.Outline ?: return null
        // Turns the percent into pixels, so an outline width of 3 on a 200 px bitmap gives 6 px.
        val size = (width ?: o.size) * bitmap.width / 100f
        val paint = maskPaint(parseColor(o.color), o.opacity)
        // Stamps the shape eight times at 45° steps around a circle of that radius, for example
        // (6, 0), (4.24, 4.24) and (0, 6). This builds a ring of colour just outside the shape's
        // edge.
        return shapeOf(bitmap) { canvas, alpha ->
            for (i in 0 until 8) canvas.drawBitmap(alpha, (cos(i * Math.PI / 4) * size).toFloat(), (sin(i * Math.PI / 4) * size).toFloat(), paint)
        }
    }

    /** Draws [bitmap] [info.imageWidth] wide on a canvas [info.aspectWidth] wide, scaled, rotated and centred where [info] says. */
    fun draw(canvas: Canvas, bitmap: Bitmap, info: LayerTransformInfo) {
        // For example, imageWidth 540 of aspectWidth 1080 on a 720 px canvas with a 1000 px bitmap
        // gives 0.36. That draws the bitmap 360 px wide, half the canvas.
        val scale = info.imageWidth.toFloat() * canvas.width / info.aspectWidth / bitmap.width
        // Order matters here. The bitmap is centred on the origin first, so scaling and rotation
        // turn it about its own middle. It is then moved to centerX and centerY, taken as
        // fractions of the canvas.
        val matrix = Matrix().apply {
            postTranslate(-bitmap.width / 2f, -bitmap.height / 2f)
            postScale(scale * info.scaleX, scale * info.scaleY)
            postRotate(info.rotation)
            postTranslate(info.centerX * canvas.width, info.centerY * canvas.height)
        }
        canvas.drawBitmap(bitmap, matrix, Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
    }

    private fun maskPaint(color: Int, opacity: Float) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        // Clamps opacity to 0–100 percent and maps it to 0–255, so 50 gives 127 and 100 gives 255.
        alpha = (opacity.coerceIn(0f, 100f) * 255 / 100).toInt()
    }

    private fun shapeOf(bitmap: Bitmap, paint: (Canvas, Bitmap) -> Unit): Bitmap {
        val alpha = bitmap.extractAlpha()
        val out = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        paint(Canvas(out), alpha)
        // The extracted alpha has already been drawn, so it is recycled at once.
        alpha.recycle()
        return out
    }
}
