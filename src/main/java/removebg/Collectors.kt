/*
 * Defines the suspend blocks the cutout editor runs while its view is started. Each one collects a
 * view-model flow into the fragment: cutout state, shared mask, event streams, the drawn image and
 * mask, restored snapshots, button state and brush-size visibility. Each block suspends for as
 * long as its flow emits, so each needs its own coroutine.
 */
package removebg

import android.view.View
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import removebg.editor.flows.ApplyMaskState
import removebg.editor.flows.ClearPendingString
import removebg.editor.flows.DeliverResultUri
import removebg.editor.flows.NavigateToCrop
import removebg.editor.flows.ShowMessageOnUpdate

// What the cutout editor collects while its view is started (FragmentExtensions.launchOnViewLifecycle).

/** Collects the flow with one of the suspend lambdas of removebg.editor.flows. */
@Suppress("UNCHECKED_CAST")
private suspend fun <T> Flow<T>.collectWith(action: Any) = onEach(action as suspend (T) -> Unit).collect()

/** The cutout view model's state: an error blocks the editor until retried. */
class CutoutStateCollector(private val fragment: RemoveBackgroundMainEditorFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    // Null states are skipped, so applyCutoutState sees only real states.
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.cutoutViewModel.stateFlow.collect { state -> state?.let(fragment::applyCutoutState) }
    }
}

/** The shared cutout, applied to the editor by ApplyMaskState. */
class ProcessedStateCollector(private val fragment: RemoveBackgroundMainEditorFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.shareViewModel.editorState.collectWith(ApplyMaskState(fragment, null))
}

/** The editor's requests: the blocking message, the crop screen, the result, the pending value. */
class EventCollector(private val fragment: RemoveBackgroundMainEditorFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The three streams are launched as child coroutines first, because the last collect below
     * suspends this one for as long as resultUri emits; all four end together with scope.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val model = fragment.mainViewModel
        // ShowMessageOnUpdate also receives the scope, unlike the other actions.
        scope.launch { model.updateState.collectWith(ShowMessageOnUpdate(scope, fragment, null)) }
        scope.launch { model.pendingPath.collectWith(NavigateToCrop(fragment, null)) }
        scope.launch { model.pendingValue.collectWith(ClearPendingString(fragment, null)) }
        model.resultUri.collectWith(DeliverResultUri(fragment, null))
    }
}

/** What the editor shows: the image and mask in the editor view, and the two thumbnails. */
class DrawingChangeCollector(private val fragment: RemoveBackgroundMainEditorFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.mainViewModel.viewState.collect { state ->
        val binding = fragment.binding ?: return@collect
        // The editor view takes the new image and mask before cutout() is read, so the cutout
        // thumbnail reflects this state rather than the previous one.
        binding.vSnapPad.setImage(state.bitmap, state.mask)
        binding.originalImage.setImageBitmap(state.bitmap)
        binding.cutoutImage.setImageBitmap(binding.vSnapPad.cutout())
    }
}

/** The cutouts that undo and redo go back to. */
class RestoredStateCollector(private val fragment: RemoveBackgroundMainEditorFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.mainViewModel.restoredState.collect(fragment::restoreState)
}

/** The undo and redo buttons follow each new cutout. */
class UndoRedoStateCollector(private val fragment: RemoveBackgroundMainEditorFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * A second collector on viewState refreshes the buttons on every emission, independent of the
     * drawing collector.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.mainViewModel.viewState.collect { fragment.updateButtons() }
}

/** The brush size indicator shows while the size slider is held. */
class BrushSizeVisibilityCollector(private val fragment: RemoveBackgroundMainEditorFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * With no binding, the safe calls make the update a no-op.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.mainViewModel.brushSizeVisible.collect { visible ->
        fragment.binding?.brushSize?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
