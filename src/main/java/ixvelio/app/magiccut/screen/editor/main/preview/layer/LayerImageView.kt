package ixvelio.app.magiccut.screen.editor.main.preview.layer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow
import kotlin.math.cos
import kotlin.math.sin

/**
 * Draws a layer's bitmap ([filteredBitmap] when adjusted, else [sourceBitmap]) over its size, with
 * its shadow and outline behind it; [centerCrop] crops the bitmap to the view's proportions.
 */
class LayerImageView(context: Context) : View(context) {
    @JvmField
    var sourceBitmap: Bitmap? = null

    @JvmField
    var filteredBitmap: Bitmap? = null
    var shadow: LayerShadow = LayerShadow.None
    var outline: LayerOutline = LayerOutline.None
    var centerCrop = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private var mask: Pair<Bitmap, Bitmap>? = null

    /** A new bitmap changes what is drawn, whatever the size. */
    override fun requestLayout() {
        super.requestLayout()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val bitmap = (filteredBitmap ?: sourceBitmap)?.takeUnless { it.isRecycled } ?: return
        val dst = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val src = if (centerCrop) crop(bitmap) else null
        val unit = width / 100f
        (shadow as? LayerShadow.Shadow)?.let { s ->
            val p = maskPaint(s.color, s.opacity)
            if (s.blur > 0) p.maskFilter = BlurMaskFilter(s.blur * unit, BlurMaskFilter.Blur.NORMAL)
            drawMask(canvas, bitmap, src, dst, s.offsetX * unit, s.offsetY * unit, p)
        }
        (outline as? LayerOutline.Outline)?.let { o ->
            val p = maskPaint(o.color, o.opacity)
            for (i in 0 until 8) {
                val angle = i * Math.PI / 4
                drawMask(canvas, bitmap, src, dst, (cos(angle) * o.size * unit).toFloat(), (sin(angle) * o.size * unit).toFloat(), p)
            }
        }
        canvas.drawBitmap(bitmap, src, dst, paint)
    }

    private fun maskPaint(color: String, opacity: Float) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = runCatching { Color.parseColor(color) }.getOrDefault(Color.BLACK)
        alpha = (opacity.coerceIn(0f, 100f) * 255 / 100).toInt()
    }

    private fun drawMask(canvas: Canvas, bitmap: Bitmap, src: Rect?, dst: RectF, dx: Float, dy: Float, p: Paint) {
        val alpha = mask?.takeIf { it.first === bitmap }?.second ?: bitmap.extractAlpha().also { mask = bitmap to it }
        canvas.drawBitmap(alpha, src, RectF(dst).apply { offset(dx, dy) }, p)
    }

    private fun crop(bitmap: Bitmap): Rect {
        if (width == 0 || height == 0) return Rect(0, 0, bitmap.width, bitmap.height)
        val scale = maxOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        val w = (width / scale).toInt()
        val h = (height / scale).toInt()
        return Rect((bitmap.width - w) / 2, (bitmap.height - h) / 2, (bitmap.width + w) / 2, (bitmap.height + h) / 2)
    }
}
