/*
 * Small editor helpers: checks for a layer with no shadow or outline, and a status bar coloured
 * from a resource.
 */
package ext

import android.app.Activity
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow

fun LayerShadow.isNone(): Boolean = this == LayerShadow.None

/** Whether there is no outline (none set, or None). */
fun LayerOutline?.isNone(): Boolean = this == null || this == LayerOutline.None

fun Activity.setStatusBarColor(@ColorRes color: Int) {
    // Resolves the colour resource id to its colour value first.
    window.statusBarColor = ContextCompat.getColor(this, color)
}
