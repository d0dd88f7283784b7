/*
 * Holds every view the cutout editor binds from its main layout, each found before construction.
 * It extends the base editor binding, so code written for that type gets the same editor, block
 * and retry views.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import ixvelio.app.magiccut.customview.MiniMapImageView;
import ixvelio.app.magiccut.screen.removebg.customview.RemoveBackgroundEditorView;

/** The views of layout fragment_remove_background_main_editor that the cutout editor binds. */
public final class FragmentRemoveBackgroundMainEditorBinding extends EditorBinding {
    public final ConstraintLayout root;
    public final ImageButton back;
    public final View brushSize;
    public final ImageView btnCrop;
    public final ImageView btnRefresh;
    public final ShapeableImageView cutoutImage;
    public final MiniMapImageView minimap;
    public final ShapeableImageView originalImage;
    public final ImageButton preview;
    public final ImageButton redo;
    public final TextView save;
    public final Slider slider;
    public final TabLayout tabLayout;
    public final TextView tvCutoutLayer;
    public final ImageButton undo;
    /**
     * The same object as the inherited editorView, so either field reaches the editor.
     */
    public final RemoveBackgroundEditorView vSnapPad;

    /**
     * After root, the parameters follow their names in alphabetical order. back, preview, redo and
     * undo are all ImageButtons, so swapping any two still compiles; keep the order when adding a
     * view.
     */
    public FragmentRemoveBackgroundMainEditorBinding(ConstraintLayout root, ImageButton back, View blockView, View brushSize,
            ImageView btnCrop, ImageView btnRefresh, TextView btnRetry, ShapeableImageView cutoutImage, MiniMapImageView minimap,
            ShapeableImageView originalImage, ImageButton preview, ImageButton redo, TextView save, Slider slider, TabLayout tabLayout,
            TextView tvCutoutLayer, ImageButton undo, RemoveBackgroundEditorView vSnapPad) {
        // blockView and btnRetry live only in the base class. btnRetry arrives as a TextView but
        // is kept there as a plain View, so setting its text needs a cast.
        super(vSnapPad, blockView, btnRetry);
        this.root = root;
        this.back = back;
        this.brushSize = brushSize;
        this.btnCrop = btnCrop;
        this.btnRefresh = btnRefresh;
        this.cutoutImage = cutoutImage;
        this.minimap = minimap;
        this.originalImage = originalImage;
        this.preview = preview;
        this.redo = redo;
        this.save = save;
        this.slider = slider;
        this.tabLayout = tabLayout;
        this.tvCutoutLayer = tvCutoutLayer;
        this.undo = undo;
        this.vSnapPad = vSnapPad;
    }
}
