// Stand-in for the image cropper's CropImageView.OnCropImageCompleteListener under its R8 name
// (its one implementation, CropImageActivity, is called directly).
package app.crop;

/**
 * Declares no method, unlike the cropper's listener interface, which has a callback for a finished
 * crop.
 */
public interface y_2 {
}
