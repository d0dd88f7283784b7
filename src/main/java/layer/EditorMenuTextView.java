/*
 * Menu row for text layers. bindItem renders the item's TextItem into a bitmap with
 * LayerBitmapUtils.createTextBitmap, sized from the transform's image width, and sets it as the
 * wrapper bitmap. renderBitmap works from the main LayerImageView instead. item holds a TextItem
 * read in the constructor and changed through setItem.
 */
package layer;

import android.content.Context;
import android.graphics.Bitmap;

import ixvelio.app.magiccut.screen.editor.main.menu.LayerItem;

import layerview.LayerView;

import ixvelio.app.magiccut.screen.editor.common.TextItem;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem;
import ixvelio.app.magiccut.screen.editor.main.preview.layer.LayerImageView;

public final class EditorMenuTextView extends LayerView {
    public TextItem item;

    public EditorMenuTextView(Context context) {
        super(context, null, 0);
        EditorMenuTextItem menuItem = (EditorMenuTextItem)this.getMenuItem();
        // item is null when there is no menu item at construction time.
        this.item = menuItem != null ? menuItem.getTextItem() : null;
    }

    public final TextItem getItem() {
        return this.item;
    }

    @Override
    public final Bitmap renderBitmap(boolean flag) {
        // flag is not read; both values lead to the same call with true.
        LayerImageView mainView = this.getMainView();
        return com.bumptech.glide.UiHelpers.r(mainView, true);
    }

    @Override
    public final void bindItem(LayerItem layerItem) {
        // Only EditorMenuTextItem is accepted; any other LayerItem type throws ClassCastException.
        EditorMenuTextItem menuItem = (EditorMenuTextItem)layerItem;
        TextItem textItem = menuItem.getTextItem();
        int imageWidth = menuItem.getTransformInfo()
                .getImageWidth();
        Context context = this.getContext();
        this.setWrapperBitmap(LayerBitmapUtils.createTextBitmap(textItem, context, imageWidth));
    }

    public final void setItem(TextItem item) {
        this.item = item;
    }
}
