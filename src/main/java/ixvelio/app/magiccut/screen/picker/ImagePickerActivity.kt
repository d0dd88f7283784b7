/*
 * Lets a caller pick an image through this activity. On first creation it launches the system
 * chooser, and when that returns it passes on the picked Uri as an OK result, or leaves the result
 * cancelled, and finishes.
 */
package ixvelio.app.magiccut.screen.picker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

/** Picks an image through the system picker and returns its Uri as the result's data (cancelled when none is picked). */
class ImagePickerActivity : AppCompatActivity() {
    /**
     * Registered while the activity is being constructed, as the Activity Result API requires
     * before the activity starts.
     */
    private val picker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = result.data?.data
        if (result.resultCode == Activity.RESULT_OK && uri != null) setResult(Activity.RESULT_OK, Intent().setData(uri))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launches only on first creation. After recreation the result of the earlier launch still
        // arrives through picker.
        if (savedInstanceState == null) ImagePickerLauncher(this).launch(picker)
    }
}
