/*
 * Static bridges that let Java callers reach Kotlin extensions and library helpers. Each method
 * forwards to one call and keeps no state, so they can be called in any order.
 */
package com.bumptech.glide;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Pair;
import kotlinx.coroutines.CoroutineScope;

/**
 * An R8 grab-bag class holding the app's functions that R8 moved here (the outline check (D) and
 * the cutout thumbnail of a template (f)) and some library hand-ons under its R8 names
 * (viewModelScope, bundleOf); members are added as callers need them.
 */
public final class e_2 {
    private e_2() {
    }

    /** The app's outline check (R8 moved it here): the outline is none. */
    public static boolean D(ixvelio.app.magiccut.screen.editor.main.model.LayerOutline outline) {
        return ext.EditorExtensionsKt.isNone(outline);
    }

    /** ViewModel.viewModelScope. */
    public static CoroutineScope B(ViewModel viewModel) {
        // Returns the ViewModel's own scope, which is cancelled when the ViewModel is cleared, so
        // work launched on it ends with the screen's model.
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** bundleOf's put: stores value under key with the Bundle method for its type. */
    public static void J(String key, Object value, Bundle bundle) {
        // bundleOf chooses the put method from the value's runtime type and throws
        // IllegalArgumentException for a type a Bundle can't hold. putAll then copies that single
        // entry in, replacing any value already under key.
        bundle.putAll(BundleKt.bundleOf(new Pair<>(key, value)));
    }


    /** The app's cutout thumbnail of a template (R8 moved it here): the cutout's Uri for a template that takes an image. */
    public static String f(ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData image, ixvelio.app.magiccut.data.template.Template template) {
        // getShouldPickImage is a nullable Boolean: only TRUE picks the cutout's Uri, while false
        // and null both fall back to the template's thumbnail.
        return Boolean.TRUE.equals(template.getShouldPickImage()) ? String.valueOf(image.getObjecturi()) : template.getThumbnail();
    }
}
