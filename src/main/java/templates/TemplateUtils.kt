/*
 * Static helpers a template screen calls when a template is picked or its options are opened; both
 * paths end in the template editor unless the host screen takes the pick itself.
 */
package templates

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.template.ui.TemplateListFragment
import app.template.ui.TemplateNavigator
import app.template.ui.TemplateSelectionListener
import ixvelio.app.magiccut.data.template.Template

object TemplateUtils {
    /**
     * A template picked on a template screen: one with the user's cutout applied opens in the editor;
     * others go to the host screen's own selection (the picker first when the template needs an image).
     */
    @JvmStatic
    fun selectTemplate(fragment: TemplateListFragment, template: Template) {
        val host = fragment.activity as? TemplateSelectionListener
        // Example: a template with no thumbnail goes to a host that implements
        // TemplateSelectionListener; one with a thumbnail, or any template when the host does not,
        // opens in the editor.
        if (template.thumbnail == null && host != null) host.onTemplateSelected(template) else fragment.openTemplateEditor(template)
    }

    /** A template's options: editing it is the one option. */
    @JvmStatic
    fun showOptionsDialog(navigator: TemplateNavigator, template: Template, fragmentManager: FragmentManager, owner: LifecycleOwner?) =
        navigator.openTemplateEditor(template)

    /** Only templates that take the user's image keep their args. */
    @JvmStatic
    fun supportsArgs(template: Template): Boolean = template.shouldPickImage == true
}
