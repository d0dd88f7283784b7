/*
 * Sets the remove-background layout and passes its container to r_2 along with two destinations
 * built by b0_2. The first is RemoveBackgroundMainEditorFragment, together with an e_2 value
 * naming cropFragment. The second is CropFragment itself.
 */
package ixvelio.app.magiccut.screen.removebg

import android.os.Bundle
import app.ui.common.BaseActivity
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.removebg.crop.CropFragment
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import y3.b0_2
import y3.e_2
import y3.r_2

/**
 * The cutout editor, opened with "data" (a RemovingImageData) for a result: the edited cutout's
 * uri as the result's data. It hosts the editor and, through the action to_crop, the crop screen.
 */
class RemoveBackgroundActivity : BaseActivity() {
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_remove_background)
        r_2(this, R.id.container,
            b0_2(R.id.removeBackgroundMainEditorFragment, RemoveBackgroundMainEditorFragment::class.java, e_2(R.id.cropFragment, null, null)),
            b0_2(R.id.cropFragment, CropFragment::class.java, null))
    }
}
