/*
 * Provides the shared base for template screens. It gets TemplateSharedViewModel lazily and
 * observes its categories and event flow once state observation starts. The navigation actions
 * launch the premium plan for a result, open the layer editor with a template, or show an options
 * sheet. Subclasses still have to supply showTemplates and onTemplateSelected. refresh asks the
 * view model to reload categories.
 */
package app.template.ui;

import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.appcompat.app.ActivityResultCallbacks;
import androidx.fragment.app.FragmentManager;

import app.ui.common.BaseActivity;
import app.ui.common.ErrorStateHandler;
import app.ui.common.ViewModelFactory;

import flows.FlowSupport;

import fi.c0_2;

import ixvelio.app.magiccut.data.template.Template;
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity;
import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity;

import t.QueuedHomeActions;

import callbacks.ReceiverCallback;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseTemplateActivity extends BaseActivity implements TemplateNavigator {
    /**
     * LazyThreadSafetyMode.NONE does no locking, so the view model must only be reached from one
     * thread, normally the main one.
     */
    public final kotlin.Lazy viewModel$delegate = c0_2.Q(kotlin.LazyThreadSafetyMode.NONE, new ViewModelFactory(this, 6));
    /**
     * This is stored by setNavigator and is null until then.
     */
    public kotlin.jvm.functions.Function0 navigator;
    public final androidx.activity.result.ActivityResultLauncher premiumLauncher;

    public BaseTemplateActivity() {
        ActivityResultContracts.StartActivityForResult contracts = new ActivityResultContracts.StartActivityForResult();
        // Results launchers must be registered before the activity is started, which is why this
        // happens in the constructor.
        this.premiumLauncher = registerForActivityResult(contracts, new ActivityResultCallbacks(this, 2));
    }

    @Override
    public void observeState() {
        // The base class sets up its observers first, then the shared view model's categories and
        // events are added.
        super.observeState();
        TemplateSharedViewModel templateSharedViewModel = getSharedViewModel();
        Intrinsics.checkNotNullParameter(templateSharedViewModel, "templateSharedViewModel");
        ReceiverCallback categoriesObserver = new ReceiverCallback(this, 27);
        k9.a_2.H(templateSharedViewModel.categories, this, categoriesObserver);
        // Its errors (a page that failed to load) show as this screen's own, so the load goes on.
        FlowSupport.collectWhileAtLeast(templateSharedViewModel.eventFlow, this, androidx.lifecycle.Lifecycle.State.STARTED, new ErrorStateHandler(this, 0));
    }

    @Override
    public final void openPremiumPlan(String source) {
        Intent intent = new Intent(this, PremiumPlanActivity.class);
        // The caller's source string travels under the "source" extra key.
        intent.putExtra("source", source);
        this.premiumLauncher.launch(intent);
    }

    @Override
    public final TemplateSharedViewModel getSharedViewModel() {
        return (TemplateSharedViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void openTemplateEditor(Template template) {
        Intrinsics.checkNotNullParameter(template, "template");
        Intent intent = new Intent(this, LayerEditorActivity.class);
        // The template is passed under the "data" extra key.
        intent.putExtra("data", template);
        startActivity(intent);
    }

    @Override
    public final void showTemplateOptions(Template template) {
        Intrinsics.checkNotNullParameter(template, "template");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        // This activity is passed both as the context and as the callback target for the options
        // sheet.
        ga.g_2.C0(this, template, supportFragmentManager, this);
    }

    @Override
    public final void setNavigator(QueuedHomeActions navigator) {
        this.navigator = navigator;
    }

    public final void refresh() {
        // If the view model has no usable categories URL, this does nothing.
        getSharedViewModel().loadCategories();
    }
}
