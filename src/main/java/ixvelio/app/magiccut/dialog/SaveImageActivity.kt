package ixvelio.app.magiccut.dialog

import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import ixvelio.app.magiccut.data.SaveImageResult
import kotlinx.parcelize.Parcelize

/** The screen that shows a saved image; BaseActivity.launchSaveImage opens it with "data". */
class SaveImageActivity : AppCompatActivity() {
    /** What the screen is opened with: the saved image and two texts. */
    @Parcelize
    data class SaveData(val result: SaveImageResult, val title: String, val message: String) : Parcelable
}
