// Stand-in for the image cropper's BitmapLoadingWorkerJob under its R8 name: g is the view it
// loads for, held weakly.
package app.crop;

import com.canhub.cropper.CropImageView;

import java.lang.ref.WeakReference;

public final class i_2 {
    public final WeakReference<CropImageView> g;

    public i_2(CropImageView view) {
        this.g = new WeakReference<>(view);
    }
}
