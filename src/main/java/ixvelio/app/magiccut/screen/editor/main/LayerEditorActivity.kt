/*
 * Runs a layer editor screen that builds layers from a template's concepts, either at once when
 * everything is local or after the view model downloads the template, and shows them both in a
 * preview view and in the main menu's layer list. Taps, menu buttons and bottom-sheet results go
 * through updateLayerView, updateLayerProperties, insertLayer and deleteLayer, which change the
 * preview and the list controller together and push an UndoRedoLayerState onto the view model's
 * undo stack, clearing redo. History steps arriving on the view model's history flow are replayed
 * by applyHistory with recording switched off. Transform infos are re-expressed against the
 * current aspectRatio width, so applyAspectRatio must run in onCreate before any layer is built.
 */
package ixvelio.app.magiccut.screen.editor.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.common.BaseActivity
import coil.load
import com.bumptech.glide.e_2
import com.facebook.internal.x_2
import databinding.ActivityLayerEditorBinding
import ext.collectIn
import ext.isNone
import ext.setStatusBarColor
import history.LayerAction
import insertlayer.BackgroundBottomSheet
import insertlayer.InsertLayerBottomSheet
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import layer.LayerItem
import app.editor.layers.ApplyResizeTransforms
import app.editor.layers.LayerMenuCallback
import app.editor.layers.SaveBitmapToGalleryJob
import app.editor.layers.TextColorChangeAction
import ixvelio.app.magiccut.screen.editor.common.TextItem
import layereditor.EditorSessionViewModel
import layereditor.HistoryStep
import layereditor.LayerEditorViewModel
import layerfactory.createBackgroundItem
import layerfactory.createImageItem
import layerimpl.ImageLayerView
import layerimpl.TextLayerView
import layeritem.copyWith
import layeritem.toFilterConfigs
import layeritem.toLayerOutline
import layeritem.toLayerShadow
import layerview.LayerView
import pending.PendingAction
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.editor.ImageGraphicShape
import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.data.template.Concept
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.screen.editor.addtext.AddTextDialogFragment
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.common.toTextItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.magiccut.screen.editor.main.model.FilterConfig
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow
import ixvelio.app.magiccut.screen.editor.main.model.UndoRedoLayerState
import ixvelio.app.magiccut.screen.editor.main.preview.EditorPreviewView
import ixvelio.app.magiccut.screen.editor.resize.ResizeActivity
import ixvelio.app.magiccut.screen.picker.ImagePickerLauncher
import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity
import storage.getCacheFile
import tracking.EditorTracker
import tracking.backPressedEvent
import tracking.openedEvent
import undo.createUndoRedoState
import utils.isExistingFile
import utils.orFalse

