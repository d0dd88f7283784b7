/*
 * Models one adjustment slider and turns a list of them into a single colour filter. create drops
 * opacity and every slider still at its default, so an untouched list gives null. The remaining
 * values are folded into one ColorMatrix: saturation first, then contrast, then brightness, each
 * step applied to the result of the step before.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.adjustment

import android.graphics.ColorMatrix
import filter.GPUImageFilter

/** An adjustment slider's value: [key] names it, [defaultValue] leaves the layer as it is. */
data class AdjustmentItem(
    @JvmField val key: String = "",
    @JvmField val value: Float = 0f,
    @JvmField val defaultValue: Float = 0f,
) {
    companion object {
        /** The adjustments the adjust menu offers, at their defaults. */
        val defaults = listOf(
            AdjustmentItem("brightness"), AdjustmentItem("contrast"), AdjustmentItem("saturation"),
            AdjustmentItem("opacity", 100f, 100f),
        )
    }
}

object AdjustmentFilters {
    /** The colour filter for brightness, contrast and saturation (-100..100), or null when none is set. */
    @JvmStatic
    fun create(adjusts: List<AdjustmentItem>): GPUImageFilter? {
        // associate keeps the last value when a key appears twice.
        val values = adjusts.filter { it.key != "opacity" && it.value != it.defaultValue }.associate { it.key to it.value }
        if (values.isEmpty()) return null
        val matrix = ColorMatrix()
        // setSaturation overwrites the whole matrix, so it must run before the postConcat steps. 1
        // + value/100 maps -100 to 0 (grey) and 100 to 2.
        values["saturation"]?.let { matrix.setSaturation(1 + it / 100) }
        values["contrast"]?.let {
            val c = 1 + it / 100
            // Scales each channel by c around mid-grey 128: contrast 50 gives c = 1.5 and t = -64,
            // so 128 stays 128 and 100 becomes 86.
            val t = 128 * (1 - c)
            matrix.postConcat(ColorMatrix(floatArrayOf(c, 0f, 0f, 0f, t, 0f, c, 0f, 0f, t, 0f, 0f, c, 0f, t, 0f, 0f, 0f, 1f, 0f)))
        }
        values["brightness"]?.let {
            // Maps -100..100 to an offset of -255..255 on R, G and B; for example, brightness 20
            // adds 51.
            val b = it * 2.55f
            matrix.postConcat(ColorMatrix(floatArrayOf(1f, 0f, 0f, 0f, b, 0f, 1f, 0f, 0f, b, 0f, 0f, 1f, 0f, b, 0f, 0f, 0f, 1f, 0f)))
        }
        return GPUImageFilter(matrix)
    }
}
