/*
 * Lays out and composes the canvas layers. The background and any non-layer child are measured to
 * the full canvas. Each other layer gets a width from its transform and a height from its source
 * bitmap's proportions. Layout centres each layer on its transform's centre and applies rotation
 * and scale as view properties. renderLayers repeats those placements, in child order, into a
 * bitmap with the template's proportions.
 */
package ixvelio.app.magiccut.screen.editor.main.preview.layer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import ixvelio.app.magiccut.data.template.AspectRatio
import layerview.LayerView

/**
 * The layers of the canvas, bottom first: the [backgroundView] fills it, each other layer is
 * placed by its transform (centre, width against the canvas width, rotation and scale).
 */
class LayerLayout(context: Context) : FrameLayout(context) {
    val backgroundView = BackgroundLayerView(context)

    /** The template's size, which the composed picture has. */
    var aspectRatio = AspectRatio()

    init {
        clipChildren = false
        // Added first, so the background is the bottom child and is drawn first.
        addView(backgroundView)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The spec sizes are used whatever the mode, so the layout always fills what its parent
        // offers.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)
        children.forEach {
            val (w, h) = sizeOf(it, width, height)
            it.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY))
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        children.filter { it.visibility != GONE }.forEach {
            if (it is LayerView && it !== backgroundView) {
                val t = it.transform
                // The transform's centre is a fraction of the canvas: with a 1000 px canvas,
                // centerX 0.3 and a 200 px wide layer, x = 300 − 100 = 200.
                val x = (t.centerX * width - it.measuredWidth / 2f).toInt()
                val y = (t.centerY * height - it.measuredHeight / 2f).toInt()
                it.layout(x, y, x + it.measuredWidth, y + it.measuredHeight)
                // Rotation and scale are view properties, so the layout box itself stays unscaled.
                it.rotation = t.rotation
                it.scaleX = t.scaleX
                it.scaleY = t.scaleY
            } else {
                it.layout(0, 0, width, height)
            }
        }
    }

    private fun sizeOf(child: View, width: Int, height: Int): Pair<Int, Int> {
        if (child !is LayerView || child === backgroundView) return width to height
        val t = child.transform
        // imageWidth over aspectWidth is the layer's share of the canvas width. For example, 540
        // of 1080 on a 1000 px canvas gives 500 px, never less than 1.
        val w = (width * t.imageWidth.toFloat() / t.aspectWidth).toInt().coerceAtLeast(1)
        val bitmap = child.getMainView().sourceBitmap
        // The height keeps the bitmap's proportions: a 400x600 bitmap at 500 px wide becomes 750
        // px tall. Without a bitmap the layer is square.
        return w to if (bitmap != null && bitmap.width > 0) w * bitmap.height / bitmap.width else w
    }

    /** The visible layers composed into one picture of the template's size. */
    suspend fun drawLayers(): Bitmap = renderLayers(null)

    /** The visible layers composed into one picture [outputWidth] wide (the template's width when null). */
    suspend fun renderLayers(outputWidth: Int?): Bitmap {
        val w = outputWidth ?: aspectRatio.width
        // Integer proportion: a 1080x1350 template rendered 540 wide gives 675.
        val h = w * aspectRatio.height / aspectRatio.width
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // Before layout there is nothing to scale from, so a blank bitmap of the right size is
        // returned.
        if (width == 0 || height == 0) return bitmap
        val canvas = Canvas(bitmap)
        // Maps the view's pixel space onto the output, so positions and sizes keep their fractions
        // of the canvas.
        canvas.scale(w.toFloat() / width, h.toFloat() / height)
        // Child order is drawing order, background first; hidden layers are left out.
        children.filter { it is LayerView && it.isVisible }.forEach {
            canvas.save()
            canvas.translate(it.left.toFloat(), it.top.toFloat())
            // Repeats the on-screen placement: the layout offset, then the view matrix with
            // rotation and scale. Only the main image view is drawn, not the wrapping layer view.
            canvas.concat(it.matrix)
            (it as LayerView).getMainView().draw(canvas)
            canvas.restore()
        }
        return bitmap
    }
}
