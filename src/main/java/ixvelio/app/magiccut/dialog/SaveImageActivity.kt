/*
 * Shows a saved picture with a title and a message, all read from the Parcelable SaveData extra
 * "data". Tapping done closes the screen.
 */
package ixvelio.app.magiccut.dialog

import android.os.Bundle
import android.os.Parcelable
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import coil.load
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.SaveImageResult
import kotlinx.parcelize.Parcelize

/** The screen that shows a saved image; BaseActivity.launchSaveImage opens it with "data". */
class SaveImageActivity : AppCompatActivity() {
    /** What the screen is opened with: the saved image and two texts. */
    @Parcelize
    data class SaveData(val result: SaveImageResult, val title: String, val message: String) : Parcelable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_save_image)
        // With no extra there is nothing to show, so the screen closes at once. finish() returns
        // Unit, which lets it stand as the elvis result.
        val data = intent.getParcelableExtra<SaveData>("data") ?: return finish()
        // Coil loads previewUri, not uri, into the preview asynchronously.
        requireViewById<ImageView>(R.id.save_image_preview).load(data.result.previewUri)
        // An empty title is replaced by the default string resource, and the message on the next
        // line works the same way.
        requireViewById<TextView>(R.id.save_image_title).text = data.title.ifEmpty { getString(R.string.save_image_title) }
        requireViewById<TextView>(R.id.save_image_message).text = data.message.ifEmpty { getString(R.string.save_image_message) }
        // Done only finishes the activity and returns no result.
        requireViewById<android.view.View>(R.id.save_image_done).setOnClickListener { finish() }
    }
}
