/*
 * Checks how the editor saves and exits. It reads the PNG written through the content resolver
 * with its pixels and media row, and checks that the result screen starts once and that a failed
 * write stays unsaved. It also checks that colour backgrounds and graphic tints look the same in
 * the preview and the saved file. Finally it covers the back-press prompt and the draft kept in
 * shared preferences on pause. Editor.save registers the stream for the image URI ending in /1, so
 * pixels are decoded from exactly what the editor wrote.
 */
package ixvelio.app.magiccut.screen.editor

import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import dialogs.AlertDialogFragment
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.data.template.Background
import ixvelio.app.magiccut.data.template.Concept
import ixvelio.app.magiccut.data.template.ConceptImage
import ixvelio.app.magiccut.data.template.Point
import ixvelio.app.magiccut.data.template.Position
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.dialog.SaveImageActivity
import ixvelio.app.magiccut.screen.editor.Editor.idle
import ixvelio.app.magiccut.screen.editor.Editor.image
import ixvelio.app.magiccut.screen.editor.Editor.localTemplate
import ixvelio.app.magiccut.screen.editor.Editor.open
import ixvelio.app.magiccut.screen.editor.Editor.option
import ixvelio.app.magiccut.screen.editor.Editor.png
import ixvelio.app.magiccut.screen.editor.Editor.save
import ixvelio.app.magiccut.screen.editor.Editor.shown
import network.TestNetwork
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** J21 saving to the gallery (the background and a graphic's colour as shown), leaving with unsaved work, and the draft. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LayerEditorSaveTest {
    @Test
    fun saveWritesTheComposedPngAndShowsIt() {
        val activity = open().get()
        val uri = Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1")

        // The template's size; the red background, the blue square in the middle, the green text below.
        val bitmap = activity.save()
        assertEquals(1080, bitmap.width)
        assertEquals(1080, bitmap.height)
        assertEquals(Color.RED, bitmap.getPixel(20, 20))
        // The 540 px square centred on 1080 spans 270 to 810, so (540, 540) is inside it and (540,
        // 200) is above it on the red background.
        assertEquals(Color.BLUE, bitmap.getPixel(540, 540))
        assertEquals(Color.RED, bitmap.getPixel(540, 200))
        // Row 972 is 0.9 * 1080, the text's centre. At least one pixel there must be strongly
        // green with little red.
        assertTrue((0 until 1080).any { Color.green(bitmap.getPixel(it, 972)) > 200 && Color.red(bitmap.getPixel(it, 972)) < 100 })
        val values = shadowOf(activity.contentResolver).insertStatements.single().contentValues
        // The media row's folder and MIME type are taken from the single insert.
        assertEquals("Pictures/MagicCut", values.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        assertEquals("image/png", values.getAsString(MediaStore.Images.Media.MIME_TYPE))

        // The saved picture's screen, once.
        val shown = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(SaveImageActivity::class.java.name, shown.component!!.className)
        assertEquals(uri, shown.getParcelableExtra<SaveImageActivity.SaveData>("data")!!.result.uri)
        // A second poll finds nothing, so the result screen was started only once.
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)
        val screen = Robolectric.buildActivity(SaveImageActivity::class.java, shown).setup().get()
        assertEquals(activity.getString(R.string.save_image_title), screen.requireViewById<TextView>(R.id.save_image_title).text)
        // A successful write leaves the editor in the saved state.
        assertTrue(activity.viewModel.isSaved())
    }

    @Test
    fun aFailedWriteIsNotReportedAsSaved() {
        val activity = open().get()
        val full = object : java.io.OutputStream() {
            // Every byte written fails, so the save cannot complete.
            override fun write(b: Int) = throw java.io.IOException("disk full")
        }
        shadowOf(activity.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), full)
        activity.requireViewById<View>(R.id.save).performClick()
        // Any dialog fragment counts as the failure being shown.
        Editor.waitFor { activity.supportFragmentManager.fragments.any { it is androidx.fragment.app.DialogFragment } }
        assertEquals(null, activity.viewModel.saveState.value)
        // No update statement means the inserted row was never changed after the failed write.
        assertTrue(shadowOf(activity.contentResolver).updateStatements.isEmpty())
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun colourBackgroundFillsACanvasThatIsNotSquare() {
        val activity = open(localTemplate().copy(aspectRatio = AspectRatio(1080, 1350), background = Background(color = "#203040"))).get()
        // A 1080 x 1350 template with a plain colour; the preview's top corner already shows that
        // colour.
        assertEquals(0xFF203040.toInt(), activity.shown().getPixel(1, 1))
        val saved = activity.save()
        assertEquals(1350, saved.height)
        // Row 1348 lies near the bottom of the 1350 px image, so the colour fills the full height
        // and not just a square.
        assertEquals(0xFF203040.toInt(), saved.getPixel(1, 1348))
    }

    @Test
    fun graphicIsDrawnInItsColour() {
        val graphic = Concept(image = ConceptImage(png("white.png", Color.WHITE).path, width = 540f), position = Position(center = Point(0.5f, 0.5f)), isGraphic = true, color = "#FF8800")
        val activity = open(localTemplate().copy(concepts = listOf(graphic))).get()
        // Inside the graphic, above its "tap to replace" hint.
        val shown = activity.shown()
        // The 540 px graphic centred on a square spans 0.25 to 0.75 of the width. The point at 0.3
        // of the width, 0.2 of the width above the centre, is inside the graphic.
        assertEquals(0xFFFF8800.toInt(), shown.getPixel(shown.width * 3 / 10, shown.height / 2 - shown.width / 5))
        // 0.3 * 1080 = 324, inside 270 to 810 on both axes.
        assertEquals(0xFFFF8800.toInt(), activity.save().getPixel(324, 324))
    }

    @Test
    fun backAsksFirstWithUnsavedWorkAndPauseKeepsADraft() {
        val untouched = open().get()
        untouched.onBackPressed()
        // With nothing changed, back closes the editor at once.
        assertTrue(untouched.isFinishing)

        val controller = open()
        val activity = controller.get()
        activity.onLayerMenuAction(option(R.id.option_duplicate), activity.image())
        assertFalse(activity.viewModel.isSaved())
        activity.onBackPressed()
        idle()
        // The duplicate made the work unsaved, so back shows a dialog instead of finishing.
        assertFalse(activity.isFinishing)
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().single()
        assertEquals(activity.getString(R.string.popup_back_title), dialog.title)

        controller.pause()
        idle()
        // Pausing writes the draft as JSON under CACHE_TEMPLATE in the snap_edit preferences.
        val json = TestNetwork.app.getSharedPreferences("snap_edit", 0).getString("CACHE_TEMPLATE", null)
        val draft = Gson().fromJson(json, Template::class.java)
        assertEquals(3, draft.concepts.size)
        // The last concept is the copy at 0.5 + 0.05.
        assertEquals(0.55f, draft.concepts.last().position.center.x, 1e-4f)
        // The copy keeps the original's uri, so the path of image(), which is now the copy,
        // matches the first concept's originPath.
        assertEquals(activity.image().uri.path, draft.concepts.first().image!!.originPath)
        assertEquals("#FF0000", draft.background.color)
        // Confirming the dialog's OK button finishes the activity.
        dialog.requireView().requireViewById<View>(R.id.btn_alert_ok).performClick()
        assertTrue(activity.isFinishing)
    }
}
