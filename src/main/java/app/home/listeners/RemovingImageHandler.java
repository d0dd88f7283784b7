/*
 * A one-argument callback bound to a HomeTemplateFragment. Variant 0 takes a RemovingImageData:
 * when it is non-null, it sets the data's object Uri as the controller's cutout, applies the image
 * to the view model's categories and hands the result to the controller. Any other variant takes a
 * View, calls a helper built from the fragment's tracker, and dismisses the fragment.
 */
package app.home.listeners;

import analytics.EventTracker;

import android.view.View;

import app.template.ui.TemplateListFragment;

import fi.c0_2;

import java.util.List;

import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData;
import kotlin.jvm.internal.Intrinsics;

public final class RemovingImageHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final HomeTemplateFragment model;

    public RemovingImageHandler(HomeTemplateFragment homeTemplateFragment, int i) {
        super(1);
        this.variant = i;
        this.model = homeTemplateFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = this.variant;
        HomeTemplateFragment homeTemplateFragment = this.model;
        switch (i) {
            case 0: {
                RemovingImageData removingImageData = (RemovingImageData) obj;
                // A null result is ignored, leaving the current items and cutout unchanged.
                if (removingImageData != null) {
                    homeTemplateFragment.getController().setCutoutUri(removingImageData.getObjecturi());
                    List templates = (List) homeTemplateFragment.getViewModel().categories.getValue();
                    // The cutout Uri is set before setItems, so the controller already holds the
                    // new cutout when the rebuilt items arrive.
                    homeTemplateFragment.getController().setItems(TemplateListFragment.applyImageToTemplates(templates, removingImageData));
                }
                return unit;
            }
            default: {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                EventTracker tracker = homeTemplateFragment.tracker;
                tracker.getClass();
                c0_2.t(tracker).a();
                homeTemplateFragment.dismiss();
                return unit;
            }
        }
    }
}
