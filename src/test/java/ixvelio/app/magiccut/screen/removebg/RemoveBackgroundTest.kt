/*
 * Drives background removal, the cutout editor and the crop screen under Robolectric with native
 * graphics, so bitmaps hold real pixels. Test images are small PNGs that png writes to the cache
 * directory, and the red block in photo gives every expected pixel and rect. Work that finishes on
 * other threads is awaited with waitFor, which idles the main looper between short sleeps. The
 * editor tests share editor(), which opens RemoveBackgroundActivity on the photo and a half mask.
 * They draw through stroke, which turns image points into view touches.
 */
package ixvelio.app.magiccut.screen.removebg

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImageView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dialogs.AlertDialogFragment
import dialogs.LoadingDialogFragment
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.removebg.crop.CropFragment
import ixvelio.app.magiccut.screen.removebg.customview.BrushImageView
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingBackgroundActivity
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import network.TestNetwork
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer
import status.Update
import java.io.File
import kotlin.math.hypot

/** Background removal, the cutout editor and the crop screen, started as the home screen starts them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemoveBackgroundTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = TestNetwork.clearRemoteConfig()

    private fun waitFor(what: String, done: () -> Boolean) {
        // Runs at most 1000 rounds of idling and then a 5 ms sleep, about 5 seconds of sleeping in
        // all, before failing with what. Idling first lets posted results land before each check.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(5)
        }
        fail("timed out: $what")
    }

    /** A 60x40 PNG: white with a red block at x 20-39, y 10-29. */
    private fun photo(): Uri = png("photo.png", 60, 40) { x, y -> if (x in 20..39 && y in 10..29) Color.RED else Color.WHITE }

    /**
     * Sets every pixel from color, then writes the bitmap as lossless PNG to the cache directory.
     * The same name overwrites the earlier file, so each call of photo or editor rewrites it.
     */
    private fun png(name: String, width: Int, height: Int, color: (Int, Int) -> Int): Uri {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (y in 0 until height) for (x in 0 until width) bitmap.setPixel(x, y, color(x, y))
        val file = File(app.cacheDir, name).apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        return Uri.fromFile(file)
    }

    private fun decode(uri: Uri): Bitmap = File(uri.path!!).inputStream().use(BitmapFactory::decodeStream)

    @Test
    fun removalSendsThePhotoAndReturnsTheCutoutElseOffersRetry() {
        // The server accepts only tokens signed with the app's own api_key string.
        StandInServer.start(TestNetwork.base, app.getString(R.string.api_key))
        // A key the server does not know: the call fails, even after the token is renewed.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("KEY_API_KEY" to "b3KrZFJud3Y3HH7cUFCjhWX5uW02h34nSye9OGNcIQDiVFC7Ypl="))
        val intent = Intent(app, RemovingBackgroundActivity::class.java).setData(photo())
        val activity = Robolectric.buildActivity(RemovingBackgroundActivity::class.java, intent).setup().get()
        val retry = activity.findViewById<View>(R.id.btnRetry)!!
        // A failure shows retry, hides the progress and keeps the activity open for another try.
        waitFor("the error") { retry.visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.removebg_failed), activity.findViewById<TextView>(R.id.message)!!.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress)!!.visibility)
        assertFalse(activity.isFinishing)

        // Back to the app's key, so the retry on the same activity succeeds.
        TestNetwork.clearRemoteConfig()
        retry.performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.progress)!!.visibility)
        // Success finishes the activity with RESULT_OK and a RemovingImageData extra named data.
        waitFor("the cutout") { activity.isFinishing }
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val data = result.getParcelableExtra<RemovingImageData>("data")!!
        // (25, 15) lies inside the red block, so originUri holds the photo.
        assertEquals(Color.RED, decode(data.originUri).getPixel(25, 15))
        assertEquals(Rect(0, 0, 60, 40), data.imageRect)
        // The object's bounds, from the mask: the red block.
        assertEquals(Rect(20, 10, 40, 30), data.objectRect)
    }

    /** The editor opened with the photo and a mask keeping its left half. */
    private fun editor(): Pair<RemoveBackgroundActivity, RemoveBackgroundMainEditorFragment> {
        // White at x 0-29 and black at x 30-59; the one file is passed for all three mask URIs.
        val mask = png("mask.png", 60, 40) { x, _ -> if (x < 30) Color.WHITE else Color.BLACK }
        // Its rects are the whole 60x40 photo and the kept left half, 30 wide.
        val data = RemovingImageData(photo(), mask, mask, mask, null, Rect(0, 0, 60, 40), Rect(0, 0, 30, 40))
        val intent = Intent(app, RemoveBackgroundActivity::class.java).putExtra("data", data)
        val activity = Robolectric.buildActivity(RemoveBackgroundActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as RemoveBackgroundMainEditorFragment
        // The brush view must have its mask before any test reads or draws on it.
        waitFor("the cutout") { brushView(fragment).mask != null }
        return activity to fragment
    }

    private fun brushView(fragment: RemoveBackgroundMainEditorFragment): BrushImageView = fragment.binding!!.vSnapPad.binding.brushView

    /** Draws with the brush from one image point to another. */
    private fun stroke(view: BrushImageView, x0: Float, y0: Float, x1: Float, y1: Float) {
        val image = view.bitmap!!
        // The image is fitted inside the view, keeping its ratio, and centered, so an image point
        // maps to point × scale plus the offset. For a 600x600 view and the 60x40 photo, scale is
        // min(10, 15) = 10, dx is 0 and dy is (600 − 400) / 2 = 100.
        val scale = minOf(view.width / image.width.toFloat(), view.height / image.height.toFloat())
        val dx = (view.width - image.width * scale) / 2
        val dy = (view.height - image.height * scale) / 2
        val time = SystemClock.uptimeMillis()
        // All four events share one time: a down at the start, moves at the middle and the end,
        // and an up at the end.
        for ((action, t) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 0.5f, MotionEvent.ACTION_MOVE to 1f, MotionEvent.ACTION_UP to 1f)) {
            val x = (x0 + (x1 - x0) * t) * scale + dx
            val y = (y0 + (y1 - y0) * t) * scale + dy
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
    }

    /**
     * Reads the 60x40 mask in row-major order, so index y × 60 + x; for example, 20 × 60 + 10 is x
     * 10, y 20.
     */
    private fun alphas(view: BrushImageView) = IntArray(60 * 40) { Color.alpha(view.mask!!.getPixel(it % 60, it / 60)) }

    /** The distance of each pixel whose mask alpha differs from the stroke along row, x 5 to 55. */
    private fun changed(before: IntArray, after: IntArray, row: Int) = before.indices.filter { before[it] != after[it] }.map {
        // Each pixel is measured from its center. The horizontal part is 0 between x 5 and 55 and
        // the gap to the nearer end outside that span, which gives the distance to the stroke
        // segment. For pixel x 2, y 22 on row 20 this is hypot(2.5, 2.5) ≈ 3.5.
        val x = it % 60 + 0.5
        hypot(maxOf(5 - x, 0.0, x - 55), it / 60 + 0.5 - row)
    }

    @Test
    fun brushErasesAndRestoresAlongItsPathUndoRedoPreviewAndSave() {
        val (activity, fragment) = editor()
        val view = brushView(fragment)
        val binding = fragment.binding!!
        // Nothing blocks the editor, and nothing can be undone before the first stroke.
        assertEquals(View.GONE, binding.blockView.visibility)
        assertFalse(binding.undo.isEnabled)
        val start = alphas(view)
        // On row 20, x 10 is in the kept half and x 45 in the clear half.
        assertEquals(255, start[20 * 60 + 10])
        assertEquals(0, start[20 * 60 + 45])

        // With no tab chosen, the brush erases.
        stroke(view, 5f, 20f, 55f, 20f)
        val erased = alphas(view)
        assertEquals(0, erased[20 * 60 + 10])
        // Only the kept half changes, and only within the brush's reach of its path.
        val reach = view.brushRadius + 1.5
        assertTrue(changed(start, erased, 20).all { it <= reach })
        assertTrue(changed(start, erased, 20).isNotEmpty())
        assertTrue(start.indices.filter { start[it] != erased[it] }.all { it % 60 < 30 })
        assertTrue(binding.undo.isEnabled)

        // Undo and redo bring back the exact alpha arrays, compared pixel by pixel.
        binding.undo.performClick()
        assertTrue(alphas(view).contentEquals(start))
        assertTrue(binding.redo.isEnabled)
        binding.redo.performClick()
        assertTrue(alphas(view).contentEquals(erased))

        // Tab 1 makes the brush restore; on row 32, only the right half was clear.
        binding.tabLayout.getTabAt(1)!!.select()
        stroke(view, 5f, 32f, 55f, 32f)
        val restored = alphas(view)
        assertEquals(255, restored[32 * 60 + 45])
        assertTrue(changed(erased, restored, 32).all { it <= reach })
        assertTrue(erased.indices.filter { erased[it] != restored[it] }.all { it % 60 >= 30 })

        // Held, the preview shows the photo where the cutout is clear.
        fun shown(): Bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        // The pixel just right of the view's center maps to about image x 30, y 20, which is clear
        // in the cutout and inside the photo's red block. So it is transparent until the preview
        // is held, red while it is held, and transparent again on release.
        val corner = view.width / 2 + 1
        val middle = view.height / 2
        assertEquals(0, Color.alpha(shown().getPixel(corner, middle)))
        val time = SystemClock.uptimeMillis()
        binding.preview.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(Color.RED, shown().getPixel(corner, middle))
        binding.preview.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals(0, Color.alpha(shown().getPixel(corner, middle)))

        // Save finishes with RESULT_OK and puts the saved image's URI in the result's data.
        binding.save.performClick()
        waitFor("the result") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val saved = decode(shadowOf(activity).resultIntent.data!!)
        // Traced in image pixels: (10, 20) was erased by the first stroke, and (10, 5) is kept by
        // the mask and white in the photo. (45, 32) is white and was restored by the second
        // stroke, and (45, 5) was never kept.
        assertEquals(0, Color.alpha(saved.getPixel(10, 20)))
        assertEquals(Color.WHITE, saved.getPixel(10, 5))
        assertEquals(Color.WHITE, saved.getPixel(45, 32))
        assertEquals(0, Color.alpha(saved.getPixel(45, 5)))
    }

    @Test
    fun backLeavesAtOnceWithoutHistoryAndAsksWithIt() {
        val (activity, fragment) = editor()
        // With no history, back finishes at once without asking.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)

        val (other, otherFragment) = editor()
        stroke(brushView(otherFragment), 5f, 20f, 55f, 20f)
        // After a stroke, back opens an alert instead, and idling lets its fragment be added.
        other.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(other.isFinishing)
        val dialog = other.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().single()
        assertEquals(app.getString(R.string.popup_back_body), dialog.message)
        dialog.requireView().findViewById<View>(R.id.btn_alert_ok)!!.performClick()
        assertTrue(other.isFinishing)
    }

    @Test
    fun cropTakesTheRatiosWindowAndUndoGoesBackToTheWholePhoto() {
        val (activity, fragment) = editor()
        // The crop screen replaces the editor in R.id.container and gets the original photo's path
        // as bitmapPath.
        fragment.binding!!.btnCrop.performClick()
        waitFor("the crop screen") { activity.supportFragmentManager.findFragmentById(R.id.container) is CropFragment }
        val crop = activity.supportFragmentManager.findFragmentById(R.id.container) as CropFragment
        val args = crop.requireArguments()
        assertEquals(fragment.shareViewModel.editorState.value.originalPath, args.getString("bitmapPath"))
        val cropView = crop.requireView().findViewById<CropImageView>(R.id.cropImageView)!!
        assertEquals(Rect(0, 0, 60, 40), cropView.cropRect)

        val ratios = crop.requireView().findViewById<RecyclerView>(R.id.rcvRatio)!!
        waitFor("the ratios") { ratios.childCount > 1 }
        fun choose(name: String) = (0 until ratios.childCount).map { ratios.getChildAt(it) as TextView }.single { it.text == name }.performClick()
        // Each ratio fills the full 40 height and is centered in the 60 width: 3:4 is 30 wide, x
        // 15 to 45, and 1:1 is 40 wide, x 10 to 50.
        choose("3:4")
        assertEquals(Rect(15, 0, 45, 40), cropView.cropRect)
        choose("1:1")
        assertEquals(Rect(10, 0, 50, 40), cropView.cropRect)
        crop.requireView().findViewById<View>(R.id.done)!!.performClick()

        // Done applies the crop; the cropped bitmap is 40 wide, which is what the wait looks for.
        waitFor("the cropped cutout") { fragment.mainViewModel.viewState.value.bitmap?.width == 40 }
        val editorFragment = activity.supportFragmentManager.findFragmentById(R.id.container) as RemoveBackgroundMainEditorFragment
        val state = editorFragment.mainViewModel.viewState.value
        assertEquals(Rect(10, 0, 50, 40), state.bounds)
        assertEquals(40, state.mask!!.height)
        // The cropped mask: the photo's columns 10-29 kept, 30-49 not.
        assertEquals(255, Color.alpha(state.mask!!.getPixel(5, 20)))
        assertEquals(0, Color.alpha(state.mask!!.getPixel(25, 20)))
        // The crop is one undo step; undoing it brings back the 60 wide photo and moves the step
        // to redo.
        assertEquals(1, editorFragment.editorViewModel.maskHistory.undoStack.size)

        editorFragment.binding!!.undo.performClick()
        waitFor("the whole photo") { editorFragment.mainViewModel.viewState.value.bitmap?.width == 60 }
        assertEquals(1, editorFragment.editorViewModel.maskHistory.redoStack.size)
    }

    @Test
    fun anUpdateBlocksTheEditorWithItsMessageUntilItEnds() {
        val (activity, fragment) = editor()
        // An Update blocks the editor and shows a loading dialog, while retry stays hidden.
        fragment.mainViewModel.updateState.value = Update(R.string.removebg_loading)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, fragment.binding!!.blockView.visibility)
        assertEquals(View.GONE, fragment.binding!!.btnRetry.visibility)
        val loading = activity.supportFragmentManager.fragments.filterIsInstance<LoadingDialogFragment>().single()
        assertTrue(loading.dialog!!.isShowing)

        fragment.mainViewModel.updateState.value = null
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, fragment.binding!!.blockView.visibility)
        // On null the block and the dialog go away; the check also passes once the dialog itself
        // is gone.
        assertFalse(loading.dialog?.isShowing == true)
    }
}
