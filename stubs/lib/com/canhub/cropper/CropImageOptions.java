// Stand-in for the image cropper's CropImageOptions, with the members the carried cropper code
// reads under their R8 names: W initialCropWindowRectangle, X initialRotation, R0 skipEditing.
package com.canhub.cropper;

import android.graphics.Rect;

public class CropImageOptions {
    public Rect W;
    public int X;
    public boolean R0;
}
