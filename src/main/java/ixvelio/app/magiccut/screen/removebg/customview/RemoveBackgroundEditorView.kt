/*
 * Wraps one BrushImageView that fills this frame and forwards every editor call to it. The image
 * and mask go in through setImage, and the brush size and mode are read and written on it. Undo,
 * redo and both history stacks live on it, and it composes the cutout. Listeners learn of changes
 * through its single onChange callback, which setHistory also fires so the screen can refresh its
 * undo state at once.
 */
package ixvelio.app.magiccut.screen.removebg.customview

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import ixvelio.app.magiccut.customview.MiniMapImageView
import java.util.Stack

/**
 * The cutout editor's canvas: its brushView draws the image through the mask and brushes the mask
 * (see BrushImageView), keeping the strokes' undo and redo stacks.
 */
class RemoveBackgroundEditorView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Holds the brush view, which is built in code rather than inflated from a layout.
     */
    class Binding(val brushView: BrushImageView)

    val binding = Binding(BrushImageView(context))

    /** What draws and fits the image: currentZoom() is view pixels per image pixel. */
    val engine get() = binding.brushView

    /** The brush's diameter in view pixels. */
    var brushSize: Float
        get() = binding.brushView.brushSize
        set(value) { binding.brushView.brushSize = value }

    var brushMode: BrushMode
        get() = binding.brushView.mode
        set(value) { binding.brushView.mode = value }

    init {
        addView(binding.brushView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    fun setImage(bitmap: Bitmap?, mask: Bitmap?) = binding.brushView.setImage(bitmap, mask)

    /**
     * Swaps in the given stacks as the brush view's history. It then fires onChange so that
     * listeners, such as an undo button, see the new state without waiting for a stroke.
     */
    fun setHistory(undoStack: Stack<Bitmap>, redoStack: Stack<Bitmap>) {
        binding.brushView.undoStack = undoStack
        binding.brushView.redoStack = redoStack
        binding.brushView.onChange?.invoke()
    }

    /**
     * True when at least one stroke is on the undo stack, so an empty stack means nothing can be
     * undone.
     */
    fun canUndo() = binding.brushView.undoStack.isNotEmpty()

    fun undo() = binding.brushView.undo()

    fun redo() = binding.brushView.redo()

    /** Shows the image without its mask (true) or the cutout again. */
    fun previewOriginal(show: Boolean) {
        binding.brushView.previewOriginal = show
    }

    /** Shows the image faintly behind the cutout, to see what restore brings back. */
    fun showBackdrop(show: Boolean) {
        binding.brushView.showBackdrop = show
    }

    /** Composes the cutout again and hands it to callback (nothing while there is no image). */
    fun retry(callback: (Bitmap) -> Unit) {
        // cutout() returns null while there is no image, and then the callback never runs.
        binding.brushView.cutout()?.let(callback)
    }

    fun cutout(): Bitmap? = binding.brushView.cutout()

    /** listener runs after each stroke, undo, redo and history change. */
    fun setOnBrushChangeListener(listener: () -> Unit) {
        binding.brushView.onChange = listener
    }

    fun setMiniMapView(view: MiniMapImageView) {
        binding.brushView.miniMap = view
    }
}
