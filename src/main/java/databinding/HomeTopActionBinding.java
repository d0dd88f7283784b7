/*
 * Holds the two views of the home screen's top action row, passed in already found and fixed for
 * the binding's life.
 */
package databinding;

import android.view.View;

/** The top action row's two actions: the photo library and the camera. */
public class HomeTopActionBinding {
    public final View firstAction;
    public final View secondAction;

    public HomeTopActionBinding(View firstAction, View secondAction) {
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }
}
