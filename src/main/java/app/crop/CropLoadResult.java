/*
 * Records the outcome of one image load: the source Uri, an optional bitmap, the sample size used,
 * the rotation and flip flags, and an optional error. CropLoadDelivery treats a null error as
 * success. Equality, hash and text are built from all seven fields.
 */
package app.crop;

import android.graphics.Bitmap;
import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class CropLoadResult {
    public final Bitmap bitmap;
    public final int degreesRotated;
    public final Exception error;
    public final boolean flipHorizontally;
    public final boolean flipVertically;
    /**
     * CropLoadDelivery passes this value to the crop view's f call along with the bitmap.
     */
    public final int loadSampleSize;
    public final Uri uri;

    public CropLoadResult(Uri uri, Bitmap bitmap, int loadSampleSize, int degreesRotated, boolean flipHorizontally, boolean flipVertically, Exception error) {
        // uri is the only reference checked for null. A null bitmap or error is accepted.
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.uri = uri;
        this.bitmap = bitmap;
        this.loadSampleSize = loadSampleSize;
        this.degreesRotated = degreesRotated;
        this.flipHorizontally = flipHorizontally;
        this.flipVertically = flipVertically;
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CropLoadResult)) {
            return false;
        }
        CropLoadResult cropLoadResult = (CropLoadResult) obj;
        // All seven fields must match. Bitmaps and errors are compared by equals(), which allows
        // null.
        return Intrinsics.areEqual(this.uri, cropLoadResult.uri) && Intrinsics.areEqual(this.bitmap, cropLoadResult.bitmap) && this.loadSampleSize == cropLoadResult.loadSampleSize && this.degreesRotated == cropLoadResult.degreesRotated && this.flipHorizontally == cropLoadResult.flipHorizontally && this.flipVertically == cropLoadResult.flipVertically && Intrinsics.areEqual(this.error, cropLoadResult.error);
    }

    @Override
    public final int hashCode() {
        int hash = this.uri.hashCode() * 31;
        Bitmap bitmap = this.bitmap;
        // The hash chains the uri, then the bitmap (0 when null), then the sample size and the
        // rotation through q6.c_2.g with multiplier 31.
        int hashWithSizes = q6.c_2.g(this.degreesRotated, q6.c_2.g(this.loadSampleSize, (hash + (bitmap == null ? 0 : bitmap.hashCode())) * 31, 31), 31);
        // Each flip flag adds 1 when true and 0 when false before the next multiplication by 31.
        int flipHorizontallyHash = this.flipHorizontally ? 1 : 0;
        int hashWithFlipHorizontally = (hashWithSizes + flipHorizontallyHash) * 31;
        int flipVerticallyHash = this.flipVertically ? 1 : 0;
        int hashWithFlipVertically = (hashWithFlipHorizontally + flipVerticallyHash) * 31;
        Exception exc = this.error;
        // A null error adds 0, so two results that differ only in having no error hash the same.
        return hashWithFlipVertically + (exc != null ? exc.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text begins with "Result(" rather than the class name.
        return "Result(uri=" + this.uri + ", bitmap=" + this.bitmap + ", loadSampleSize=" + this.loadSampleSize + ", degreesRotated=" + this.degreesRotated + ", flipHorizontally=" + this.flipHorizontally + ", flipVertically=" + this.flipVertically + ", error=" + this.error + ")";
    }
}
