/*
 * Static helpers behind a private constructor: one returns the application kept in the app class's
 * static field, and the other shows a colour picker.
 */
package support;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import ixvelio.app.magiccut.customview.ColorPickerDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * App helpers that R8 merged into one class; members are added as callers need them.
 */
public final class AppSupport {
    private AppSupport() {
    }

    /** The running application. */
    public static android.app.Application application() {
        return ixvelio.app.magiccut.MagicCutApplication.instance;
    }

    /** Shows the colour picker; onColor gets the colour picked. */
    public static void showDialog(FragmentManager fragmentManager, Context context, Function1<String, Unit> onColor) {
        ColorPickerDialog dialog = new ColorPickerDialog();
        // The callback is set before show, and the fixed tag lets the fragment manager find the
        // dialog later.
        dialog.setOnColor(onColor);
        dialog.show(fragmentManager, "ColorPickerDialog");
    }
}
