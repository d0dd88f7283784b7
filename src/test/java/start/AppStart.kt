/*
 * Produces a screenshot of the first screen rather than checking anything. At w411dp-h891dp and
 * xhdpi, which is twice the base density, the screen is 822 by 1782 pixels.
 */
package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.io.File
import java.time.Duration
import network.TestNetwork
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README "Start"), not a test: runs the app in Robolectric, its host. It starts the
 * stand-in server, gives the app's client the stand-in hosts, starts the activity that the manifest
 * names MAIN/LAUNCHER as a launcher would, lets it settle and saves the window as target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        TestNetwork.client()
        loadKoinModules(module { single { TestNetwork.api() } })
        val app = TestNetwork.app
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single fails unless the manifest names exactly one launcher activity.
        val entry = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        val intent = Intent(launcher).setClassName(entry.packageName, entry.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The class is loaded by name, so whatever activity the manifest names is started;
        // asSubclass fails if it is not an Activity.
        val activity = Robolectric.buildActivity(Class.forName(entry.name).asSubclass(Activity::class.java), intent).setup().get()
        repeat(60) {
            // The 60 rounds advance the looper clock 6 seconds in all, with about 3 seconds of
            // real sleep for work on other threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        val window = activity.window.decorView
        val screenshot = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(screenshot))
        // The path is relative, so the file goes under the working directory; the target folder
        // must already exist, or opening the stream throws.
        File("target/start.png").outputStream().use { screenshot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Started ${entry.name}; screenshot: target/start.png")
    }
}
