package ixvelio.app.magiccut.screen.premium

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import ixvelio.app.magiccut.R

/** The premium plan screen, opened with the "source" that asked for it; its own work fills it. */
class PremiumPlanActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { setText(R.string.premium_title) })
    }
}
