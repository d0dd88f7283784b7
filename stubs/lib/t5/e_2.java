// Stand-in for Coil's utils class under its R8 name: a is the bitmap configs that transformations
// accept.
package t5;

import android.graphics.Bitmap;

public final class e_2 {
    public static final Bitmap.Config[] a = {Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16};

    private e_2() {
    }
}
