/*
 * Converts the slider's dp value to pixels with the screen density and passes it to the fragment
 * as the brush size. This happens on every change, whether it came from the user or from code.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.adjustment

import com.google.android.material.slider.Slider
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/** The cutout editor's brush size slider (1): its value, in dp, is the brush's diameter. */
class SliderChangeListener(private val fragment: RemoveBackgroundMainEditorFragment, private val variant: Int) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        fragment.setBrushSize((value * slider.resources.displayMetrics.density).toInt())
    }
}
