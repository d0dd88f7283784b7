/*
 * Navigates from the editor to the crop destination when a mask path is emitted, pairing it with
 * the original image path read from the shared editor state. Both paths are packed into a Bundle
 * through ToCropArgs. The code then resolves an action from the current destination, or falls back
 * to R.id.to_crop, and merges the action's default arguments beneath the new ones. It then either
 * navigates or pops, and finally clears pendingPath. A null mask path or a missing original path
 * leaves everything unchanged.
 */
package removebg.editor.flows;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.ads.eq;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import state.EditorState;

import y3.i0_2;

public final class NavigateToCrop extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The emitted mask path, set by create.
     */
    public Object path;
    public final RemoveBackgroundMainEditorFragment fragment;

    public NavigateToCrop(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = removeBackgroundMainEditorFragment;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        k9.a_2.W(object);
        String maskPath = (String) this.path;
        Unit unit = Unit.INSTANCE;
        if (maskPath != null) {
            int instanceId = RemoveBackgroundMainEditorFragment.INSTANCE_ID;
            RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = this.fragment;
            String originalPath = ((EditorState) removeBackgroundMainEditorFragment.getShareViewModel().editorState.getValue()).originalPath;
            // Without the original image there is nothing to crop. Returning here also leaves
            // pendingPath set.
            if (originalPath == null) {
                return unit;
            }
            y3.r_2 navController = kh.g_2.B(removeBackgroundMainEditorFragment);
            ToCropArgs toCropArgs = new ToCropArgs(originalPath, maskPath);
            Bundle bundle = new Bundle();
            HashMap args = toCropArgs.args;
            // ToCropArgs always holds both keys, so both puts run even when a value is null;
            // putString then stores a null string.
            if (args.containsKey("bitmapPath")) {
                bundle.putString("bitmapPath", (String) args.get("bitmapPath"));
            }
            if (args.containsKey("maskPath")) {
                bundle.putString("maskPath", (String) args.get("maskPath"));
            }
            kotlin.collections.ArrayDeque backQueue = navController.g;
            y3.b0_2 currentDestination;
            // The current destination is the last back-stack entry's d, or navController.c when
            // the back stack is empty. If neither yields one, the code throws.
            if (backQueue.isEmpty()) {
                currentDestination = navController.c;
            } else {
                currentDestination = ((y3.l_2) backQueue.last()).d;
            }
            if (currentDestination == null) {
                throw new IllegalStateException("no current navigation node");
            }
            y3.e_2 navAction = currentDestination.g();
            i0_2 navOptions;
            int destinationId;
            Bundle arguments;
            // With an action, its id, its options and a copy of its default arguments are used.
            // The copy keeps the action's own bundle from being changed by the putAll below.
            if (navAction != null) {
                navOptions = navAction.b;
                Bundle defaultArguments = navAction.c;
                destinationId = navAction.a;
                if (defaultArguments != null) {
                    arguments = new Bundle();
                    arguments.putAll(defaultArguments);
                } else {
                    arguments = null;
                }
            } else {
                // Without an action, R.id.to_crop is used as the target id, with no options and no
                // default arguments.
                navOptions = null;
                destinationId = R.id.to_crop;
                arguments = null;
            }
            if (arguments == null) {
                arguments = new Bundle();
            }
            // The new arguments are added after the defaults, so on a shared key the bitmap and
            // mask paths win.
            arguments.putAll(bundle);
            int popUpToId;
            // Without a destination the action may only pop the back stack
            if (destinationId == 0 && navOptions != null && (popUpToId = navOptions.c) != -1) {
                // navController.b is called only when navController.m returns true. No destination
                // is navigated to on this branch.
                if (navController.m(popUpToId, navOptions.d, false)) {
                    navController.b();
                }
            } else {
                if (destinationId == 0) {
                    throw new IllegalArgumentException("Destination id == 0 can only be used in conjunction with a valid navOptions.popUpTo");
                }
                y3.b0_2 destination = navController.c(destinationId);
                // The message names the action only when one was resolved; in both cases
                // navigation stops with IllegalArgumentException.
                if (destination == null) {
                    int l = y3.b0_2.l;
                    Context context = navController.a;
                    String destinationName = eq.x(destinationId, context);
                    if (navAction != null) {
                        String message = android.support.v4.media.session.a_2.s("Navigation destination ", destinationName,
                                " referenced from action ").append(eq.x(R.id.to_crop, context))
                                .append(" cannot be found from the current destination ").append(currentDestination).toString();
                        throw new IllegalArgumentException(message);
                    }
                    throw new IllegalArgumentException("Navigation action/destination " + destinationName
                            + " cannot be found from the current destination " + currentDestination);
                }
                navController.k(destination, arguments, navOptions);
            }
            // Reached after either branch completes, even when navController.m returned false. An
            // exception above skips it, and pendingPath then keeps its value.
            MutableStateFlow pendingPath = removeBackgroundMainEditorFragment.getMainViewModel().pendingPath;
            Object current;
            do {
                current = pendingPath.getValue();
            } while (!pendingPath.compareAndSet(current, null));
        }
        return unit;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        return ((NavigateToCrop) this.create((String) object, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        NavigateToCrop navigateToCrop = new NavigateToCrop(this.fragment, continuation);
        navigateToCrop.path = object;
        return navigateToCrop;
    }
}
