/*
 * Produces cache key strings for Uri data under the Keyer interface of the Coil image library.
 * Most URIs are keyed by their plain string. Resource-scheme URIs get a suffix from the current
 * configuration's uiMode.
 */
package app.image.cachekey;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import coil.key.Keyer;
import coil.request.Options;

import t5.e_2;

public final class UriCacheKeyGenerator implements Keyer {
    @Override
    public final String key(Object data, Options options) {
        String key;
        // data is cast to Uri, so passing this keyer any other type throws ClassCastException.
        Uri uri = (Uri) data;
        if (Intrinsics.areEqual(uri.getScheme(), "android.resource")) {
            String uriString = String.valueOf(uri);
            Configuration configuration = options.getContext().getResources().getConfiguration();
            Bitmap.Config[] configArr = e_2.a;
            // Resource URIs also carry the night-mode bits, as the resolved resource may differ per mode
            key = uriString + '-' + (configuration.uiMode & 48);
        } else {
            key = uri.toString();
        }
        return key;
    }
}
