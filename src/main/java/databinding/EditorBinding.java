/*
 * Base holder for three editor views, so code written against this type also accepts the full
 * editor binding. The fields are set at construction and never reassigned.
 */
package databinding;

import android.view.View;

import ixvelio.app.magiccut.screen.removebg.customview.RemoveBackgroundEditorView;

/** The cutout editor's views that the flows in removebg.editor.flows use. */
public class EditorBinding {
    public final RemoveBackgroundEditorView editorView;
    public final View blockView;
    public final View btnRetry;

    public EditorBinding(RemoveBackgroundEditorView editorView, View blockView, View btnRetry) {
        this.editorView = editorView;
        this.blockView = blockView;
        this.btnRetry = btnRetry;
    }
}
