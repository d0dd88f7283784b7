/*
 * Holds the layer editor's state outside the views: the template from SavedStateHandle, the
 * current aspect ratio and the undo/redo lists. Undo and redo move entries between the lists and
 * publish them on history for the screen to replay. Thumbnail and save requests likewise go out as
 * shared-flow events that the screen collects. Helpers copy images into the session folder before
 * building layers from them, so layers point at session files. saveDraft serialises the current
 * layers back into a template in prefs.
 */
package layereditor

import android.net.Uri
import android.view.View
import androidx.lifecycle.SavedStateHandle
import app.editor.layers.SaveImageState
import app.ui.common.StateViewModel
import appcontext.AppContext
import com.google.gson.Gson
import imagesaver.ImageSaver
import ixvelio.app.magiccut.data.editor.ImageGraphicShape
import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.editor.main.menu.LayerItem
import ixvelio.app.magiccut.screen.editor.main.model.UndoRedoLayerState
import ixvelio.app.magiccut.screen.editor.resize.ResizeActivity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import layerfactory.createImageItem
import layeritem.toBackground
import layeritem.toConcept
import layeritem.toTemplatePath

/** The editor's history: [undoStack] holds what can be undone, newest last; [redoStack] what was undone. */
class UndoRedoManager {
    val undoStack = mutableListOf<UndoRedoLayerState>()
    val redoStack = mutableListOf<UndoRedoLayerState>()
}

/** A history entry for the screen to undo ([undo]) or redo on its layers. */
class HistoryStep(val state: UndoRedoLayerState, val undo: Boolean)

/** The history states that a running save is writing. */
class StateStack {
    private val states = mutableListOf<UndoRedoLayerState>()

    fun push(state: UndoRedoLayerState) = states.add(state)

    fun popOrNull() = states.removeLastOrNull()
}

/**
 * The layer editor's work apart from its views: the template (the screen's "data"), downloading
 * its images, making layers, the history, saving and the draft.
 */
class LayerEditorViewModel(handle: SavedStateHandle) : StateViewModel() {
    /**
     * Falls back to an empty Template when the screen was opened without one.
     */
    private val template = handle.get<Template>("data") ?: Template()

    /** The canvas size, changed by resizing. */
    var aspectRatio: AspectRatio = template.aspectRatio
    val undoRedoManager = UndoRedoManager()

    /** Counts the history changes that undo and redo made. */
    val state = MutableStateFlow(0)
    /**
     * The spare buffer lets step emit without suspending; the screen applies each step to its
     * layers.
     */
    val history = MutableSharedFlow<HistoryStep>(extraBufferCapacity = 64)
    /**
     * Carries a layer id with a redraw flag, where View.NO_ID stands for every layer (see
     * reloadLayers).
     */
    val thumbnailRequests = MutableSharedFlow<Pair<Int, Boolean>>(extraBufferCapacity = 64)
    /**
     * Holds one pending save request beyond those already being collected.
     */
    val saveRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val imageSaver = ImageSaver(AppContext.get())
    val saveState = MutableStateFlow<SaveImageState?>(null)
    val stateStack = StateStack()

    /** The history states that were saved to the gallery, the latest last. */
    val savedStates = mutableListOf<UndoRedoLayerState>()

    /** Whether the layers are as last saved (an untouched template counts as saved). */
    fun isSaved() = savedStates.lastOrNull() === undoRedoManager.undoStack.lastOrNull()

    fun undo() = step(undoRedoManager.undoStack, undoRedoManager.redoStack, true)

    fun redo() = step(undoRedoManager.redoStack, undoRedoManager.undoStack, false)

    /**
     * Moves the newest entry from one list to the other, announces it with its direction and bumps
     * state. An empty source list leaves everything untouched. For example, undo with [a, b]
     * leaves undo [a] and redo [b], and emits b as an undo.
     */
    private fun step(from: MutableList<UndoRedoLayerState>, to: MutableList<UndoRedoLayerState>, undo: Boolean) {
        val entry = from.removeLastOrNull() ?: return
        to.add(entry)
        history.tryEmit(HistoryStep(entry, undo))
        state.value++
    }

