/*
 * Defines a single callback that is told which template the user picked.
 */
package app.template.ui;

import ixvelio.app.magiccut.data.template.Template;

public interface TemplateSelectionListener {
    void onTemplateSelected(Template template);
}
