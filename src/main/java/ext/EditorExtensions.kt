package ext

import android.app.Activity
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow

fun LayerShadow.isNone(): Boolean = this == LayerShadow.None

fun Activity.setStatusBarColor(@ColorRes color: Int) {
    window.statusBarColor = ContextCompat.getColor(this, color)
}
