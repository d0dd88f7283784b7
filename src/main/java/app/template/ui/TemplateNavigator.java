/*
 * Defines the actions a template screen offers on top of template selection: opening the premium
 * plan, opening the editor, showing templates or their options, storing the home navigator, and
 * exposing the shared view model.
 */
package app.template.ui;

import java.util.List;

import ixvelio.app.magiccut.data.template.Template;

import t.QueuedHomeActions;

public interface TemplateNavigator extends TemplateSelectionListener {
    void openPremiumPlan(String source);

    void openTemplateEditor(Template template);

    /**
     * Templates are passed as a raw List.
     */
    void showTemplates(List templates);

    void showTemplateOptions(Template template);

    void setNavigator(QueuedHomeActions navigator);

    TemplateSharedViewModel getSharedViewModel();
}
