/*
 * Helpers shared by the editor tests. They write one-colour PNGs to the app cache, build a local
 * template from them and launch LayerEditorActivity through Robolectric. They then run the main
 * looper until the layers are loaded and laid out. Extension functions find layer items and their
 * views, render the preview to a bitmap, save through the Save button into a registered stream,
 * and dispatch taps on the preview. Posted work only runs when the main looper is idled, so every
 * interaction must be followed by idle or waitFor before its effect is checked.
 */
package ixvelio.app.magiccut.screen.editor

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.data.template.Background
import ixvelio.app.magiccut.data.template.Concept
import ixvelio.app.magiccut.data.template.ConceptImage
import ixvelio.app.magiccut.data.template.ConceptText
import ixvelio.app.magiccut.data.template.Point
import ixvelio.app.magiccut.data.template.Position
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import layerview.LayerView
import network.TestNetwork
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Opening the editor as the app does, and driving it. */
object Editor {
    /**
     * Advances the main looper's clock by ms (50 by default) and runs whatever falls due in that
     * time, including delayed posts.
     */
    fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Idles the main looper until [done] holds (background work included). */
    fun waitFor(done: () -> Boolean) {
        // At most 200 rounds, each of 50 ms looper time plus a 10 ms real sleep, so that other
        // threads get real time. If done never holds, the test fails.
        repeat(200) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    /** A 100 x 100 PNG file of one colour. */
    fun png(name: String, color: Int): File = File(TestNetwork.app.cacheDir, name).apply {
        // PNG is lossless, so every pixel of the file decodes to exactly the erased colour.
        outputStream().use { Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** A 1080 x 1080 template: red background, a blue square (half the width, centred), a green text below it. */
    fun localTemplate() = Template(
        id = "local",
        aspectRatio = AspectRatio(1080, 1080),
        background = Background(color = "#FF0000"),
        concepts = listOf(
            Concept(image = ConceptImage(png("blue.png", Color.BLUE).path, width = 540f), position = Position(center = Point(0.5f, 0.5f))),
            Concept(text = ConceptText(400f, "Hi", "#00FF00"), position = Position(center = Point(0.5f, 0.9f))),
        ),
    )

    fun open(template: Template = localTemplate()): ActivityController<LayerEditorActivity> {
        val intent = Intent(TestNetwork.app, LayerEditorActivity::class.java).putExtra("data", template)
        val controller = Robolectric.buildActivity(LayerEditorActivity::class.java, intent).setup()
        val activity = controller.get()
        // Ready only when three things hold: every concept has a layer item, the first image layer
        // has decoded its source bitmap, and every layer view has been laid out with a non-zero
        // width. A template without an image layer never meets the second condition and ends in
        // "timed out".
        waitFor {
            activity.getLayerItems().size == template.concepts.size && activity.imageView()?.getMainView()?.sourceBitmap != null &&
                activity.getLayerItems().all { activity.view(it.layerId)!!.let { view -> !view.isLayoutRequested && view.width > 0 } }
        }
        return controller
    }

    /** The canvas as the screen shows it. */
    fun LayerEditorActivity.shown(): Bitmap = getPreviewView().layerContainerView.let { canvas ->
        Bitmap.createBitmap(canvas.width, canvas.height, Bitmap.Config.ARGB_8888).also { canvas.draw(Canvas(it)) }
    }

    /** Taps Save and returns the PNG written to the gallery, decoded. */
    fun LayerEditorActivity.save(): Bitmap {
        val png = ByteArrayOutputStream()
        // The shadow resolver hands this stream to whatever writes to the image URI ending in /1,
        // so the save's bytes land in png.
        shadowOf(contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), png)
        requireViewById<View>(R.id.save).performClick()
        // saveState gains a value once the save finishes. The extra idle then runs any work posted
        // after that point.
        waitFor { viewModel.saveState.value != null }
        idle()
        // If nothing decodable was written, the decode gives null, which fails at this non-null
        // return type.
        return BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size())
    }

    /**
     * The first image item in the list order; this throws when there is no image layer.
     */
    fun LayerEditorActivity.image() = getLayerItems().filterIsInstance<EditorMenuImageItem>().first()

    fun LayerEditorActivity.text() = getLayerItems().filterIsInstance<EditorMenuTextItem>().first()

    /**
     * Layer views carry their layerId as view id. The lookup gives null once the layer has been
     * removed from the container.
     */
    fun LayerEditorActivity.view(id: Int): LayerView? = getPreviewView().layerContainerView.findViewById(id)

    /**
     * Unlike image(), this gives null instead of throwing when there is no image layer, which lets
     * open() keep polling.
     */
    fun LayerEditorActivity.imageView() = getLayerItems().filterIsInstance<EditorMenuImageItem>().firstOrNull()?.let { view(it.layerId) }

    /** The editor's views, found again. */
    fun LayerEditorActivity.binding() = databinding.ActivityLayerEditorBinding(window.decorView)

    /**
     * A detached view with only its id set. It is passed as the clicked option to handlers that
     * take a View.
     */
    fun option(id: Int) = View(TestNetwork.app).apply { this.id = id }

    /** Taps ([times] 1) or double taps (2) the preview at the centre of [view]. */
    fun tap(activity: LayerEditorActivity, view: View, times: Int = 1) =
        tapAt(activity, view.left + view.width / 2f, view.top + view.height / 2f, times)

    /**
     * x and y go to the preview unchanged, so they must be in the preview's own coordinates.
     */
    fun tapAt(activity: LayerEditorActivity, x: Float, y: Float, times: Int = 1) {
        val preview = activity.getPreviewView()
        // Each tap sends DOWN and UP at the same point and time, then 100 ms of looper time, so
        // two taps arrive 100 ms apart.
        repeat(times) {
            val now = SystemClock.uptimeMillis()
            preview.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
            preview.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0))
            idle(100)
        }
        // The closing 400 ms lets delayed touch handling run before the caller checks the result.
        idle(400)
    }
}
