package ixvelio.app.magiccut.screen.home.view;

import android.view.View;

// Hides the item's progress indicator once the image request succeeds.
public final class ProgressHideListener implements p5.h_2 {
    public final int index;
    public final HomeTemplateItemView view;

    public ProgressHideListener(HomeTemplateItemView view, int index) {
        this.index = index;
        this.view = view;
    }

    /**
     * Only onSuccess hides the indicator. The other callbacks leave it showing.
     */
    @Override
    public final void a() {
    }

    @Override
    public final void b() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess() {
        int index = this.index;
        HomeTemplateItemView view = this.view;
        switch (index) {
            case 0: {
                View progress = view.getBinding().progress;
                // 8 is View.GONE, so the indicator also gives up its layout space. Every index
                // does the same.
                progress.setVisibility(8);
                return;
            }
            default: {
                View progress = view.getBinding().progress;
                progress.setVisibility(8);
                return;
            }
        }
    }
}
