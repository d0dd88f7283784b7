/*
 * Draws one layer's bitmap stretched over the view, optionally centre-cropped. Shadow and outline
 * bitmaps from LayerBitmaps are drawn first, so they sit behind the layer. These effect bitmaps
 * are cached for the last bitmap, shadow and outline, so redraws that change none of the three
 * reuse them.
 */
package ixvelio.app.magiccut.screen.editor.main.preview.layer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow
import layers.LayerBitmaps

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
    private var effects: Pair<List<Any>, List<Bitmap>>? = null

    /** A new bitmap changes what is drawn, whatever the size. */
    override fun requestLayout() {
        super.requestLayout()
        // requestLayout alone does not redraw when the size stays the same, so this call makes a
        // bitmap swap visible.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // A recycled bitmap cannot be drawn, so the view then draws nothing.
        val bitmap = (filteredBitmap ?: sourceBitmap)?.takeUnless { it.isRecycled } ?: return
        val dst = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val src = if (centerCrop) crop(bitmap) else null
        // A null src draws the whole bitmap. Each effect uses the same crop and bounds as the
        // layer bitmap.
        effects(bitmap).forEach { canvas.drawBitmap(it, src, dst, paint) }
        canvas.drawBitmap(bitmap, src, dst, paint)
    }

    /** The shadow and outline of [bitmap] as the previews draw them, kept until the bitmap or they change. */
    private fun effects(bitmap: Bitmap): List<Bitmap> {
        // A one-entry cache: Bitmap compares by identity and the shadow and outline data classes
        // compare by value. Swapping the bitmap or editing either effect therefore rebuilds the
        // effects.
        val key = listOf(bitmap, shadow, outline)
        effects?.takeIf { it.first == key }?.let { return it.second }
        val parse = { color: String -> runCatching { Color.parseColor(color) }.getOrDefault(Color.BLACK) }
        return listOfNotNull(LayerBitmaps.createShadow(bitmap, shadow, parse), LayerBitmaps.createOutline(bitmap, outline, null, parse))
            .also { effects = key to it }
    }

    private fun crop(bitmap: Bitmap): Rect {
        // Before layout there is no size to crop to, so the whole bitmap is used.
        if (width == 0 || height == 0) return Rect(0, 0, bitmap.width, bitmap.height)
        // Scales the bitmap to cover the view, then takes the centred part of the view's size. A
        // 1000x500 view over an 800x800 bitmap gives scale 1.25, an 800x400 part, and Rect(0, 200,
        // 800, 600).
        val scale = maxOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        val w = (width / scale).toInt().coerceAtLeast(1)
        val h = (height / scale).toInt().coerceAtLeast(1)
        return Rect((bitmap.width - w) / 2, (bitmap.height - h) / 2, (bitmap.width + w) / 2, (bitmap.height + h) / 2)
    }
}
