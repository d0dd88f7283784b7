// Stand-in for the image cropper's CropImageView.CropCornerShape under its R8 name.
package app.crop;

public enum u_2 {
    RECTANGLE, OVAL
}
