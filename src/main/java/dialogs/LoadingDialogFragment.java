/*
 * Shows a progress layout whose title and cancelable flag are read through two property delegates,
 * using the references in delegatedProperties. setCancelable is applied in onCreate, before the
 * dialog exists.
 */
package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.ui.common.DialogButton;

import ixvelio.app.magiccut.R;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/** A progress dialog with an optional title; title and cancelable are kept in its arguments. */
public final class LoadingDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion();
    /**
     * Index 0 is title and index 1 is cancelable. The getters pass these references to their
     * delegates, so the order must stay in step with getTitle and getCancelable.
     */
    public static final KProperty[] delegatedProperties = {
            new MutablePropertyReference1Impl(LoadingDialogFragment.class, "title", "getTitle()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(LoadingDialogFragment.class, "cancelable", "getCancelable()Z", 0),
    };
    public final DialogButton titleDelegate = new DialogButton(0, null, "");
    public final DialogButton cancelableDelegate = new DialogButton(0, null, Boolean.FALSE);

    public String getTitle() {
        return (String) titleDelegate.getValue(this, delegatedProperties[0]);
    }

    public boolean getCancelable() {
        // The delegate returns an Object, so the value must be a non-null Boolean for the cast and
        // the unboxing to succeed.
        return (Boolean) cancelableDelegate.getValue(this, delegatedProperties[1]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate, before the dialog is created, so the back key and outside touches
        // follow the flag from the moment the dialog appears.
        setCancelable(getCancelable());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_loading, container, false);
        TextView titleView = view.findViewById(R.id.tv_loading_title);
        String title = getTitle();
        titleView.setText(title);
        // An empty title removes the title view, leaving the rest of the layout.
        titleView.setVisibility(title.isEmpty() ? View.GONE : View.VISIBLE);
        return view;
    }

    public static final class Companion {
        /**
         * The private constructor means the Companion field holds the only instance.
         */
        private Companion() {
        }
    }
}
