/*
 * Hands a result URI back to whatever started the host activity. When a non-null Uri arrives and
 * the fragment sits in a BaseActivity, it sets an OK result carrying that URI as the intent data
 * and finishes the activity. A null URI, or any other host, is ignored.
 */
package removebg.editor.flows;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.ui.common.BaseActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class DeliverResultUri extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The emitted value, stored by create and cast to Uri in invokeSuspend.
     */
    public Object uri;
    public final RemoveBackgroundMainEditorFragment fragment;

    public DeliverResultUri(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = removeBackgroundMainEditorFragment;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        return ((DeliverResultUri) this.create((Uri) object, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        DeliverResultUri deliverResultUri = new DeliverResultUri(this.fragment, continuation);
        deliverResultUri.uri = object;
        return deliverResultUri;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        k9.a_2.W(object);
        Uri resultUri = (Uri) this.uri;
        Unit unit = Unit.INSTANCE;
        // A null URI means there is no result, so the screen stays open.
        if (resultUri == null) {
            return unit;
        }
        androidx.fragment.app.FragmentActivity hostActivity = this.fragment.getActivity();
        Activity activity;
        // getActivity may return null while the fragment is detached; instanceof is then false, so
        // no result is set.
        if (hostActivity instanceof BaseActivity) {
            activity = (BaseActivity) hostActivity;
        } else {
            activity = null;
        }
        if (activity != null) {
            Intent intent = new Intent();
            intent.setData(resultUri);
            // -1 is Activity.RESULT_OK. The result is set before finish so that the caller
            // receives it.
            activity.setResult(-1, intent);
            activity.finish();
        }
        return unit;
    }
}
