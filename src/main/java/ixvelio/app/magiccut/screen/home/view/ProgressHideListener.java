/*
 * Coil ImageRequest.Listener that hides a HomeTemplateItemView's progress view once its image has
 * loaded. Start, cancel and error are ignored, so the progress view stays visible if the load
 * fails or is cancelled.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.view.View;

import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;

// Hides the item's progress indicator once the image request succeeds.
public final class ProgressHideListener implements ImageRequest.Listener {
    public final int index;
    public final HomeTemplateItemView view;

    public ProgressHideListener(HomeTemplateItemView view, int index) {
        this.index = index;
        this.view = view;
    }

    @Override
    public final void onCancel(ImageRequest request) {
    }

    @Override
    public final void onError(ImageRequest request, ErrorResult result) {
    }

    @Override
    public final void onStart(ImageRequest request) {
    }

    @Override
    public final void onSuccess(ImageRequest request, SuccessResult result) {
        int index = this.index;
        HomeTemplateItemView view = this.view;
        // Both cases do the same thing, so index does not change the outcome. ThumbnailLoadLambda
        // passes 0.
        switch (index) {
            case 0: {
                View progress = view.getBinding().progress;
                progress.setVisibility(View.GONE);
                return;
            }
            default: {
                View progress = view.getBinding().progress;
                progress.setVisibility(View.GONE);
                return;
            }
        }
    }
}
