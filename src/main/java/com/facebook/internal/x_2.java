/*
 * Stateless static helpers that wrap Kotlin, coroutine, Joda-Time and View calls for Java callers.
 * None of them share state, so each can be used on its own.
 */
package com.facebook.internal;

import formatting.ValueFormatter;
import org.joda.time.format.ISOPeriodFormat;
import org.joda.time.format.PeriodFormatter;
import parsing.ValueParser;

/**
 * An R8 grab-bag class holding the app's functions that R8 moved here (the FILL size of the resize
 * job (Q), the click extension (w0) and a view's lifecycle scope (P)) and some library hand-ons
 * under its R8 names (toList, Job(), Joda-Time's ISO period format); members are added as callers
 * need them.
 */
public final class x_2 {
    private x_2() {
    }

    /** The app's fill size (R8 moved it here): content of width/height ratio covering width x height. */
    public static android.util.Size Q(float ratio, int width, int height) {
        // Keeps the ratio and grows whichever side falls short, so the result covers the box.
        // Ratio 2 in 1000x1000: 1 > 2 is false, giving 2000x1000. Ratio 0.5: 1 > 0.5, giving
        // 1000x2000. The int casts truncate toward zero.
        return (float) width / height > ratio ? new android.util.Size(width, (int) (width / ratio)) : new android.util.Size((int) (height * ratio), height);
    }

    /** Iterable.toList(). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static java.util.List l0(java.util.List list) {
        // Kotlin's toList: a read-only List of the same elements in the same order.
        return kotlin.collections.CollectionsKt.toList(list);
    }

    /** The lifecycleScope of the activity that shows view. */
    public static kotlinx.coroutines.CoroutineScope P(android.view.View view) {
        android.content.Context context = view.getContext();
        // Unwraps ContextWrapper layers, such as themed wrappers, until one is a LifecycleOwner.
        // If the chain ends without one, the cast below throws ClassCastException, so the view
        // must sit inside an activity or another owner.
        while (!(context instanceof androidx.lifecycle.LifecycleOwner) && context instanceof android.content.ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        // The scope follows the owner's lifecycle and is cancelled when the owner is destroyed.
        return androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope((androidx.lifecycle.LifecycleOwner) context);
    }

    /** Joda-Time's ISOPeriodFormat.standard(), as a ValueFormatter. */
    public static ValueFormatter B0() {
        PeriodFormatter iso = ISOPeriodFormat.standard();
        // Pairs Joda-Time's standard ISO-8601 period printer and parser with that formatter's
        // locale. These read and write text such as PT1H30M, meaning one hour thirty minutes.
        return new ValueFormatter(iso.getPrinter(), new ValueParser(iso.getParser()), iso.getLocale(), null);
    }

    /** kotlinx.coroutines' Job(): a new job. */
    public static kotlinx.coroutines.CompletableJob b() {
        // A null parent makes a root job, so cancelling it affects no job outside its own tree.
        return kotlinx.coroutines.JobKt.Job(null);
    }

    /** The app's click extension: block runs with the clicked view. */
    public static void w0(android.view.View view, kotlin.jvm.functions.Function1<? super android.view.View, kotlin.Unit> block) {
        // A View holds only one click listener, so this replaces any listener set before, and
        // block's Unit result is dropped.
        view.setOnClickListener(block::invoke);
    }
}
