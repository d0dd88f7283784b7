/*
 * One-argument callback for a HomeTemplateItemView whose job is fixed by the index given at
 * construction. With 0 it takes a Uri and queues a Coil request that draws it into the item's
 * thumbnail behind a placeholder, hiding the progress view on success through
 * ProgressHideListener. With any other index it takes a View and hands it to the item's click
 * listener if one is set. Either way it returns Unit.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.magiccut.R;

// Index 0 loads a thumbnail URI into the item, any other index forwards a click.
public final class ThumbnailLoadLambda extends Lambda implements Function1 {
    public final int index;
    public final HomeTemplateItemView view;

    public ThumbnailLoadLambda(HomeTemplateItemView view, int index) {
        super(1);
        this.index = index;
        this.view = view;
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        int index = this.index;
        HomeTemplateItemView view = this.view;
        switch (index) {
            case 0: {
                // The argument must be a Uri here, and anything else fails the cast with a
                // ClassCastException.
                Uri uri = (Uri) o;
                ImageView thumbnail = view.getBinding().viewThumbnail;
                coil.ImageLoader imageLoader = coil.Coil.imageLoader(thumbnail.getContext());
                coil.request.ImageRequest.Builder request = new coil.request.ImageRequest.Builder(thumbnail.getContext());
                request.data(uri);
                request.target(thumbnail);
                request.placeholder(R.drawable.ic_image_place_holder);
                request.listener(new ProgressHideListener(view, 0));
                // enqueue returns at once, and the thumbnail fills in later when the request
                // completes.
                imageLoader.enqueue(request.build());
                return unit;
            }
            default: {
                View clicked = (View) o;
                View.OnClickListener clickListener = view.getClickListener();
                // With no listener set, the click does nothing.
                if (clickListener != null) {
                    clickListener.onClick(clicked);
                }
                return unit;
            }
        }
    }
}
