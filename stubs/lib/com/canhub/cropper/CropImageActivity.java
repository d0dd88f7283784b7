// Stand-in for the image cropper's CropImageActivity, with the members the carried cropper code
// calls under their R8 names: D cropImageOptions, E cropImageView, R() cropImage, T() setResult.
package com.canhub.cropper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CropImageActivity extends AppCompatActivity {
    public CropImageOptions D;
    public CropImageView E;

    /** Writes the cropped image to the cache and returns its uri. */
    public void R() {
        try {
            // Always PNG at quality 100, written on the calling thread, with D never read; the
            // cropper crops in the background as its options say.
            File file = File.createTempFile("cropped", ".png", getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                E.getCroppedImage().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            T(Uri.fromFile(file), null, 1);
        } catch (IOException e) {
            T(null, e, 1);
        }
    }

    /** The result: RESULT_OK with the uri as data, or the error code 204; then the screen closes. */
    public void T(Uri uri, Exception error, int sampleSize) {
        setResult(error == null ? RESULT_OK : 204, new Intent().setData(uri));
        finish();
    }
}
