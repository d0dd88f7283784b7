// Stand-ins for CardView's RoundRectDrawable (a_2: a radius, e padding, f/g the compat flags, c
// updateBounds) and its helper (b_2: a COS_45, a() the vertical padding) under their R8 names.
package p

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable

open class a_2 : ColorDrawable() {
    @JvmField
    var a = 0f

    @JvmField
    var e = 0f

    @JvmField
    var f = false

    @JvmField
    var g = false

    /**
     * Does nothing, where RoundRectDrawable's updateBounds recomputes its rounded rect.
     */
    fun c(bounds: Rect?) = Unit
}

object b_2 {
    @JvmField
    val a = Math.cos(Math.toRadians(45.0))

    @JvmStatic
    fun a(padding: Float, radius: Float, addCorner: Boolean): Float = if (addCorner) (padding * 1.5f + (1 - a) * radius).toFloat() else padding * 1.5f
}
