package app.image.cachekey;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;

import kh.g_2;

import p5.m_2;

import t5.e_2;

public final class UriCacheKeyGenerator implements CacheKeyGenerator {
    @Override
    public final String generateKey(Object data, m_2 options) {
        String key;
        Uri uri = (Uri) data;
        if (g_2.i(uri.getScheme(), "android.resource")) {
            // The mask 48 (0x30) keeps only the night-mode bits. In night mode the key ends in
            // "-32".
            String uriString = String.valueOf(uri);
            Configuration configuration = options.a.getResources().getConfiguration();
            Bitmap.Config[] configArr = e_2.a;
            // Resource URIs also carry the night-mode bits, as the resolved resource may differ per mode
            key = uriString + '-' + (configuration.uiMode & 48);
        } else {
            key = uri.toString();
        }
        return key;
    }
}
