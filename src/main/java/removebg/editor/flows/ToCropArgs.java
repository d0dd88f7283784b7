/*
 * Holds the two string arguments for the crop destination in a map keyed "bitmapPath" and
 * "maskPath", with equality and hashing based on their values.
 */
package removebg.editor.flows;

import java.util.HashMap;

public final class ToCropArgs {
    public final HashMap args;

    public ToCropArgs(String bitmapPath, String maskPath) {
        HashMap hashMap;
        // Both keys are always put, even with null values, so containsKey is true for both keys on
        // every instance.
        this.args = hashMap = new HashMap();
        hashMap.put("bitmapPath", bitmapPath);
        hashMap.put("maskPath", maskPath);
    }

    public final String getBitmapPath() {
        return (String)this.args.get("bitmapPath");
    }

    public final String getMaskPath() {
        return (String)this.args.get("maskPath");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && ToCropArgs.class == object.getClass()) {
            ToCropArgs other = (ToCropArgs)object;
            // Key presence is compared first, then the two paths are compared in a null-safe way.
            if (this.args.containsKey("bitmapPath") != other.args.containsKey("bitmapPath")) {
                return false;
            }
            if (this.getBitmapPath() != null ? !this.getBitmapPath().equals(other.getBitmapPath()) : other.getBitmapPath() != null) {
                return false;
            }
            if (this.args.containsKey("maskPath") != other.args.containsKey("maskPath")) {
                return false;
            }
            return this.getMaskPath() != null ? this.getMaskPath().equals(other.getMaskPath()) : other.getMaskPath() == null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.getBitmapPath() != null ? this.getBitmapPath().hashCode() : 0;
        result = (result + 31) * 31;
        int maskHash = this.getMaskPath() != null ? this.getMaskPath().hashCode() : 0;
        // For example, with both paths null, result is 0, then (0 + 31) * 31 = 961, and (961 + 0)
        // * 31 + 2131362733 = 2131392524.
        return (result + maskHash) * 31 + 2131362733;
    }

    @Override
    public final String toString() {
        return "ToCrop(actionId=2131362733){bitmapPath=" + this.getBitmapPath() + ", maskPath=" + this.getMaskPath() + "}";
    }
}
