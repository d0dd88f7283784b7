/*
 * Menu row for image layers. Binding launches a coroutine running BindImageLambda, and the replace
 * hint is shown or hidden with the selection state.
 */
package layer;

import android.content.Context;
import android.view.View;

import com.facebook.internal.x_2;

import ixvelio.app.magiccut.screen.editor.main.menu.LayerItem;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import layerview.LayerView;

import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem;

public final class EditorMenuImageView extends LayerView {

    public EditorMenuImageView(Context context) {
        super(context, null, 0);
    }

    @Override
    public final void bindItem(LayerItem item) {
        EditorMenuImageItem editorMenuImageItem = (EditorMenuImageItem)item;
        // The cast accepts only EditorMenuImageItem; any other LayerItem throws
        // ClassCastException. The call returns before the image is bound.
        BuildersKt.launch(x_2.P(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BindImageLambda(this, editorMenuImageItem, null));
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The replace hint shows only on replaceable layers that are not selected
        View tapToReplace = this.getBinding().tapToReplace;
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden hint takes no space.
        tapToReplace.setVisibility(!selected && this.replaceable ? 0 : 8);
    }
}
