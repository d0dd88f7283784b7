/*
 * A no-argument callback bound to a HomeTemplateFragment that does one of two jobs, depending on
 * its variant. Variant 0 builds a HomePremiumStateFlow, tagged 9, over a flow taken from the store
 * helpers for the fragment's activity. Any other variant logs an edit-cutout event and then starts
 * RemoveBackgroundActivity through the fragment's result launcher, with the currently selected
 * template attached as a Parcelable extra.
 */
package app.home.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import f3.HomePremiumStateFlow;

import ixvelio.app.magiccut.screen.removebg.RemoveBackgroundActivity;

public final class HomeEditCutoutAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final HomeTemplateFragment model;

    public HomeEditCutoutAction(HomeTemplateFragment homeTemplateFragment, int i) {
        super(0);
        this.variant = i;
        this.model = homeTemplateFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        HomeTemplateFragment homeTemplateFragment = this.model;
        switch (i) {
            case 0: {
                kotlinx.coroutines.flow.Flow factory = sk.StoreHelpers.a(homeTemplateFragment.requireActivity()).b();
                return new HomePremiumStateFlow(factory, 9);
            }
            default: {
                homeTemplateFragment.tracker.getClass();
                Bundle bundle = new Bundle();
                mb.a_2.a().a.b(null, "TEMPLATE_LIST_CLICK_EDIT_CUTOUT", bundle, false);
                Intent intent = new Intent(homeTemplateFragment.requireContext(), RemoveBackgroundActivity.class);
                // The selected template value is cast to Parcelable under the "data" key, so a
                // value of any other type fails here with ClassCastException before the launch.
                intent.putExtra("data", (Parcelable) homeTemplateFragment.getViewModel().selectedTemplate.getValue());
                homeTemplateFragment.resultLauncher.launch(intent);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
