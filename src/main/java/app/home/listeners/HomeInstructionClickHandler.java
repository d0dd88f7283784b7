/*
 * Click callback for the two buttons of HomeInstructionDialog, which creates it with variant 0 for
 * the add-photo button and 1 for the close icon. invoke casts its argument to View and forwards it
 * to onInstructionClick. Both variants dismiss the dialog, but variant 0 first posts a fragment
 * result under RK_HOME_INSTRUCTION carrying KEY_ADD set to true.
 */
package app.home.listeners;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class HomeInstructionClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final HomeInstructionDialog fragment;

    public HomeInstructionClickHandler(HomeInstructionDialog homeInstructionDialog, int i) {
        super(1);
        this.variant = i;
        this.fragment = homeInstructionDialog;
    }

    public final void onInstructionClick(View view) {
        int i = this.variant;
        androidx.fragment.app.DialogFragment dialogFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                // Reports the add-photo choice back to the home screen before closing.
                l6.a_2.w(k9.a_2.g(new kotlin.Pair[]{new kotlin.Pair("KEY_ADD", Boolean.TRUE)}), dialogFragment, "RK_HOME_INSTRUCTION");
                dialogFragment.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                dialogFragment.dismiss();
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                onInstructionClick((View) obj);
                return kotlin.Unit.INSTANCE;
            default:
                onInstructionClick((View) obj);
                return kotlin.Unit.INSTANCE;
        }
    }
}
