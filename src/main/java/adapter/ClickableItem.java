/*
 * Base for item views that hold an assignable click listener, null until set.
 */
package adapter;

import android.view.View;

/** An item view that hands its clicks to a listener. */
public abstract class ClickableItem {
    public View.OnClickListener clickListener;
}
