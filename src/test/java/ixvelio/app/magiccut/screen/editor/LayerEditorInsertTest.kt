/*
 * Drives the editor's insert flows end to end. It covers graphics and stock photos from the insert
 * sheet, a gallery image returned through a chooser result, text from the add-text dialog, and
 * background colours and images from the background sheet. Each step checks layer counts, bitmap
 * pixels and undo. The second test makes a round trip through ResizeActivity: it builds the
 * activity from the intent the editor started, feeds its result back, and checks how fill and fit
 * move and scale the layers.
 */
package ixvelio.app.magiccut.screen.editor

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import insertlayer.BackgroundBottomSheet
import insertlayer.InsertLayerBottomSheet
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.editor.Editor.idle
import ixvelio.app.magiccut.screen.editor.Editor.image
import ixvelio.app.magiccut.screen.editor.Editor.open
import ixvelio.app.magiccut.screen.editor.Editor.png
import ixvelio.app.magiccut.screen.editor.Editor.text
import ixvelio.app.magiccut.screen.editor.Editor.view
import ixvelio.app.magiccut.screen.editor.Editor.waitFor
import ixvelio.app.magiccut.screen.editor.addtext.AddTextDialogFragment
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.magiccut.screen.editor.resize.ResizeActivity
import ixvelio.app.magiccut.screen.editor.resize.ResizeAspectItemView
import network.TestNetwork
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** J18 inserting layers and changing the background, J20 resizing the canvas. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LayerEditorInsertTest {
    private fun LayerEditorActivity.insertSheet(): InsertLayerBottomSheet {
        // If earlier sheets are still attached, last() picks the one this click added.
        requireViewById<View>(R.id.menu_insert).performClick()
        idle()
        return supportFragmentManager.fragments.filterIsInstance<InsertLayerBottomSheet>().last()
    }

    /** Clicks the category labelled [category] in [sheet], then its image [url]. */
    private fun pick(sheet: View, category: String, url: String) {
        val labels = ArrayList<View>()
        // findViewsWithText fills labels in place. The test polls because the category may not be
        // shown at first.
        waitFor { labels.apply { sheet.findViewsWithText(this, category, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        labels.first().performClick()
        // Images in the sheet are tagged with their URL, so the tag identifies which one to click.
        waitFor { sheet.findViewWithTag<View>(url) != null }
        sheet.findViewWithTag<View>(url).performClick()
    }

    @Test
    fun insertGraphicStockPhotoGalleryImageTextAndBackground() {
        TestNetwork.client()
        // The extra single definition returns TestNetwork.api(). It is loaded before the activity
        // is created, so the editor resolves it from the start.
        loadKoinModules(module { single { TestNetwork.api() } })
        val activity = open().get()
        val layers = { activity.getLayerItems().size }

        pick(activity.insertSheet().requireView(), "Tags", "file:///android_asset/graphics/tags/new_tag_01.png")
        // New layers go to index 0. Three layers means one was added to the template's two, and
        // its bitmap must also be decoded.
        waitFor { layers() == 3 && activity.view(activity.getLayerItems()[0].layerId)?.getMainView()?.sourceBitmap != null }
        val graphic = activity.getLayerItems()[0] as EditorMenuImageItem
        // The layer points into editor_session storage, not at the asset URL that was clicked.
        assertTrue(graphic.uri.path!!.contains("editor_session"))
        // The colour comes from the decoded source bitmap, not from the drawn view.
        assertEquals(Color.rgb(255, 152, 0), activity.view(graphic.layerId)!!.getMainView().sourceBitmap!!.getPixel(10, 10))

        val sheet = activity.insertSheet()
        val photo = TestNetwork.base + "stock/forest.png"
        waitFor { sheet.view?.findViewWithTag<View>(photo) != null }
        sheet.requireView().findViewWithTag<View>(photo).performClick()
        waitFor { layers() == 4 }
        // A stock photo inserted this way is titled "Unsplash".
        assertEquals("Unsplash", (activity.getLayerItems()[0] as EditorMenuImageItem).title)

        activity.insertSheet().requireView().requireViewById<View>(R.id.insert_gallery).performClick()
        // The gallery button starts a chooser for a result. The green PNG's file URI is then
        // delivered back as if it had been picked.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png("green.png", Color.GREEN))))
        waitFor { layers() == 5 }

        activity.requireViewById<View>(R.id.menu_add_text).performClick()
        idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AddTextDialogFragment>().single().dialog as AlertDialog
        dialog.requireViewById<EditText>(R.id.add_text_input).setText("New")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("New", (activity.getLayerItems()[0] as EditorMenuTextItem).textItem.text)
        // Every insert is recorded: undo takes the text away again.
        assertEquals(4, activity.viewModel.undoRedoManager.undoStack.size)
        activity.viewModel.undo()
        idle()
        // Six layers before the undo, five after it.
        assertEquals(5, layers())

        // A tap 5 px inside the preview's bottom-left corner hits the background and opens the
        // background sheet.
        Editor.tapAt(activity, 5f, activity.getPreviewView().height - 5f)
        activity.supportFragmentManager.fragments.filterIsInstance<BackgroundBottomSheet>().single().requireView().findViewWithTag<View>("#4481F8").performClick()
        idle()
        assertEquals("#4481F8", activity.getLayerController().backgroundItem.color)
        activity.viewModel.undo()
        idle()
        // Undoing the colour change restores the template's red.
        assertEquals("#FF0000", activity.getLayerController().backgroundItem.color)

        // A background of a collection: the bundled image of "Gradient" (a space in its file name).
        Editor.tapAt(activity, 5f, activity.getPreviewView().height - 5f)
        pick(activity.supportFragmentManager.fragments.filterIsInstance<BackgroundBottomSheet>().last().requireView(), "Gradient",
            "file:///android_asset/backgrounds/gradient/RB%20Gradient%20Background%20004.jpg")
        val background = { activity.getPreviewView().layerContainerView.backgroundView.getMainView().sourceBitmap }
        // Polls until the background view holds a bitmap 32 px wide, the width this test expects
        // once the image has loaded.
        waitFor { background()?.width == 32 }
        // The tolerance of 4 allows for small differences in decoding.
        assertEquals(0x7E.toFloat(), Color.red(background()!!.getPixel(5, 5)).toFloat(), 4f)
    }

    /** Resizes through ResizeActivity to the size called [name] with [type]'s radio button. */
    private fun resize(activity: LayerEditorActivity, name: String, type: Int) {
        activity.requireViewById<View>(R.id.menu_resize).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        val resize = Robolectric.buildActivity(ResizeActivity::class.java, started.intent).setup().get()
        idle()
        // Only rows the RecyclerView has attached are searched, so the wanted item must be among
        // them.
        resize.requireViewById<RecyclerView>(R.id.resize_list).children.filterIsInstance<ResizeAspectItemView>().first { it.item.id == name }.performClick()
        resize.requireViewById<RadioButton>(type).isChecked = true
        resize.requireViewById<View>(R.id.resize_apply).performClick()
        // The editor receives ResizeActivity's own result intent, just as a real return would
        // deliver it.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(resize).resultIntent)
        idle()
    }

    @Test
    fun resizeFillsOrFitsTheLayers() {
        val activity = open().get()
        val image = activity.view(activity.image().layerId)!!
        // Moving the image right of centre makes the horizontal shift from fill measurable.
        image.setTransform(image.transform.copy(centerX = 0.9f))
        val text = activity.view(activity.text().layerId)!!
        // FILL, square to story: the old canvas covers 1920 x 1920 of the new one.
        resize(activity, "resize_story", R.id.resize_fill)
        assertEquals("1080:1920", ((activity.getPreviewView().parent as View).layoutParams as ConstraintLayout.LayoutParams).dimensionRatio)
        // With fill, x offsets from the centre scale by 1920/1080: 0.5 + 0.4 * 1.7778 = 1.2111,
        // written as 0.9 + 0.4 * 0.7778.
        assertEquals(0.9f + 0.4f * 0.7778f, image.transform.centerX, 1e-3f)
        // Layers scale by the same 1920/1080 as the old canvas.
        assertEquals(1920f / 1080, image.transform.scaleX, 1e-3f)
        // The old height of 1920 equals the new height, so vertical positions stay the same.
        assertEquals(0.9f, text.transform.centerY, 1e-3f)
        // The new canvas is still 1080 wide.
        assertEquals(1080, image.transform.aspectWidth)
        // FIT, story to square: the old canvas fits in 607 x 1080, which gives the square back.
        resize(activity, "resize_square", R.id.resize_fit)
        // With fit, the old canvas becomes 607.5 wide, so 0.7111 * 607.5 / 1080 = 0.4 and the
        // centre returns to 0.9.
        assertEquals(0.9f, image.transform.centerX, 1e-3f)
        // The scale becomes 1.7778 * 607.5 / 1080 = 1. The wider tolerance allows for rounding to
        // 607 px.
        assertEquals(1f, image.transform.scaleX, 2e-3f)
        assertEquals(1080, activity.viewModel.aspectRatio.height)
    }
}
