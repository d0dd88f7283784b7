/*
 * Keeps the brush mode in step with the selected tab, in both the view model and the drawing view.
 */
package tabs

import com.google.android.material.tabs.TabLayout
import ixvelio.app.magiccut.screen.removebg.customview.BrushMode
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/** The erase and restore tabs set the brush mode (the tab's position is the mode's ordinal). */
class EditorTabSelectedListener(private val fragment: RemoveBackgroundMainEditorFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Tab 0 maps to the first BrushMode constant; a position past the last constant throws.
        val mode = BrushMode.values()[tab.position]
        fragment.editorViewModel.setBrushMode(mode)
        fragment.binding?.vSnapPad?.brushMode = mode
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
