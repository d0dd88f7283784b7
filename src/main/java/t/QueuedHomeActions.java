/*
 * A no-argument callback that keeps a screen and a value and acts on them when invoked.
 */
package t;

import android.net.Uri;

import ga.AppExtensions;
import ixvelio.app.magiccut.data.template.Template;
import ixvelio.app.magiccut.screen.home.main.HomeActivity;
import kotlin.Unit;

/**
 * The home screen's queued actions (an R8 lambda group), each holding its screen and its value: 24
 * removes the background of the image at a Uri, 25 opens a template.
 */
public class QueuedHomeActions implements kotlin.jvm.functions.Function0<Unit> {
    public final int variant;
    public final Object owner;
    public final Object value;

    public QueuedHomeActions(int variant, Object owner, Object value) {
        this.variant = variant;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public Unit invoke() {
        // Only 24 is tested, so every other variant opens a template; owner must then be a
        // HomeActivity and value a Template, or the casts throw ClassCastException.
        if (variant == 24) {
            HomeActivity.launchRemoveBackground((HomeActivity) owner, (Uri) value);
        } else {
            AppExtensions.openTemplate((HomeActivity) owner, (Template) value);
        }
        return Unit.INSTANCE;
    }
}
