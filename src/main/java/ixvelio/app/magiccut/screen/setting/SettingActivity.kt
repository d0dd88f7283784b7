/*
 * Shows a single TextView holding the settings title as the whole screen content, built in code
 * with no layout file.
 */
package ixvelio.app.magiccut.screen.setting

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import ixvelio.app.magiccut.R

/** The settings screen that the home screen opens. */
class SettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { setText(R.string.setting_title) })
    }
}
