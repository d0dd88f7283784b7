/*
 * Keeps the latest bitmap, mask, point and radius from show, then redraws. onDraw moves that point
 * to the view's centre at a zoom fitting six radii across the width, then rings the brush.
 */
package ixvelio.app.magiccut.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import removebg.BitmapFiles

/**
 * A magnified view of the cutout around the brush while it draws, where the finger hides it:
 * shown by show() (a point and radius in image pixels), gone again by hide().
 */
class MiniMapImageView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var bitmap: Bitmap? = null
    private var mask: Bitmap? = null
    private var x0 = 0f
    private var y0 = 0f
    private var radius = 0f
    private val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 3f; color = Color.RED }

    fun show(bitmap: Bitmap, mask: Bitmap, x: Float, y: Float, radius: Float) {
        this.bitmap = bitmap
        this.mask = mask
        x0 = x
        y0 = y
        this.radius = radius
        visibility = VISIBLE
        invalidate()
    }

    fun hide() {
        // The bitmaps are kept, and INVISIBLE still holds the view's layout space.
        visibility = INVISIBLE
    }

    override fun onDraw(canvas: Canvas) {
        // Before the first show there is no bitmap, and nothing is drawn, not even the grey.
        val image = bitmap ?: return
        canvas.drawColor(Color.LTGRAY)
        // Six brush radii of the image across the view.
        val scale = width / maxOf(radius * 6, 1f)
        val matrix = Matrix().apply {
            setTranslate(-x0, -y0)
            postScale(scale, scale)
            postTranslate(width / 2f, height / 2f)
        }
        BitmapFiles.drawMasked(canvas, image, mask, matrix)
        // The ring's radius is the brush radius in view pixels, 25 × 2 = 50 in that example.
        canvas.drawCircle(width / 2f, height / 2f, radius * scale, ring)
    }
}
