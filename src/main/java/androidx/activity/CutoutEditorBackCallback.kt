/*
 * Sends system back presses to the cutout editor's handleBack and is enabled from creation.
 */
package androidx.activity

import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/** The cutout editor's system back: handleBack(). */
class CutoutEditorBackCallback(private val fragment: RemoveBackgroundMainEditorFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = fragment.handleBack()
}
