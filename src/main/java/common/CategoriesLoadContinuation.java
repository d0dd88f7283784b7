/*
 * Adds nothing to RefreshSubscriptionLambda: the constructor passes the template view model and
 * the completion continuation straight through, so all behaviour lives in the parent.
 */
package common;

import app.template.ui.TemplateSharedViewModel;
import app.ui.common.RefreshSubscriptionLambda;

import kotlin.coroutines.Continuation;

/**
 * Started with the template screens' view model: RefreshSubscriptionLambda under another name, which
 * asks the store for the user's purchases, then tells the view model.
 */
public final class CategoriesLoadContinuation extends RefreshSubscriptionLambda {
    public CategoriesLoadContinuation(TemplateSharedViewModel viewModel, Continuation completion) {
        super(viewModel, completion);
    }
}
