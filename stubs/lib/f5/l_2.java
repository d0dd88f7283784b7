// Stand-in for Coil's ImageLoader under its R8 name: b is enqueue.
package f5;

import coil.ImageLoader;
import coil.request.Disposable;
import coil.request.ImageRequest;

public final class l_2 {
    private final ImageLoader loader;

    public l_2(ImageLoader loader) {
        this.loader = loader;
    }

    public Disposable b(ImageRequest request) {
        return loader.enqueue(request);
    }
}
