/*
 * Toggles the main view model's brushSizeVisible flag around a touch on the slider: it turns true
 * when tracking starts and false when tracking stops.
 */
package ixvelio.app.magiccut.screen.editor.addtext

import com.google.android.material.slider.Slider
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/** The cutout editor's brush size slider (2): the size indicator shows while it is held. */
class SliderTouchListener(private val fragment: RemoveBackgroundMainEditorFragment, private val variant: Int) : Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {
        fragment.mainViewModel.brushSizeVisible.value = true
    }

    /**
     * Lifting the finger hides the indicator again.
     */
    override fun onStopTrackingTouch(slider: Slider) {
        fragment.mainViewModel.brushSizeVisible.value = false
    }
}
