/*
 * Edits a cutout's mask by touch. setImage and size changes run fit, which centres the image
 * through a matrix, keeps the inverse for touches, and derives zoom and brushRadius from it. DOWN
 * and MOVE paint into the mask in image coordinates, show miniMap if one is set, and record the
 * touch; the gesture's end hides miniMap and calls onChange. undo and redo swap snapshots by
 * copying pixels into the same mask object. onDraw shows the masked image, over a faded backdrop
 * or as the plain original when asked, with a ring at the last touch.
 */
package ixvelio.app.magiccut.screen.removebg.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import ixvelio.app.magiccut.customview.MiniMapImageView
import java.util.Stack
import removebg.BitmapFiles

/** What the brush does to the mask. The order is the editor's tab order. */
enum class BrushMode { ERASE, RESTORE }

/**
 * Draws the image through its mask, fitted in the view, and brushes the mask: erase clears it,
 * restore fills it again along the finger's path. Each stroke first puts a copy of the mask on
 * undoStack. brushRadius is in image pixels, zoom is view pixels per image pixel.
 */
class BrushImageView(context: Context) : View(context) {
    var bitmap: Bitmap? = null
        private set
    var mask: Bitmap? = null
        private set
    /**
     * Each entry is a full ARGB_8888 copy of the mask. Every stroke pushes one, and so does every
     * redo.
     */
    var undoStack = Stack<Bitmap>()
    var redoStack = Stack<Bitmap>()
    /**
     * In view pixels: 40 dp, which is 120 pixels on a screen of density 3.0.
     */
    var brushSize = 40 * resources.displayMetrics.density
    var brushRadius = 20f
    var zoom = 1f
    var mode = BrushMode.ERASE
    /**
     * When set, only the unmasked image is drawn, without the ring.
     */
    var previewOriginal = false
        set(value) { field = value; invalidate() }
    /**
     * When set, the full image is drawn at alpha 80 of 255 under the cutout.
     */
    var showBackdrop = false
        set(value) { field = value; invalidate() }
    var onChange: (() -> Unit)? = null
    var miniMap: MiniMapImageView? = null
    private val matrix = Matrix()
    private val inverse = Matrix()
    private val point = FloatArray(2)
    /**
     * The last touch in image coordinates, or null between strokes. onDraw places the ring here.
     */
    private var touch: FloatArray? = null
    private val backdrop = Paint().apply { alpha = 80 }
    private val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 3f; color = Color.WHITE }
    private val brush = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeCap = Paint.Cap.ROUND; color = Color.BLACK }

    fun setImage(bitmap: Bitmap?, mask: Bitmap?) {
        this.bitmap = bitmap
        this.mask = mask
        fit()
    }

    /** View pixels per image pixel (1 before there is an image to fit). */
    fun currentZoom(): Float {
        val values = FloatArray(9)
        matrix.getValues(values)
        // Falls back to 1 when there is no image or no layout yet, whatever scale the matrix still
        // holds.
        return if (bitmap == null || width == 0) 1f else values[Matrix.MSCALE_X]
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) = fit()

    private fun fit() {
        val image = bitmap
        if (image != null) {
            // CENTER keeps the proportions: a 1000 by 2000 image in a 500 by 500 view scales by
            // 0.25 and sits 125 pixels in from each side.
            matrix.setRectToRect(RectF(0f, 0f, image.width.toFloat(), image.height.toFloat()),
                RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER)
            // The inverse maps touches back to image pixels, and like the matrix it is only
            // updated while there is an image.
            matrix.invert(inverse)
        }
        zoom = currentZoom()
        // This keeps the on-screen brush brushSize wide: 120 view pixels at zoom 0.25 give a
        // radius of 240 image pixels.
        brushRadius = brushSize / zoom / 2
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a mask the DOWN is not consumed, so the view gets no further events of that
        // gesture.
        val mask = mask ?: return false
        point[0] = event.x
        point[1] = event.y
        inverse.mapPoints(point)
        val last = touch
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The snapshot is taken before the first dab, so undo brings back the mask as it
                // was before the whole stroke. A new stroke clears redo.
                undoStack.push(mask.copy(Bitmap.Config.ARGB_8888, true))
                redoStack.clear()
                stroke(mask, point[0], point[1], point[0], point[1])
            }
            // Drawing from the previous point leaves no gaps between dabs on fast moves.
            MotionEvent.ACTION_MOVE -> if (last != null) stroke(mask, last[0], last[1], point[0], point[1])
            else -> {
                // UP, CANCEL and any other action end the stroke, so onChange fires once per
                // stroke. A later MOVE without a new DOWN draws nothing, because touch is then
                // null.
                touch = null
                miniMap?.hide()
                invalidate()
                onChange?.invoke()
                return true
            }
        }
        // Copied because point is reused by the next event and by onDraw.
        touch = point.copyOf()
        miniMap?.show(bitmap!!, mask, point[0], point[1], brushRadius)
        invalidate()
        return true
    }

    private fun stroke(mask: Bitmap, x0: Float, y0: Float, x1: Float, y1: Float) {
        // CLEAR empties mask pixels along the path, while SRC writes the brush's opaque black,
        // making them fully opaque again.
        brush.xfermode = PorterDuffXfermode(if (mode == BrushMode.ERASE) PorterDuff.Mode.CLEAR else PorterDuff.Mode.SRC)
        // The line is as wide as the circle's diameter, so the line and its round caps match the
        // end dabs.
        brush.strokeWidth = brushRadius * 2
        val canvas = Canvas(mask)
        canvas.drawCircle(x1, y1, brushRadius, brush)
        if (x0 != x1 || y0 != y1) canvas.drawLine(x0, y0, x1, y1, brush)
    }

    fun undo() = step(undoStack, redoStack)

    fun redo() = step(redoStack, undoStack)

    /** Puts the mask on top of from back in place; the current one goes onto to. */
    private fun step(from: Stack<Bitmap>, to: Stack<Bitmap>) {
        val mask = mask ?: return
        // With an empty stack nothing changes and onChange is not called.
        if (from.isEmpty()) return
        to.push(mask.copy(Bitmap.Config.ARGB_8888, true))
        // SRC overwrites every pixel, transparent ones included, so the mask takes the popped
        // state exactly. The mask object stays the same, so holders of it see the change.
        Canvas(mask).drawBitmap(from.pop(), 0f, 0f, Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC) })
        invalidate()
        onChange?.invoke()
    }

    /** The image through its mask, at image size. */
    fun cutout(): Bitmap? = bitmap?.let { BitmapFiles.cutout(it, mask) }

    override fun onDraw(canvas: Canvas) {
        val image = bitmap ?: return
        if (previewOriginal) {
            canvas.drawBitmap(image, matrix, null)
            return
        }
        if (showBackdrop) canvas.drawBitmap(image, matrix, backdrop)
        // Drawn over the backdrop, when there is one.
        BitmapFiles.drawMasked(canvas, image, mask, matrix)
        touch?.let {
            point[0] = it[0]
            point[1] = it[1]
            matrix.mapPoints(point)
            // brushRadius is in image pixels, so multiplying by zoom gives the ring a view radius
            // of half brushSize.
            canvas.drawCircle(point[0], point[1], brushRadius * zoom, ring)
        }
    }
}
