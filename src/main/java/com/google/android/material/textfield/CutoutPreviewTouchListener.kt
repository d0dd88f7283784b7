/*
 * While the preview button is pressed, the cutout editor shows the original image. It returns to
 * the cutout when the finger lifts or the gesture is cancelled.
 */
package com.google.android.material.textfield

import android.view.MotionEvent
import android.view.View
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/** The cutout editor's preview button (2): the original shows while it is held. */
class CutoutPreviewTouchListener(private val fragment: RemoveBackgroundMainEditorFragment, private val variant: Int) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // When the fragment has no binding, the touch is ignored and nothing changes.
        val editorView = fragment.binding?.vSnapPad ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> editorView.previewOriginal(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> editorView.previewOriginal(false)
        }
        // Returning false leaves the event to the button's own touch handling, so its pressed
        // state still shows and its later UP or CANCEL events still arrive.
        return false
    }
}
