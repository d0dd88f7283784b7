/*
 * Shows one canvas-size choice as a view. The constructor inflates item_resize_aspect into this
 * FrameLayout and keeps its children in a Binding, which getBinding() exposes. The fields for the
 * template, grid column, maximum dimension, selected flag and click listener are plain holders set
 * from outside. None of the setters touches the bound views or asks for a redraw, so showing a new
 * value is left to whoever works with the Binding.
 */
package ixvelio.app.magiccut.screen.editor.resize;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.data.template.Template;

/** A canvas size to pick: its preview in the size's proportions and its title. */
public class ResizeAspectItemView extends FrameLayout {
    /** The views of item_resize_aspect. */
    public static final class Binding {
        public final View container;
        public final View previewContainer;
        public final ImageView viewThumbnail;
        public final ImageView viewOriginal;
        public final TextView textTitle;

        /**
         * Each id is looked up once under root. An id missing from the layout leaves its field
         * null instead of failing here.
         */
        Binding(View root) {
            container = root.findViewById(R.id.container);
            previewContainer = root.findViewById(R.id.previewContainer);
            viewThumbnail = root.findViewById(R.id.viewThumbnail);
            viewOriginal = root.findViewById(R.id.viewOriginal);
            textTitle = root.findViewById(R.id.textTitle);
        }
    }

    private final Binding binding;
    private Template item;
    private String gridCol;
    private String maxDimension;
    private boolean itemSelected;
    private View.OnClickListener clickListener;

    public ResizeAspectItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true the inflated layout becomes this view's child and inflate returns
        // this view, so the Binding searches this view's own children.
        binding = new Binding(LayoutInflater.from(context).inflate(R.layout.item_resize_aspect, this, true));
    }

    public Binding getBinding() {
        return binding;
    }

    public Template getItem() {
        return item;
    }

    public void setItem(Template item) {
        this.item = item;
    }

    public String getGridCol() {
        return gridCol;
    }

    public void setGridCol(String gridCol) {
        this.gridCol = gridCol;
    }

    public String getMaxDimension() {
        return maxDimension;
    }

    public void setMaxDimension(String maxDimension) {
        this.maxDimension = maxDimension;
    }

    public boolean getItemSelected() {
        return itemSelected;
    }

    public void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
