/*
 * Lets Java code call coroutine builders with Kotlin's defaults, with a bit mask telling which
 * passed arguments to ignore, and forwards two small UI steps. No method keeps state.
 */
package ga;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * An R8 grab-bag class holding the app's functions that R8 moved here (the template options (C0)
 * and the full-screen dialog window (z0)) and some library hand-ons under its R8 names
 * (runBlocking, launch, withContext); members are added as callers need them.
 */
public final class g_2 {
    /** runBlocking(block) on the calling thread */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object w0(Function2 block) {
        // runBlocking holds this thread until block completes, so on the main thread the UI
        // freezes meanwhile.
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            // Sets the interrupt flag again after the exception cleared it, so callers can still
            // see the interruption.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    /** scope.launch(context, start, block), block a suspend (CoroutineScope) -> Unit; mask bit 1 and 2 take the defaults. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Job c0(CoroutineScope scope, CoroutineContext context, int start, Object block, int mask) {
        // Bit 1 or a null context gives EmptyCoroutineContext, so the coroutine runs on the
        // scope's context alone.
        CoroutineContext launchContext = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        // Without bit 2, start indexes CoroutineStart in declaration order (0 DEFAULT, 1 LAZY, 2
        // ATOMIC, 3 UNDISPATCHED), so mask 0 with start 1 gives a job that waits for start(). A
        // start outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        CoroutineStart launchStart = (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start];
        return BuildersKt.launch(scope, launchContext, launchStart, (Function2) block);
    }

    /** withContext(main, block), resumed through continuation. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object P0(Continuation continuation, kotlinx.coroutines.MainCoroutineDispatcher main, Function2 block) {
        return BuildersKt.withContext(Dispatchers.getMain(), block, continuation);
    }

    /** The app's template options (R8 moved them here): as templates.TemplateUtils.showOptionsDialog. */
    public static void C0(app.template.ui.TemplateNavigator navigator, ixvelio.app.magiccut.data.template.Template template,
            androidx.fragment.app.FragmentManager fragmentManager, app.template.ui.TemplateNavigator owner) {
        templates.TemplateUtils.showOptionsDialog(navigator, template, fragmentManager, null);
    }

    /** The app's full-screen dialog setup (R8 moved it here): the dialog's window fills the screen. */
    public static void z0(androidx.fragment.app.DialogFragment fragment) {
        android.app.Dialog dialog = fragment.getDialog();
        // getDialog is null before the dialog is created or after it is destroyed, and a dialog
        // may lack a window; in either case nothing changes.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
