/*
 * Records the outcome of one crop save: the cropped bitmap, the output Uri, an error and the
 * sample size. Any of the three references may be null. Equality, hash and text are built from all
 * four fields.
 */
package app.crop;

import android.graphics.Bitmap;
import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class CropSaveResult {
    public final Bitmap bitmap;
    public final Exception error;
    public final int sampleSize;
    public final Uri uri;

    public CropSaveResult(Bitmap bitmap, Uri uri, Exception error, int sampleSize) {
        this.bitmap = bitmap;
        this.uri = uri;
        this.error = error;
        this.sampleSize = sampleSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CropSaveResult)) {
            return false;
        }
        CropSaveResult cropSaveResult = (CropSaveResult) obj;
        // All four fields must match. Nulls compare equal to nulls through Intrinsics.areEqual.
        return Intrinsics.areEqual(this.bitmap, cropSaveResult.bitmap) && Intrinsics.areEqual(this.uri, cropSaveResult.uri) && Intrinsics.areEqual(this.error, cropSaveResult.error) && this.sampleSize == cropSaveResult.sampleSize;
    }

    @Override
    public final int hashCode() {
        Bitmap bitmap = this.bitmap;
        int hash = (bitmap == null ? 0 : bitmap.hashCode()) * 31;
        Uri uri = this.uri;
        int hashWithUri = (hash + (uri == null ? 0 : uri.hashCode())) * 31;
        Exception exc = this.error;
        // Null parts add 0. For example, all-null references with sampleSize 1 give ((0×31 + 0)×31
        // + 0)×31 + 1 = 1.
        return Integer.hashCode(this.sampleSize) + ((hashWithUri + (exc != null ? exc.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Result(bitmap=");
        builder.append(this.bitmap);
        builder.append(", uri=");
        builder.append(this.uri);
        builder.append(", error=");
        builder.append(this.error);
        builder.append(", sampleSize=");
        return q6.c_2.n(builder, this.sampleSize, ')');
    }
}
