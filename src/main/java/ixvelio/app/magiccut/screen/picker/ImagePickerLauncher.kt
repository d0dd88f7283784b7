/*
 * Wraps a GET_CONTENT request for any image type in a chooser titled with insert_gallery, and
 * starts it through a launcher the caller registered.
 */
package ixvelio.app.magiccut.screen.picker

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import ixvelio.app.magiccut.R

/** Opens the system picker of [activity] for an image; the launcher's result holds the picked Uri as its data. */
class ImagePickerLauncher(private val activity: ComponentActivity) {
    /**
     * The launcher must take an Intent, as StartActivityForResult does, and the pick arrives in
     * that launcher's callback.
     */
    fun launch(launcher: ActivityResultLauncher<Intent>) =
        launcher.launch(Intent.createChooser(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), activity.getString(R.string.insert_gallery)))
}
