// Stand-in for the image cropper's CropImageView.CropShape under its R8 name.
package app.crop;

public enum w_2 {
    RECTANGLE, OVAL, RECTANGLE_VERTICAL_ONLY, RECTANGLE_HORIZONTAL_ONLY
}
