/*
 * Serves as a value key that pairs an e_2 image vector with an int of config flags. Two entries
 * match only when both parts match. The hash and string forms are built from the same two fields.
 */
package app.cache.key;

import kotlin.jvm.internal.Intrinsics;

import z0.e_2;

public final class ImageVectorEntry {
    public final int configFlags;
    public final e_2 imageVector;

    public ImageVectorEntry(e_2 imageVector, int configFlags) {
        this.imageVector = imageVector;
        this.configFlags = configFlags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageVectorEntry)) {
            return false;
        }
        ImageVectorEntry imageVectorEntry = (ImageVectorEntry) obj;
        // Intrinsics.areEqual compares the vectors with equals() and lets both sides be null,
        // while the flags must be identical.
        return Intrinsics.areEqual(this.imageVector, imageVectorEntry.imageVector) && this.configFlags == imageVectorEntry.configFlags;
    }

    @Override
    public final int hashCode() {
        // The result is configFlags + 31 × the vector's hash, so imageVector must be non-null here
        // even though equals accepts null.
        return Integer.hashCode(this.configFlags) + (this.imageVector.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return q6.c_2.n(new StringBuilder("ImageVectorEntry(imageVector=").append(this.imageVector).append(", configFlags="), this.configFlags, ')');
    }
}
