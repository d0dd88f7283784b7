/*
 * Gives the preview's layer view types names in this package.
 */
package layerimpl

/** The image and text layer views of the preview. */
typealias ImageLayerView = layer.EditorMenuImageView
typealias TextLayerView = layer.EditorMenuTextView
