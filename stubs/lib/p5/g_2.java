// Stand-in for Coil's ImageRequest.Builder under its R8 name: c is the data, d target, b
// placeholder, a build.
package p5;

import android.content.Context;
import android.widget.ImageView;

import coil.request.ImageRequest;

public final class g_2 {
    public Object c;
    private final ImageRequest.Builder builder;

    public g_2(Context context) {
        this.builder = new ImageRequest.Builder(context);
    }

    public g_2 d(ImageView view) {
        builder.target(view);
        return this;
    }

    public g_2 b(int placeholder) {
        builder.placeholder(placeholder);
        return this;
    }

    public ImageRequest a() {
        return builder.data(c).build();
    }
}
