/*
 * Applies one EditorState emitted by the shared view model to the main editor view model, as a
 * coroutine body built for each emission. It always copies the state's update into updateState
 * and, when present, its working path. Then exactly one of three paths runs: an apply that records
 * history, a full reset, or a field-by-field merge into viewState. Every write to a
 * MutableStateFlow goes through a read-then-compareAndSet loop, so a change made by a concurrent
 * writer is never silently overwritten. The first two paths end by rewriting the shared
 * editorState; the merge path leaves it alone.
 */
package removebg.editor.flows;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

import databinding.EditorBinding;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Stack;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ixvelio.app.magiccut.screen.removebg.customview.RemoveBackgroundEditorView;
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import state.EditorState;
import status.Update;

public final class ApplyMaskState extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The EditorState being applied. create sets it before invokeSuspend reads it, and it is cast
     * on use.
     */
    public Object state;
    public final RemoveBackgroundMainEditorFragment fragment;

    public ApplyMaskState(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = removeBackgroundMainEditorFragment;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        k9.a_2.W(object);
        EditorState editorState = (EditorState) this.state;
        int instanceId = RemoveBackgroundMainEditorFragment.INSTANCE_ID;
        RemoveBackgroundMainEditorFragment fragment = this.fragment;
        RemoveBackgroundMainEditorViewModel viewModel = fragment.getMainViewModel();
        Update update = editorState.update;
        MutableStateFlow updateState = viewModel.updateState;
        Object current;
        // The update is stored whatever the current value is. Retrying compareAndSet against the
        // latest value makes this a plain set that still holds up against writers racing on the
        // same flow.
        do {
            current = updateState.getValue();
        } while (!updateState.compareAndSet(current, update));
        String workingPath = editorState.workingPath;
        // A null working path keeps the view model's previous one rather than clearing it.
        if (workingPath != null) {
            fragment.getMainViewModel().workingPath = workingPath;
        }
        Unit unit = Unit.INSTANCE;
        boolean addToHistory = editorState.addToHistory;
        Bitmap mask = editorState.mask;
        Bitmap bitmap = editorState.bitmap;
        // The history path is taken whenever addToHistory is set, even if bitmap or mask is null.
        // In that case only the shared-state rewrite below runs.
        if (addToHistory) {
            RemoveBackgroundMainEditorViewModel mainViewModel = fragment.getMainViewModel();
            String bitmapPath = editorState.bitmapPath;
            String maskPath = editorState.maskPath;
            Rect bounds = editorState.bounds;
            // Both images are required here. A lone bitmap or lone mask is dropped on this path
            // rather than merged.
            if (bitmap != null && mask != null) {
                // Keep the previous result undoable before applying the new one
                EditSnapshot snapshot = mainViewModel.createSnapshot(false);
                EditHistory history = mainViewModel.history;
                history.undoStack.add(snapshot);
                history.redoStack.clear();
                mainViewModel.undoCache = null;
                mainViewModel.redoCache = null;
                MutableStateFlow viewState;
                Object value;
                // The new bitmap, mask, bounds and both paths go into a copy of the latest view
                // state; the remaining copy arguments are null.
                do {
                    viewState = mainViewModel.viewState;
                    value = viewState.getValue();
                } while (!viewState.compareAndSet(value, EditViewState.copy((EditViewState) value, bitmap, mask, bounds, bitmapPath, maskPath, null, null, 480)));
            }
            // Rewrites the shared editorState as a copy of its own latest value and then returns,
            // so the reset and merge steps never run for this emission.
            MutableStateFlow shareState = fragment.getShareViewModel().editorState;
            Object value;
            while (!shareState.compareAndSet(value = shareState.getValue(),
                    EditorState.copy((EditorState) value, null, null, null, null, null, null, null, null, false, false, null, 1535))) {}
            return unit;
        }
        // On the reset path, bitmap, mask and both paths are written together, and bounds is
        // passed as null rather than taken from the state.
        if (editorState.reset) {
            RemoveBackgroundMainEditorViewModel mainViewModel = fragment.getMainViewModel();
            Bitmap resetBitmap = editorState.bitmap;
            String bitmapPath = editorState.bitmapPath;
            Bitmap resetMask = editorState.mask;
            String maskPath = editorState.maskPath;
            // A reset drops the whole undo/redo history
            EditHistory history = mainViewModel.history;
            history.undoStack.clear();
            history.redoStack.clear();
            mainViewModel.undoCache = null;
            mainViewModel.redoCache = null;
            MutableStateFlow viewState;
            Object value;
            do {
                viewState = mainViewModel.viewState;
                value = viewState.getValue();
            } while (!viewState.compareAndSet(value, EditViewState.copy((EditViewState) value, resetBitmap, resetMask, null, bitmapPath, maskPath, null, null, 480)));
            // The editor view keeps its own history, and handing it two empty stacks keeps it in
            // step with the cleared view-model history. This step is skipped when the binding or
            // the editor view is gone, but the shared state is still rewritten.
            EditorBinding binding = fragment.binding;
            if (binding != null) {
                RemoveBackgroundEditorView editorView = binding.editorView;
                if (editorView != null) {
                    editorView.setHistory(new Stack<>(), new Stack<>());
                }
            }
            MutableStateFlow shareState = fragment.getShareViewModel().editorState;
            Object shareValue;
            while (!shareState.compareAndSet(shareValue = shareState.getValue(),
                    EditorState.copy((EditorState) shareValue, null, null, null, null, null, null, null, null, false, false, null, 1791))) {}
            return unit;
        }
        // On the merge path, bitmap, mask and uri are each written in their own loop, and only
        // when the state holds them. For example, a state holding only a mask runs just the mask
        // loop and the final bounds loop.
        if (bitmap != null) {
            RemoveBackgroundMainEditorViewModel mainViewModel = fragment.getMainViewModel();
            String bitmapPath = editorState.bitmapPath;
            MutableStateFlow viewState;
            Object value;
            do {
                viewState = mainViewModel.viewState;
            } while (!viewState.compareAndSet(value = viewState.getValue(), EditViewState.copy((EditViewState) value, bitmap, null, null, bitmapPath, null, null, null, 502)));
        }
        if (mask != null) {
            RemoveBackgroundMainEditorViewModel mainViewModel = fragment.getMainViewModel();
            String maskPath = editorState.maskPath;
            MutableStateFlow viewState;
            Object value;
            do {
                viewState = mainViewModel.viewState;
                value = viewState.getValue();
            } while (!viewState.compareAndSet(value, EditViewState.copy((EditViewState) value, null, mask, null, null, maskPath, null, null, 493)));
        }
        if (editorState.uri != null) {
            RemoveBackgroundMainEditorViewModel mainViewModel = fragment.getMainViewModel();
            Uri uri = editorState.uri;
            MutableStateFlow viewState = mainViewModel.viewState;
            Object value;
            while (!viewState.compareAndSet(value = viewState.getValue(), EditViewState.copy((EditViewState) value, null, null, null, null, null, null, uri, 255))) {}
        }
        // Bounds is written on every merge, even when it is null.
        RemoveBackgroundMainEditorViewModel mainViewModel = fragment.getMainViewModel();
        Rect bounds = editorState.bounds;
        MutableStateFlow viewState = mainViewModel.viewState;
        Object value;
        while (!viewState.compareAndSet(value = viewState.getValue(), EditViewState.copy((EditViewState) value, null, null, bounds, null, null, null, null, 507))) {}
        return unit;
    }

    /**
     * Each call builds a fresh instance carrying the new state and runs its body at once with
     * Unit, so no instance is reused between emissions.
     */
    @Override
    public final Object invoke(Object object, Object continuation) {
        return ((ApplyMaskState) this.create((EditorState) object, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Copies the fragment reference into the new instance and stores the argument as its state;
     * invoke relies on this before it calls invokeSuspend.
     */
    @Override
    public final Continuation create(Object object, Continuation continuation) {
        ApplyMaskState applyMaskState = new ApplyMaskState(this.fragment, continuation);
        applyMaskState.state = object;
        return applyMaskState;
    }
}
