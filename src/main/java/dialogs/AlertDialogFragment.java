/*
 * Builds an alert from public fields the caller sets before showing it. onCreateView binds those
 * fields to the layout, each visible button runs its option and then dismisses, and onStart sizes
 * and places the window.
 */
package dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import ixvelio.app.magiccut.R;

import kotlin.jvm.functions.Function0;

/**
 * An alert: optional icon and title, a message, and up to two buttons (a button whose label is
 * empty is hidden). A click runs the option and closes the dialog; onDismiss runs when it closes.
 * gravity places it on the screen (0: centred).
 */
public class AlertDialogFragment extends DialogFragment {
    /**
     * These are plain fields, not arguments. When the system recreates the fragment, they are back
     * at their defaults: no icon, empty texts and no options.
     */
    public Integer icon;
    public String title = "";
    public CharSequence message = "";
    public DialogOption okOption;
    public DialogOption cancelOption;
    public int gravity;
    public Function0 onDismiss;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_alert, container, false);
        ImageView iconView = view.findViewById(R.id.iv_alert_icon);
        // A null icon removes the image view with GONE rather than leaving an empty space.
        if (icon != null) {
            iconView.setImageResource(icon);
        } else {
            iconView.setVisibility(View.GONE);
        }
        TextView titleView = view.findViewById(R.id.tv_alert_title);
        titleView.setText(title);
        // A null title and an empty title both remove the title view.
        titleView.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        ((TextView) view.findViewById(R.id.tv_alert_message)).setText(message);
        bindOption(view.findViewById(R.id.btn_alert_ok), okOption);
        bindOption(view.findViewById(R.id.btn_alert_cancel), cancelOption);
        return view;
    }

    private void bindOption(Button button, DialogOption option) {
        String label = option != null ? option.getLabel() : null;
        // A null option, a null label and an empty label all hide the button. For example, an
        // alert whose cancelOption is null shows only the OK button.
        if (label == null || label.isEmpty()) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(label);
        button.setOnClickListener(v -> {
            // The option runs before dismiss, so it receives the dialog while the dialog is still
            // showing.
            option.onClick(getDialog());
            dismiss();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            // The window spans the full screen width and is only as tall as its content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 0 is the field's default and means centred. Any other Gravity value, such as
            // Gravity.BOTTOM, is passed through as is.
            window.setGravity(gravity != 0 ? gravity : Gravity.CENTER);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs however the dialog closes: a button click (through dismiss), the back key, or any
        // other dismissal.
        if (onDismiss != null) {
            onDismiss.invoke();
        }
    }
}