    /** Asks for the thumbnail of the layer [layerId]: drawn again when [isRunning] (it changed), else only when missing. */
    suspend fun updateThumbnail(layerId: Int, isRunning: Boolean) = thumbnailRequests.emit(layerId to isRunning)

    /** Asks for every layer's thumbnail again. */
    suspend fun reloadLayers() = thumbnailRequests.emit(View.NO_ID to true)

    /** [item] showing [shape] instead, or null when the shape can't be had. */
    suspend fun applyShape(item: EditorMenuImageItem, shape: ImageGraphicShape): LayerItem? {
        // A missing path or a failed copy gives null. The copy is marked released, so its view is
        // not shown as replaceable (see BindImageLambda).
        val uri = copyToSession(Uri.parse(shape.path ?: return null)) ?: return null
        return item.copy(uri = uri, isReleased = true)
    }

    suspend fun createShapeLayer(shape: ImageGraphicShape): LayerItem? {
        val item = uh.LayerItemFactory.e(shape, aspectRatio, View.generateViewId())
        // Gives null when the shape's image can't be copied into the session.
        return item.copy(uri = copyToSession(item.uri) ?: return null)
    }

    /**
     * Copies first so the layer points at a session file; a failed copy gives no layer.
     */
    suspend fun createImageLayer(uri: Uri): LayerItem? =
        copyToSession(uri)?.let { createImageItem(it, aspectRatio, View.generateViewId()) }

    suspend fun resize(result: ResizeActivity.ResizeResult) {
        // Only the canvas ratio changes here; the layers are left untouched.
        aspectRatio = result.d
    }

    /** [template] with its images copied into the session; those that can't be had keep their address. */
    suspend fun downloadTemplate(template: Template): Template {
        // Copies only http(s) paths. A null stays null, local paths stay as they are, and a failed
        // download keeps the web address.
        suspend fun local(path: String?): String? =
            path?.takeIf { it.startsWith("http") }?.let { copyToSession(Uri.parse(it))?.toTemplatePath() } ?: path
        // Only a background with an image is rewritten, and concepts without an image pass through
        // unchanged.
        val background = template.background.image?.let { template.background.copy(image = it.copy(originPath = local(it.originPath))) }
        return template.copy(
            background = background ?: template.background,
            concepts = template.concepts.map { concept -> concept.image?.let { concept.copy(image = it.copy(originPath = local(it.originPath))) } ?: concept },
        )
    }

    /** Saves the layers to the gallery: the screen composes them (saveRequests) and writes them. */
    suspend fun save() {
        // Records the state being saved before asking the screen to compose it. With no history
        // nothing is pushed, but the request still goes out.
        undoRedoManager.undoStack.lastOrNull()?.let(stateStack::push)
        saveRequests.emit(Unit)
    }

    /** Keeps the project as a template in the prefs, to be opened again. */
    suspend fun saveDraft(background: EditorMenuBackgroundItem, layers: List<LayerItem>) {
        // Layers are reversed before becoming concepts, so the template's concept order is the
        // layer list backwards. The background item yields no concept and is dropped, and the
        // thumbnail is cleared.
        val draft = template.copy(
            aspectRatio = aspectRatio,
            background = background.toBackground(),
            concepts = layers.asReversed().mapNotNull { it.toConcept(aspectRatio.width) },
            thumbnail = null,
        )
        // Overwrites any earlier draft under DRAFT_KEY; apply writes asynchronously.
        AppContext.get().getSharedPreferences(PREFS, 0).edit().putString(DRAFT_KEY, Gson().toJson(draft)).apply()
    }

    fun sendEvent(event: Any) {
        // trySend doesn't suspend, and its result is ignored.
        eventChannel.trySend(event)
    }
}
