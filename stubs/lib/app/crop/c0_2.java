// Stand-in for the image cropper's CropImageView.OnSetImageUriCompleteListener under its R8 name
// (its one implementation, CropImageActivity, is called directly).
package app.crop;

/**
 * Declares no method, unlike the cropper's listener interface, which has a callback for a finished
 * image load.
 */
public interface c0_2 {
}