class LayerEditorActivity : BaseActivity() {
    /**
     * Unsynchronized lazy: every access here comes from UI callbacks or lifecycleScope coroutines,
     * which run on the main thread.
     */
    private val editorViewModel: LayerEditorViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[LayerEditorViewModel::class.java]
    }
    /**
     * Hands the base class this activity's LayerEditorViewModel.
     */
    override fun getViewModel(): LayerEditorViewModel = editorViewModel
    /**
     * Used only in onDestroy, where clear() is called once the work is saved or isDirty is set.
     */
    val releaser by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[EditorSessionViewModel::class.java]
    }
    /**
     * Logs the opened event in onCreate and the back-pressed event in onBackPressed.
     */
    private val tracker = EditorTracker

    /**
     * First touched by setContentView in onCreate; every view lookup below goes through this
     * binding.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityLayerEditorBinding.inflate(layoutInflater) }
    /**
     * Launchers must be registered before the activity reaches STARTED, which is why they are
     * field initializers. The premium result is ignored; the other one is a resize result.
     */
    private val premiumLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }
    /**
     * When the intent is missing or its "result" extra is not a ResizeResult, the safe cast yields
     * null and the result is dropped.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { (it.data?.getSerializableExtra("result") as? ResizeActivity.ResizeResult)?.let(::onResizeResult) }

    /**
     * The picked Uri is the result intent's data; a cancelled pick carries none, so nothing is
     * inserted.
     */
    private val pickerCallback = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.data?.let { handleImagePicked(it) }
    }

    /**
     * Started by pickImage with pickerCallback as the receiving launcher.
     */
    private val imagePicker = ImagePickerLauncher(this)

    /**
     * Set when a "SimpleDownloadImageFragment" result arrives; read only in onDestroy.
     */
    private var isDirty = false
    /**
     * Written by showInsertImageSheet: null makes the next shape choice create a new layer, a
     * value makes it replace that image layer's shape.
     */
    private var selectedLayerId: Int? = null
    /**
     * Set by applyAspectRatio; reading it earlier throws. Its width is the target scale in
     * scaleTransformInfo and sizes new text layers.
     */
    lateinit var aspectRatio: AspectRatio
    private var pendingAction: PendingAction? = null

    /**
     * A null item opens the dialog for a new text layer. This path always uses non-edit mode; only
     * a double tap opens edit mode.
     */
    private fun showTextEditor(item: EditorMenuTextItem? = null) {
        showAddTextDialog(item, false)
    }

    /**
     * Takes a snapshot of the layer with its live transform, builds the changed copy and refreshes
     * the list row. Then, for each non-null argument, it applies only that change to the layer's
     * view. A null argument leaves that property's view untouched, and a null event applies the
     * change without any history entry. An unknown id, or a null copyWith result, returns before
     * anything changes.
     */
    private fun updateLayerProperties(id: Int, isLock: Boolean? = null, isShow: Boolean? = null, shadow: LayerShadow? = null, outline: LayerOutline? = null, filterConfigs: List<FilterConfig>? = null, event: LayerAction? = null) {
        // The snapshot is taken before any change so it can serve as the "old" side of the undo
        // entry.
        val oldItem = findLayerItem(id) ?: return
        val item = oldItem.copyWith(isLock, isShow, shadow, outline, null, filterConfigs) ?: return
        binding.menuMain.layerItemController.refreshLayer(item)

        // Locking disables the layer view and switches the preview's lock mode. The controls are
        // then updated for the view so its handles match the new state.
        if (isLock != null) {
            val previewView = getPreviewView()
            val layerView = previewView.layerContainerView.findViewById<View>(id)
            layerView?.isEnabled = !isLock
            previewView.setLockMode(isLock)
            val updated = previewView.layerContainerView.findViewById<View>(id)
            updated?.let { previewView.updateControls(it) }
        }
        if (isShow != null) {
            val layerView = getPreviewView().layerContainerView.findViewById<View>(id)
            // GONE, rather than INVISIBLE, also removes the layer from layout.
            layerView?.visibility = if (isShow) View.VISIBLE else View.GONE
        }
        if (shadow != null) {
            val layerView = getPreviewView().layerContainerView.findViewById<View>(id)
            (layerView as? LayerView)?.setShadow(shadow)
        }
        if (outline != null) {
            val layerView = getPreviewView().layerContainerView.findViewById<View>(id)
            (layerView as? LayerView)?.setOutline(outline)
        }
        if (filterConfigs != null) {
            val layerView = getPreviewView().layerContainerView.findViewById<View>(id)
            // Filters apply only to LayerView children; any other view with this id is ignored.
            if (layerView is LayerView)
            layerView.setFilter(filterConfigs)
        }
        if (event != null) {
            pushUndoState(createUndoRedoState(item, event, oldItem))
        }
    }

    /**
     * A null item opens the sheet in new-layer mode (KEY_NEW_LAYER true). selectedLayerId is
     * written in both cases, so the shape callback always acts on the latest target.
     */
    fun showInsertImageSheet(item: EditorMenuImageItem?) {
        selectedLayerId = item?.layerId
        binding.menuLayout.setHeightToMiddle { }
        InsertLayerBottomSheet().apply {
            arguments = bundleOf("KEY_NEW_LAYER" to (item == null))
            callback = { shape -> replaceImageShape(shape) }
            show(supportFragmentManager, null)
        }
    }

    /**
     * Rebuilds the preview's stacking from the list order, where the first item is the top layer.
     */
    fun bringLayersToFront() {
        // Bottom layer first, so the top layer is brought to front last
        val ids = getLayerItems().reversed().map { it.layerId }
        val layerContainerView = getPreviewView().layerContainerView
        // bringToFront moves a child to the end of the container's order, so the last call ends on
        // top. Example: items [A, B, C] give calls C, B, A, which leaves A drawn last.
        ids.forEach { id ->
            layerContainerView.findViewById<View>(id)?.bringToFront()
        }
    }

    fun updateLayerThumbnail(layerId: Int, isRunning: Boolean) {
        // Only asks the view model. The bitmap is drawn in refreshThumbnail when thumbnailRequests
        // emits.
        lifecycleScope.launch { viewModel.updateThumbnail(layerId, isRunning) }
    }

    /**
     * Receives the shape chosen in InsertLayerBottomSheet and uses selectedLayerId to decide
     * between replacing and inserting.
     */
    private fun replaceImageShape(shape: ImageGraphicShape) {
        val selectedId = selectedLayerId
        if (selectedId != null) {
            // Precondition: selectedLayerId still names an existing image layer. Any other case
            // makes this unchecked cast throw.
            val selectedItem = findLayerItem(selectedId) as EditorMenuImageItem
            lifecycleScope.launch {
                // A null result from applyShape changes nothing. Otherwise the update is recorded,
                // because an old item is passed.
                viewModel.applyShape(selectedItem, shape)?.let { updateLayerView(selectedItem, it) }
            }
        } else {
            lifecycleScope.launch {
                // A new shape layer goes through insertLayer with its defaults: an ADD history
                // entry and a thumbnail refresh.
                viewModel.createShapeLayer(shape)?.let { insertLayer(it) }
            }
        }
    }

    private fun handleImagePicked(uri: Uri) {
        lifecycleScope.launch {
            // A null result from createImageLayer, for example a failed load, inserts nothing.
            viewModel.createImageLayer(uri)?.let { insertLayer(it) }
        }
    }

    private fun showBackgroundMenu() {
        binding.menuLayout.setHeightToMiddle { }
        val sheet = BackgroundBottomSheet()
        // The old side of the undo entry is the current background with its live, rescaled
        // transform.
        sheet.callback = { background -> updateLayerView(copyBackgroundItem(), background) }
        sheet.show(supportFragmentManager, null)
    }

    fun refreshLayers() {
        lifecycleScope.launch { viewModel.reloadLayers() }
    }

    /**
     * Returns to the main menu (clearing the selection) and then starts two independent
     * coroutines; neither waits for the other.
     */
    private fun onResizeResult(result: ResizeActivity.ResizeResult) {
        showMainMenu()
        lifecycleScope.launch { viewModel.resize(result) }
        lifecycleScope.launch(block = ApplyResizeTransforms(this, result))
    }

    /**
     * Besides storing the ratio, this fixes the preview's shape through ConstraintLayout's
     * dimensionRatio. For example, width 1080 and height 1920 give "1080:1920". The cast requires
     * the preview layout to sit in a ConstraintLayout. Reassigning layoutParams makes the new
     * ratio take effect.
     */
    fun applyAspectRatio(ratio: AspectRatio) {
        aspectRatio = ratio
        binding.layerPreviewLayout.setAspectRatio(ratio)
        val layoutParams = binding.layerPreviewLayout.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.dimensionRatio = "${ratio.width}:${ratio.height}"
        binding.layerPreviewLayout.layoutParams = layoutParams
    }

    /**
     * Always moves the selection to the tapped view, then opens the editor for the layer's type.
     * An id with no layer item only changes the selection.
     */
    fun onLayerClick(view: View) {
        val selectedId = view.id

        getPreviewView().clearSelection()
        getPreviewView().selectLayer(selectedId)

        val item = findLayerItem(view.id) ?: return
        when (item) {
            is EditorMenuTextItem  -> showTextEditor(item)
            is EditorMenuImageItem -> showInsertImageSheet(item)
            is EditorMenuBackgroundItem -> showBackgroundMenu()
        }
    }

    /**
     * Swaps the placeholder thumbnail for the live editor. Called only after the template's layers
     * and background are built.
     */
    private fun showEditorLayout() {
        binding.layerPreviewThumbnail.visibility = View.GONE
        binding.menuLayout.visibility = View.VISIBLE
        binding.toolbar.visibility = View.VISIBLE
    }

    fun showMainMenu() {
        getPreviewView().clearSelection()
        setMenuVisibility(showMain = true)
    }

    /**
     * Every flag defaults to false, so callers name only the panel to show. Submenus are always
     * hidden first.
     */
    private fun setMenuVisibility(
        showMain: Boolean = false,
        showImage: Boolean = false,
        showBackground: Boolean = false,
        showText: Boolean = false
    ) {
        setSubMenuVisibility()

        if (binding.menuImage.isVisible && !showImage) binding.menuImage.visibility = View.GONE
        if (binding.menuBackground.isVisible && !showBackground) binding.menuBackground.visibility = View.GONE
        if (binding.menuText.isVisible && !showText) binding.menuText.visibility = View.GONE

        // These assignments leave exactly the flagged panels visible. For example, showText = true
        // leaves only menuText shown.
        binding.menuMain.visibility = if (showMain) View.VISIBLE else View.GONE
        binding.menuImage.visibility = if (showImage) View.VISIBLE else View.GONE
        binding.menuText.visibility = if (showText) View.VISIBLE else View.GONE
        binding.menuBackground.visibility= if (showBackground) View.VISIBLE else View.GONE
    }

    fun onLayerMenuAction(view: View, item: LayerItem) {
        when (view.id) {
            // Both delete options record a REMOVE entry so the layer can be restored.
            R.id.option_delete, R.id.option_sample_delete -> deleteLayer(item, true)
            R.id.btn_reset -> {
                // Reset is skipped when this check holds, so no change and no history entry is
                // produced.
                if (item.shadow.isNone() && e_2.D(item.outline) && !item.isLocked) return
                val layerItem = findLayerItem(item.layerId) ?: return
                // Going by the argument order used in updateLayerProperties, this unlocks the
                // layer, shows it, and clears shadow and outline. The change is recorded and the
                // thumbnail refreshed.
                val newItem = layerItem.copyWith(false, true, LayerShadow.None, LayerOutline.None) ?: return
                updateLayerView(layerItem, newItem, true, true)
            }
            // Passes the current isShow and records the change as VISIBILITY.
            R.id.ic_eye -> updateLayerProperties(item.layerId, isShow = item.isShow, event = LayerAction.VISIBILITY)
            R.id.ll_lock_btn_unlock, R.id.option_lock -> toggleLock(item)
            R.id.option_duplicate -> duplicateLayer(item)
            R.id.btn_shadow -> {
                // The submenu is reset to None and scrolled to the top before being bound, so no
                // earlier layer's state shows. The main menu stays as it is.
                binding.subMenuShadow.shadow = LayerShadow.None
                binding.subMenuShadow.binding.scrollView.smoothScrollTo(0, 0)
                binding.subMenuShadow.setItem(item)
                setSubMenuVisibility(showShadow = true)
            }
            R.id.btn_outline -> {
                binding.subMenuOutline.outline = LayerOutline.None
                binding.subMenuOutline.binding.scrollView.smoothScrollTo(0, 0)
                binding.subMenuOutline.setItem(item)
                setSubMenuVisibility(showOutline = true)
            }
            R.id.option_transform -> {
                // A layer with no transform info in the preview opens no transform submenu.
                val transformInfo = getLayerTransformInfo(item.layerId) ?: return
                binding.subMenuTransform.binding.scrollView.scrollTo(0, 0)
                binding.subMenuTransform.setItem(item.copyWith(transformInfo = transformInfo))
                setSubMenuVisibility(showTransform = true)
            }
        }
    }

    fun showAdjustMenu(item: LayerItem) {
        binding.subMenuAdjust.setItem(item)
        setSubMenuVisibility(showAdjust = true)
    }

    /**
     * Each flag is independent; every caller here passes at most one, and the defaults hide all
     * four.
     */
    private fun setSubMenuVisibility(showShadow: Boolean = false, showOutline: Boolean = false, showTransform: Boolean = false, showAdjust: Boolean = false) {
        binding.subMenuShadow.visibility = if (showShadow) View.VISIBLE else View.GONE
        binding.subMenuOutline.visibility = if (showOutline) View.VISIBLE else View.GONE
        binding.subMenuTransform.visibility = if (showTransform) View.VISIBLE else View.GONE
        binding.subMenuAdjust.visibility = if (showAdjust) View.VISIBLE else View.GONE
    }

    fun toggleLock(item: LayerItem) {
        // Passes the current lock state through copyWith and records the change as LOCK_UNLOCK.
        updateLayerProperties(item.layerId, isLock = item.isLocked, event = LayerAction.LOCK_UNLOCK)
    }

    /**
     * Only image and text layers duplicate. The copy gets a fresh view id and its centre moves by
     * 0.05 on each axis, so (0.5, 0.5) becomes (0.55, 0.55). It is inserted with history and a
     * thumbnail, and with no index, so no reordering happens.
     */
    fun duplicateLayer(item: LayerItem) {
        // The copy is shifted slightly so it does not cover the original
        val duplicatedInfo = getLayerTransformInfo(item.layerId)?.let { info ->
            info.copy(
                centerX = info.centerX + 0.05f,
                centerY = info.centerY + 0.05f
            )
        } ?: return
        val newItem = when (item) {
            is EditorMenuImageItem -> item.copy(uri = item.uri, title = item.title, layerId = View.generateViewId(), transformInfo = duplicatedInfo)
            is EditorMenuTextItem  -> item.copy(layerId = View.generateViewId(), textItem = item.textItem, transformInfo = duplicatedInfo)
            else -> return
        }
        insertLayer(newItem, true, true)
    }

    /**
     * With history on, the live transform and the list index are saved so undo can put the layer
     * back in the same place. If no transform exists, the method returns without deleting
     * anything. applyHistory passes false, so replaying a step records nothing.
     */
    fun deleteLayer(item: LayerItem, addToHistory: Boolean) {
        if (addToHistory) {
            val transformInfo = getLayerTransformInfo(item.layerId) ?: return
            val index = getLayerController().indexOf(item)
            val layerItem = item.copyWith(transformInfo = transformInfo)
            pushUndoState(createUndoRedoState(layerItem, LayerAction.REMOVE, index = index))
        }
        getLayerController().removeLayer(item)
        getPreviewView().apply {
            layerContainerView.children
                .find { it.id == item.layerId }?.let { layerContainerView.removeView(it) }
            onLayerRemoved()
        }
        showMainMenu()
    }

    /**
     * Pushes the item's data into the matching view: the background goes into the container's
     * backgroundView, and image and text layers go into their own views. addToHistory defaults to
     * whether an old item was given. An UPDATE entry is pushed only when the old and new items
     * differ.
     */
    private fun updateLayerView(oldItem: LayerItem? = null, newItem: LayerItem, addToHistory: Boolean = oldItem != null, refresh: Boolean = true) {
        when (newItem) {
            is EditorMenuBackgroundItem -> {
                getPreviewView().layerContainerView.backgroundView.setData(newItem)
            }

            is EditorMenuImageItem -> {
                val layerView = getPreviewView().layerContainerView.findViewById<View>(newItem.layerId)
                (layerView as? ImageLayerView)?.setData(newItem)
            }

            is EditorMenuTextItem -> {
                val layerView = getPreviewView().layerContainerView.findViewById<View>(newItem.layerId)
                (layerView as TextLayerView).setData(newItem)
            }
        }
        binding.menuMain.layerItemController.refreshLayer(newItem)
        if (addToHistory && oldItem != null && oldItem != newItem) pushUndoState(createUndoRedoState(newItem, LayerAction.UPDATE, oldItem))
        if (refresh) updateLayerThumbnail(newItem.layerId, true)
    }

    /**
     * Adds the layer to the preview and the list; a null index is for new layers. updateHistory
     * controls only the thumbnail refresh.
     */
    private fun insertLayer(item: LayerItem, addToHistory: Boolean = true, updateHistory: Boolean = true, index: Int? = null, scrollListToTop: Boolean = true) {
        getPreviewView().addLayer(item)
        binding.menuMain.insertLayer(item, index)
        // A non-zero index comes from restoring a removal. The preview's z-order is then rebuilt
        // from the list, so stacking matches the restored position.
        if (index != null && index != 0 && scrollListToTop) bringLayersToFront()
        // ADD entries always store index 0. Replaying one therefore passes 0, and no restacking
        // follows.
        if (addToHistory) pushUndoState(createUndoRedoState(item, LayerAction.ADD, index = 0))
        if (updateHistory) updateLayerThumbnail(item.layerId, true)
    }

    /**
     * Any new edit starts a new branch, so the redo stack is cleared before the buttons are
     * refreshed.
     */
    private fun pushUndoState(state: UndoRedoLayerState) {
        val undoRedoManager = viewModel.undoRedoManager
        undoRedoManager.undoStack.add(state)
        undoRedoManager.redoStack.clear()
        updateUndoRedoButtons()
    }

    private fun updateUndoRedoButtons() {
        binding.undo.isEnabled = viewModel.undoRedoManager.undoStack.isNotEmpty()
        binding.redo.isEnabled = viewModel.undoRedoManager.redoStack.isNotEmpty()
    }

    /**
     * Public entry to insertLayer with all defaults: an ADD entry, a thumbnail refresh and no
     * index.
     */
    fun insertLayerWithDefaults(item: LayerItem) = insertLayer(item)

    /**
     * Public entry to updateLayerView; the thumbnail is always refreshed.
     */
    fun replaceLayer(currentItem: LayerItem, newItem: LayerItem, addToHistory: Boolean) = updateLayerView(currentItem, newItem, addToHistory)

    fun openTextEditor(item: EditorMenuTextItem) = showTextEditor(item)

    /** Shows the text menu for [item] (its colours and adjustments), or the main menu. */
    fun showTextStyleMenu(item: EditorMenuTextItem, show: Boolean) {
        binding.menuText.setItem(item)
        // A new color handler is attached on every call, bound to this activity.
        binding.menuText.onTextColor = TextColorChangeAction(this)
        setMenuVisibility(showMain = !show, showText = show)
    }

    /** The menus' form of updateLayerProperties: [updateType] is always recorded. */
    fun updateLayerProperties(layerId: Int, isShow: Boolean? = null, shadow: LayerShadow? = null, outline: LayerOutline? = null, updateType: LayerAction) =
        updateLayerProperties(layerId, null, isShow, shadow, outline, null, updateType)

    /** Opens the system picker; the picked image becomes a new layer. */
    fun pickImage() = imagePicker.launch(pickerCallback)

    /** The text dialog's result: a new text layer, or [item] with the new text. */
    private fun onTextResult(item: EditorMenuTextItem?, result: Bundle) {
        // A result without a "text" parcelable is ignored.
        val text = result.getParcelable<TextItem>("text") ?: return
        if (item == null) {
            // A new text layer starts at 3/5 of the ratio width with integer division. Width 1080
            // gives 648, and with aspectWidth 1080 the scale is 0.6.
            insertLayer(EditorMenuTextItem(View.generateViewId(), text, LayerTransformInfo(imageWidth = aspectRatio.width * 3 / 5, aspectWidth = aspectRatio.width)))
        } else {
            // Fetches the item again so the update uses its live transform. If the layer is gone
            // or is no longer text, the result is dropped.
            val current = findLayerItem(item.layerId) as? EditorMenuTextItem ?: return
            updateLayerView(current, current.copy(textItem = text))
        }
    }

    /** Undoes ([HistoryStep.undo]) or redoes a history entry on the layers, recording nothing. */
    private fun applyHistory(step: HistoryStep) {
        val state = step.state
        // Traced cases: ADD when redoing gives true != false, so insert. ADD when undoing gives
        // true != true, so delete. REMOVE when undoing gives false != true, so insert at the saved
        // index. REMOVE when redoing gives false, so delete. Any other action fails the set check
        // and falls through to an update.
        val adds = (state.action == LayerAction.ADD) != step.undo && state.action in setOf(LayerAction.ADD, LayerAction.REMOVE)
        when {
            adds -> insertLayer(state.item, false, false, state.index)
            state.action == LayerAction.ADD || state.action == LayerAction.REMOVE -> deleteLayer(state.item, false)
            else -> {
                // Undo applies the old item and redo the new one. An entry with no old item is
                // skipped on undo.
                val item = if (step.undo) state.oldItem ?: return else state.item
                // No oldItem is passed, so nothing is recorded, and refresh is off to avoid a
                // thumbnail request.
                updateLayerView(newItem = item, refresh = false)
                (getPreviewView().layerContainerView.findViewById<View>(item.layerId))?.let { getPreviewView().updateControls(it) }
            }
        }
    }

    /** Draws the thumbnail of the layer [layerId] (every layer for View.NO_ID) for the layer list. */
    private fun refreshThumbnail(layerId: Int, changed: Boolean) {
        // View.NO_ID selects every layer. When changed is false, only layers still missing a
        // thumbnail are drawn.
        getPreviewView().layerContainerView.children.filterIsInstance<LayerView>()
            .filter { (layerId == View.NO_ID || it.id == layerId) && (changed || getLayerController().thumbnails[it.id] == null) }
            .forEach { getLayerController().setThumbnail(it.id, it.renderBitmap(false)) }
    }

    fun getLayerController() = binding.menuMain.layerItemController
    fun getLayerItems() = binding.menuMain.layerItemController.items
    fun getPreviewView(): EditorPreviewView = binding.layerPreview

    /**
     * The "data" extra is required; a missing template makes the !! throw during onCreate.
     */
    fun getTemplate() = intent.getParcelableExtra<Template>("data")!!

    override fun observeState() {
        super.observeState()
        viewModel.state
            .asStateFlow()
            .collectIn(this, Lifecycle.State.CREATED) {
                // Each state emission only re-reads the stacks to enable or disable undo and redo.
                updateUndoRedoButtons()
            }
        viewModel.history.collectIn(this, Lifecycle.State.CREATED) { applyHistory(it) }
        viewModel.thumbnailRequests.collectIn(this, Lifecycle.State.CREATED) { (id, changed) -> refreshThumbnail(id, changed) }
        viewModel.saveRequests.collectIn(this) {
            // All layers are rendered into one bitmap through drawLayers, which the save job then
            // stores.
            lifecycleScope.launch { SaveBitmapToGalleryJob(this@LayerEditorActivity, getPreviewView().layerContainerView.drawLayers()).invoke(this) }
        }
        viewModel.saveState.collectIn(this) { state ->
            if (state != null && state.isShow) {
                // isShow is cleared before the save screen opens, so the emission this assignment
                // causes, and any repeat of the state, launch nothing more.
                viewModel.saveState.value = state.copy(isShow = false)
                BaseActivity.launchSaveImage(this, state.result)
            }
        }
    }

    /**
     * Null when the preview has no transform for the id; otherwise the result is rescaled to the
     * current ratio.
     */
    fun getLayerTransformInfo(id: Int): LayerTransformInfo? =
        getPreviewView().getTransformInfo(id)?.scaleTransformInfo()

    /**
     * Keeps the layer's width fraction but expresses it at the current ratio width. For example,
     * imageWidth 540 with aspectWidth 1080 at ratio width 720 gives a scale of 0.5, so the result
     * is 360 with aspectWidth 720. A zero aspectWidth makes the float scale infinite or NaN, which
     * toInt turns into Int.MAX_VALUE or 0.
     */
    private fun LayerTransformInfo.scaleTransformInfo(): LayerTransformInfo {
        val scale = imageWidth.toFloat() / aspectWidth
        return copy(
            imageWidth = (scale * aspectRatio.width).toInt(),
            aspectWidth = aspectRatio.width
        )
    }

    /**
     * Used as the old side of background undo entries and as the background passed to saveDraft.
     */
    private fun copyBackgroundItem(): EditorMenuBackgroundItem  {
        val item = getLayerController().backgroundItem
        val info = getPreviewView().backgroundTransformInfo.scaleTransformInfo()
        return item.copy(transformInfo = info)
    }

    fun findLayerItem(id: Int): LayerItem? {
        // The background is checked before the list, so its id resolves to the background item.
        // Any other unknown id gives null.
        val item = (if (getLayerController().backgroundItem.layerId == id) getLayerController().backgroundItem else getLayerItems().firstOrNull { it.layerId == id }) ?: return null
        return item.copyWith(transformInfo = getLayerTransformInfo(item.layerId))
    }

    private fun showAddTextDialog(item: EditorMenuTextItem?, isEditMode: Boolean) {
        val textItem = item?.textItem
        val frag = AddTextDialogFragment()
        frag.isEditMode = isEditMode
        if(textItem != null) frag.textItem = textItem
        // The listener captures this call's item, so the result goes to the layer that opened the
        // dialog. A later call registers again under the same key and replaces this listener.
        supportFragmentManager.setFragmentResultListener("AddTextDialogFragment", this) { _, result ->
            if (item == null) getPreviewView().clearSelection()
            onTextResult(item, result)
        }
        frag.show(supportFragmentManager, null)
    }

    /**
     * The source string travels as the "source" extra; the launcher ignores the result.
     */
    fun openPremiumPlan(source: String) {
        premiumLauncher.launch(
            Intent(this, PremiumPlanActivity::class.java)
                .putExtra("source", source)
        )
    }

    /**
     * An image concept takes precedence over text. A concept with neither returns null, which
     * mapNotNull in onCreate drops. Each call takes a fresh view id.
     */
    private fun createLayerFromConcept(concept: Concept): LayerItem? {
        val ratio = aspectRatio
        val generateViewId = View.generateViewId()
        return when {
            concept.image != null -> {
                createImageItem(concept, ratio, generateViewId)
            }
            concept.text != null -> {
                concept.text?.let { text ->
                    val position = concept.position
                    // The text layer's width is the text width, truncated, against the ratio
                    // width, so its scale in scaleTransformInfo is text width over ratio width. A
                    // null isLocked counts as unlocked.
                    EditorMenuTextItem(
                        layerId = generateViewId,
                        textItem = text.toTextItem(),
                        transformInfo = LayerTransformInfo(
                            position.rotation360,
                            position.sclX,
                            position.sclY,
                            position.center.x,
                            position.center.y,
                            text.width.toInt(),
                            ratio.width
                        ),
                        isLocked = concept.isLocked.orFalse(),
                        outline = concept.toLayerOutline(),
                        shadow = concept.toLayerShadow(),
                        filterConfigs = concept.toFilterConfigs()
                    )
                }
            }
            else -> {
                return null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarColor(R.color.ink100)
        // aspectRatio has to be set here, before any layer is built, because
        // createLayerFromConcept and scaleTransformInfo read it.
        applyAspectRatio(getTemplate().aspectRatio)

        // Without a background image, a template whose concepts are all texts or locally present images is built right away
        val template = getTemplate()
        // Example: three concepts, two texts and one image whose file is missing, give a filtered
        // size of 2 instead of 3, so the template is downloaded. An empty concept list with no
        // background image loads locally.
        val canLoadLocally = template.background.image == null &&
            (template.concepts.isEmpty() || template.concepts.filter { concept ->
                concept.text != null || concept.image?.originPath?.let { isExistingFile(it) }.orFalse()
            }.size == template.concepts.size)
        if (canLoadLocally) {
            val localTemplate = getTemplate()
            lifecycleScope.launch {
                // Layers are inserted in concept order, without history entries or thumbnail
                // requests.
                localTemplate.concepts.mapNotNull { createLayerFromConcept(it) }
                    .forEach { insertLayer(it, addToHistory = false, updateHistory = false) }
                // No oldItem is given, so setting the initial background is not recorded.
                updateLayerView(newItem = createBackgroundItem(localTemplate), refresh = false)
                showEditorLayout()
            }
        } else {
            val thumbnailTemplate = getTemplate()
            val optimizeThumbnailUrl = thumbnailTemplate.optimizeThumbnailUrl
            // While the download runs, a placeholder shows the optimized URL, or the cached
            // thumbnail file when there is no URL.
            if (optimizeThumbnailUrl != null) {
                binding.layerPreviewThumbnail.load(optimizeThumbnailUrl)
            } else {
                binding.layerPreviewThumbnail.load(getCacheFile(thumbnailTemplate.cacheThumbnailName))
            }
            val remoteTemplate = getTemplate()
            lifecycleScope.launch {
                val downloaded = viewModel.downloadTemplate(remoteTemplate)
                downloaded.concepts.mapNotNull { createLayerFromConcept(it) }
                    .forEach { insertLayer(it, addToHistory = false, updateHistory = false) }
                updateLayerView(newItem = createBackgroundItem(downloaded), refresh = false)
                showEditorLayout()
            }
        }

        x_2.w0(binding.back) { onBackPressed() }
        x_2.w0(binding.save) {
            lifecycleScope.launch { viewModel.save() }
        }
        // Both buttons start disabled; updateUndoRedoButtons enables them once a stack has
        // entries.
        binding.redo.isEnabled = false
        binding.undo.isEnabled = false
        x_2.w0(binding.undo) {
            // Only asks the view model. The layer change arrives through the history flow and
            // applyHistory.
            viewModel.undo()
        }
        x_2.w0(binding.redo) {
            viewModel.redo()
        }

        getPreviewView().setOnSingTapListener { view ->
            onLayerClick(view)
        }
        // A double tap opens the text dialog in edit mode, and only for text layers.
        getPreviewView().setOnDoubleTapListener { view ->
            val item = findLayerItem(view.id)
            if (item is EditorMenuTextItem) showAddTextDialog(item, true)
        }

        // Controls are refreshed on every transform, so they follow the layer as it moves.
        getPreviewView().setOnTransformListener { view, _ ->
            getPreviewView().updateControls(view)
        }

        binding.menuLayout.apply {
            updateLayoutParams {
                // Restores the menu's default height; the insert and background sheets set it to
                // the middle.
                height = defaultHeight
            }
        }
        binding.viewOverlay.setOnClickListener {
            showMainMenu()
        }

        supportFragmentManager.apply {
            // A download result marks the session dirty, which onDestroy checks.
            setFragmentResultListener("SimpleDownloadImageFragment", this@LayerEditorActivity) { _, _ ->
                isDirty = true
            }
            setFragmentResultListener("InsertNewLayerBottomSheetFragment", this@LayerEditorActivity) { _, _ ->
                showMainMenu()
            }
            setFragmentResultListener("BACKGROUND_REQUEST_KEY", this@LayerEditorActivity) { _, _ ->
                setMenuVisibility(showBackground = true)
            }
        }

        with(getPreviewView()) {
            setDeleteCallback { view ->
                findLayerItem(view.id)?.let { deleteLayer(it, true) }
            }
            setEditCallback { view ->
                onLayerClick(view)
            }
            setMoreCallback { view, item ->
                LayerMenuCallback(if (item is EditorMenuTextItem) 7 else 0, this@LayerEditorActivity).invoke(view, item)
            }
        }

        with(getLayerController()) {
            callbacks = { view, item ->
                onLayerMenuAction(view, item)
            }
            // Long-press context actions for rows in the layer list.
            contextCallback = LayerMenuCallback(2, this@LayerEditorActivity)
        }
        with(binding.menuMain) {
            setDraggingListener { }
            // Deleting by swipe records a REMOVE entry, like the delete buttons do.
            setSwipeLeftListener { item -> deleteLayer(item, true) }
            setInsertCallback { showInsertImageSheet(null) }
            // Sends the current ratio as "data"; the result comes back through activityLauncher to
            // onResizeResult.
            setResizeCallback { activityLauncher.launch(Intent(this@LayerEditorActivity, ResizeActivity::class.java).putExtra("data", aspectRatio)) }
            setAddTextCallback { showTextEditor() }
        }

        with(binding.menuBackground) {
            setDoneClickListener { showMainMenu() }
            setReplaceColorCallback { showBackgroundMenu() }
            val onBackgroundChanged = { background: EditorMenuBackgroundItem ->
                updateLayerView(copyBackgroundItem(), background)
            }
            setCallback { background -> onBackgroundChanged(background) }
        }

        with(binding.menuImage) {
            setDoneClickListener { showMainMenu() }
            setCallback { view, item -> onLayerMenuAction(view, item) }
            setColorCallback { _, item -> showAdjustMenu(item) }
        }
        with(binding.menuText) {
            setDoneClickListener { showMainMenu() }
            setColorCallback { item -> showAdjustMenu(item) }
            setCallback { view, item ->
                onLayerMenuAction(view, item)
            }
        }

        binding.subMenuShadow.run {
            setCallback { color, id, event ->
                updateLayerProperties(id, shadow = color, event = event)
            }
            setDoneClickListener {
                // setMenuVisibility hides every submenu before showing the main menu.
                setMenuVisibility(showMain = true)
            }
        }
        with(binding.subMenuOutline) {
            setCallback { outline, layerId, event ->
                updateLayerProperties(layerId, outline = outline, event = event)
            }
            setDoneClickListener {
                setMenuVisibility(showMain = true)
            }
        }

        binding.subMenuAdjust.run {
            setAdjustListener { item, filterConfigs ->
                updateLayerProperties(item.layerId, filterConfigs = filterConfigs, event = LayerAction.UPDATE)
            }
            setDoneClickListener {
                setMenuVisibility(showMain = true)
            }
        }

        binding.subMenuTransform.run {
            setCallback { item ->
                updateLayerView(findLayerItem(item.layerId), item)
            }
            setDoneClickListener {
                setMenuVisibility(showMain = true)
            }
        }

        tracker.openedEvent().log()
    }

    override fun onBackPressed() {
        tracker.backPressedEvent().log()
        when {
            // The first back press only leaves a submenu or side menu. Unsaved work then asks for
            // confirmation before finishing.
            !binding.menuMain.isVisible -> showMainMenu()

            viewModel.isSaved() -> finish()

            else -> BaseActivity.showConfirmDialog(
                this,
                R.drawable.im_exit_yellow,
                getString(R.string.popup_back_title),
                getString(R.string.popup_back_body),
                getString(R.string.common_cancel),
                getString(R.string.common_sure),
                { finish() },
                { },
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The session's resources are cleared only when the work is saved or a download marked it
        // dirty.
        if (viewModel.isSaved() || isDirty) releaser.clear()
    }

    override fun onPause() {
        super.onPause()
        // Each pause of unsaved work stores a draft of the current background and list items. The
        // coroutine runs in lifecycleScope.
        if (viewModel.isSaved().not()) lifecycleScope.launch {
            viewModel.saveDraft(copyBackgroundItem(), getLayerItems())
        }
    }
}
