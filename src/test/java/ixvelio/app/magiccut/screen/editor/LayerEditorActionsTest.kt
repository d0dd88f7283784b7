/*
 * Runs layer menu actions on the editor's image layer and checks each one against the view model's
 * undo and redo stacks. Each test opens a fresh editor on the two-layer local template. It then
 * either calls onLayerMenuAction with a bare option view or clicks sub-menu buttons and sliders,
 * and idles after each step. checkUndoRedo pairs an action with a predicate on the resulting
 * state. It requires exactly one new undo entry, the state gone after undo with the redo button
 * enabled, and the state back after redo.
 */
package ixvelio.app.magiccut.screen.editor

import android.view.MotionEvent
import android.view.View
import android.widget.Button
import com.google.android.material.slider.Slider
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.editor.Editor.binding
import ixvelio.app.magiccut.screen.editor.Editor.idle
import ixvelio.app.magiccut.screen.editor.Editor.image
import ixvelio.app.magiccut.screen.editor.Editor.open
import ixvelio.app.magiccut.screen.editor.Editor.option
import ixvelio.app.magiccut.screen.editor.Editor.view
import ixvelio.app.magiccut.screen.editor.Editor.waitFor
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.editor.main.menu.forOption
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuView
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow
import ixvelio.app.magiccut.screen.editor.main.preview.layer.LayerImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** J17 layer actions with J19 undo and redo: each action, undone and redone. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LayerEditorActionsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own editor.
     */
    private val activity: LayerEditorActivity = open().get()
    /**
     * These are getters, so they follow whichever image item is first at the moment. After a
     * duplicate, that is the copy.
     */
    private val id get() = activity.image().layerId
    private val layerView get() = activity.view(id)!!

    /**
     * The id reaches the handler both as the option view and through forOption on the current
     * image item. One idle follows.
     */
    private fun act(option: Int) = activity.onLayerMenuAction(option(option), activity.image().forOption(option)).also { idle() }

    /** Runs [action]; [applied] must hold after it and after undo then redo, and not after undo alone. */
    private fun checkUndoRedo(action: () -> Unit, applied: () -> Boolean) {
        val history = activity.viewModel.undoRedoManager
        // The count is taken before the action, so the action must add exactly one entry whatever
        // came before it.
        val before = history.undoStack.size
        action()
        idle()
        assertTrue(applied())
        assertEquals(before + 1, history.undoStack.size)
        activity.viewModel.undo()
        idle()
        assertFalse(applied())
        assertTrue(activity.requireViewById<View>(R.id.redo).isEnabled)
        activity.viewModel.redo()
        idle()
        assertTrue(applied())
    }

    @Test
    fun deleteDuplicateLockHideAndReset() {
        val image = activity.image()
        // Applied means the item is gone from the list and its view is gone from the container.
        checkUndoRedo({ act(R.id.option_delete) }) { activity.getLayerItems().none { it.layerId == image.layerId } && activity.view(image.layerId) == null }
        // checkUndoRedo ended with the delete redone, so this undo brings the layer back for the
        // next steps.
        activity.viewModel.undo()
        idle()
        // Undoing the delete put the layer back in its place in the list.
        assertEquals(1, activity.getLayerController().indexOf(image))

        // The restore left two layers, so one copy makes three.
        checkUndoRedo({ act(R.id.option_duplicate) }) { activity.getLayerItems().size == 3 }
        // Index 0 is the top of the layer list, where the copy is inserted.
        val copy = activity.getLayerItems()[0] as EditorMenuImageItem
        // The copy: a new id, shifted by 0.05, on top.
        assertNotEquals(image.layerId, copy.layerId)
        assertEquals(image.transformInfo.centerX + 0.05f, copy.transformInfo.centerX, 1e-4f)
        assertEquals(image.transformInfo.centerY + 0.05f, copy.transformInfo.centerY, 1e-4f)
        assertEquals(image.uri, copy.uri)
        assertEquals(activity.getPreviewView().layerContainerView.childCount - 1, activity.getPreviewView().layerContainerView.indexOfChild(activity.view(copy.layerId)))

        // Locking disables the layer's view.
        checkUndoRedo({ act(R.id.option_lock) }) { !layerView.isEnabled && activity.image().isLocked }
        // image() now refers to the copy. This second lock unlocks it again before the hide check.
        act(R.id.option_lock)
        checkUndoRedo({ activity.onLayerMenuAction(option(R.id.ic_eye), activity.image().forOption(R.id.ic_eye)) }) { layerView.visibility == View.GONE }
        // Toggling the eye again makes the layer visible before the shadow steps.
        activity.onLayerMenuAction(option(R.id.ic_eye), activity.image().forOption(R.id.ic_eye))

        // Opens the shadow sub-menu for the image, then applies a default shadow directly so that
        // reset has something to clear.
        activity.onLayerMenuAction(option(R.id.btn_shadow), activity.image())
        activity.binding().subMenuShadow.applyShadow(LayerShadow.Shadow())
        checkUndoRedo({ act(R.id.btn_reset) }) { layerView.getMainView().shadow == LayerShadow.None }
        // A reset with nothing to reset records nothing.
        activity.viewModel.undo()
        idle()
        // The undo restored the shadow. The first reset clears it and records one entry; the
        // second finds nothing to clear, so the total grows by one.
        val size = activity.viewModel.undoRedoManager.undoStack.size
        act(R.id.btn_reset)
        act(R.id.btn_reset)
        assertEquals(size + 1, activity.viewModel.undoRedoManager.undoStack.size)
    }

    @Test
    fun shadowOutlineTransformAndAdjust() {
        // Taken once: the actions below change this same view instead of replacing it.
        val main: LayerImageView = layerView.getMainView()
        val menus = activity.binding()
        act(R.id.btn_shadow)
        assertEquals(View.VISIBLE, menus.subMenuShadow.visibility)
        // Without a shadow, the first colour turns the default shadow on; the next one sets its colour.
        val swatch = menus.subMenuShadow.findViewWithTag<View>("#FA3232")
        checkUndoRedo({ swatch.performClick() }) { main.shadow == LayerShadow.Shadow() }
        checkUndoRedo({ swatch.performClick() }) { (main.shadow as LayerShadow.Shadow).color == "#FA3232" }

        act(R.id.btn_outline)
        // Without an outline, moving its size turns the default outline on; then the size follows.
        checkUndoRedo({ drag(sliders(menus.subMenuOutline)[0], 0.5f) }) { main.outline == LayerOutline.Outline() }
        checkUndoRedo({ drag(sliders(menus.subMenuOutline)[0], 0.5f) }) { (main.outline as LayerOutline.Outline).size == 5f }
        checkUndoRedo({ menus.subMenuOutline.findViewWithTag<View>("#4481F8").performClick() }) { (main.outline as LayerOutline.Outline).color == "#4481F8" }

        act(R.id.option_transform)
        // One rotate click from zero gives 15 degrees, both in the stored transform and in the
        // view's own rotation.
        checkUndoRedo({ menus.subMenuTransform.requireViewById<Button>(R.id.transform_rotate).performClick() }) { layerView.transform.rotation == 15f && layerView.rotation == 15f }
        checkUndoRedo({ menus.subMenuTransform.requireViewById<Button>(R.id.transform_bigger).performClick() }) { layerView.transform.scaleX > 1.09f }

        // Adjust (through the image menu's callback): brightness up brightens the blue square.
        app.editor.layers.LayerMenuCallback(0, activity).invoke(option(R.id.option_adjust), activity.image())
        idle()
        // A drag to 0.9 of the first slider must leave a positive brightness entry in
        // filterConfigs.
        checkUndoRedo({ drag(sliders(menus.subMenuAdjust)[0], 0.9f) }) { activity.image().filterConfigs.any { it.key == "brightness" && it.value > 0 } }
        // Polls until filteredBitmap exists and is a different object from sourceBitmap.
        waitFor { main.filteredBitmap != null && main.filteredBitmap !== main.sourceBitmap }
        // The square was pure blue (red 0). A red channel above 100 at the centre of the 100 x 100
        // bitmap shows brightness was added.
        assertTrue(android.graphics.Color.red(main.filteredBitmap!!.getPixel(50, 50)) > 100)
    }

    @Test
    fun bringToFrontAndBack() {
        val layers = activity.getPreviewView().layerContainerView
        // The context menu callback takes the option view and a layer id, and must be set by now.
        val menu = activity.getLayerController().contextCallback!!
        menu(option(R.id.tv_bring_front), id)
        assertEquals(id, activity.getLayerItems()[0].layerId)
        // Bring to front makes the item first in the list and its view the container's last child,
        // drawn above the rest.
        assertEquals(layers.childCount - 1, layers.indexOfChild(layerView))
        menu(option(R.id.tv_bring_back), id)
        // With two layers, sending one back makes it the second item.
        assertEquals(id, activity.getLayerItems()[1].layerId)
        // Behind the other layers, above the background.
        assertEquals(1, layers.indexOfChild(layerView))
    }

    @Test
    fun aNewActionClearsRedo() {
        act(R.id.option_duplicate)
        activity.viewModel.undo()
        idle()
        // Undoing the duplicate leaves exactly one entry to redo.
        assertEquals(1, activity.viewModel.undoRedoManager.redoStack.size)
        act(R.id.option_lock)
        // A new action empties the redo stack and disables the redo button.
        assertTrue(activity.viewModel.undoRedoManager.redoStack.isEmpty())
        assertFalse(activity.requireViewById<View>(R.id.redo).isEnabled)
        // Redo with nothing to redo changes nothing.
        activity.viewModel.redo()
        idle()
        // The duplicate stays undone, so two layers remain.
        assertEquals(2, activity.getLayerItems().size)
        assertNull(activity.viewModel.undoRedoManager.redoStack.firstOrNull())
    }

    @Test
    fun transformScalesAgainstTheTemplateWidth() {
        // A layer 150 px wide on a 300 px preview is 540 wide on the 1080 template.
        layerView.setTransform(layerView.transform.copy(imageWidth = 150, aspectWidth = 300))
        // The preview-space widths are scaled to the template: 150 * 1080 / 300 = 540.
        assertEquals(540, activity.getLayerTransformInfo(id)!!.imageWidth)
        assertEquals(1080, activity.getLayerTransformInfo(id)!!.aspectWidth)
    }

    /**
     * Collects the Slider children directly under the sub-menu's content in layout order, so index
     * 0 is the topmost slider.
     */
    private fun sliders(menu: EditorSubMenuView) = menu.binding.content.let { c -> (0 until c.childCount).map(c::getChildAt).filterIsInstance<Slider>() }

    private fun drag(slider: Slider, fraction: Float) {
        val x = slider.width * fraction
        val y = slider.height / 2f
        // Only DOWN and UP are sent, both at time 0 and at the same point, so no move events reach
        // the slider.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0)) }
    }
}
