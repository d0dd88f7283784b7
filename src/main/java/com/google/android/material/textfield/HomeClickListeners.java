/*
 * Routes a click to one of two home controllers, chosen by the variant given at construction. The
 * controller is stored untyped and cast only when the click comes.
 */
package com.google.android.material.textfield;

import android.view.View;

import ixvelio.app.magiccut.screen.home.view.HomeCutoutEpoxyController;
import ixvelio.app.magiccut.screen.home.view.HomeTopActionController;

/** The home controllers' click listeners that R8 merged into one class: 6 edit cutout, 7 top action. */
public final class HomeClickListeners implements View.OnClickListener {
    private final Object controller;
    private final int variant;

    public HomeClickListeners(Object controller, int variant) {
        this.controller = controller;
        this.variant = variant;
    }

    @Override
    public void onClick(View view) {
        // Only 6 picks the cutout controller. 7 and every other value go to the top action
        // controller, and a controller of the other type fails its cast with ClassCastException.
        if (variant == 6) {
            HomeCutoutEpoxyController.onCutoutClick((HomeCutoutEpoxyController) controller, view);
        } else {
            HomeTopActionController.onTopActionClick((HomeTopActionController) controller, view);
        }
    }
}
