/*
 * Holds template-screen state shared across screens. In the constructor it builds the categories
 * URL from a base endpoint string resource, with paging added when the app config gives a page
 * size. It also refreshes the session tracker, starts a CategoriesLoadContinuation coroutine and
 * triggers the first category load. Observers read read-only StateFlow views of the category list,
 * which starts empty, and the selected item, which starts null. A subscription change repeats the
 * session refresh, and loadCategories runs a LoadNextPageContinuation on the IO dispatcher.
 */
package app.template.ui;

import common.CategoriesLoadContinuation;
import app.ui.common.SubscriptionViewModel;

import data.AppConfigRepository;
import data.SessionTracker;
import data.TemplateRepository;

import kotlin.text.StringsKt;

import kotlinx.coroutines.Dispatchers;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import java.io.File;
import java.util.List;

import ixvelio.app.magiccut.MagicCutApplication;
import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.data.HomeTemplateCategory;
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData;
import ixvelio.app.magiccut.repository.SubscriptionRepository;
import kotlin.jvm.internal.Intrinsics;

public final class TemplateSharedViewModel extends SubscriptionViewModel {
    public final StateFlow categories;
    /**
     * This is left mutable and is checked for null or blank before each load.
     */
    public String categoriesUrl;
    public File cacheFile;
    public final MutableStateFlow<List<HomeTemplateCategory>> categoriesState;
    public final StateFlow selectedTemplate;
    public final MutableStateFlow<RemovingImageData> selectedTemplateState;
    public final SessionTracker sessionTracker;
    public final TemplateRepository templateRepository;

    public TemplateSharedViewModel(TemplateRepository templateRepository, SessionTracker sessionTracker, SubscriptionRepository subscriptionRepository) {
        super(subscriptionRepository);
        this.templateRepository = templateRepository;
        this.sessionTracker = sessionTracker;
        // Each mutable state is paired with a read-only StateFlow view, which is what observers subscribe to.
        MutableStateFlow categoriesFlow = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.categoriesState = categoriesFlow;
        this.categories = FlowKt.asStateFlow(categoriesFlow);
        MutableStateFlow selectedTemplateFlow = StateFlowKt.MutableStateFlow(null);
        this.selectedTemplateState = selectedTemplateFlow;
        this.selectedTemplate = FlowKt.asStateFlow(selectedTemplateFlow);
        MagicCutApplication application = MagicCutApplication.instance;
        String baseEndpoint = "https://dev-backend.example/";
        // If reading the string resource throws, the built-in fallback base endpoint is kept.
        try {
            baseEndpoint = p7.b_2.t().getString(R.string.base_endpoint);
        } catch (Exception ignored) {
        }
        Intrinsics.checkNotNull(baseEndpoint);
        String categoriesEndpoint = baseEndpoint.concat("api/templates/v1/categories");
        AppConfigRepository appConfig = AppConfigRepository.INSTANCE;
        Number templatePagingSize = AppConfigRepository.getConfig().getTemplatePagingSize();
        if (templatePagingSize != null) {
            // For example, a page size of 20 gives the categories endpoint followed by
            // "?page=0&page_size=20". A null size leaves the URL without paging.
            String pagedEndpoint = categoriesEndpoint + "?page=0&page_size=" + templatePagingSize.intValue();
            if (pagedEndpoint != null) {
                categoriesEndpoint = pagedEndpoint;
            }
        }
        this.categoriesUrl = categoriesEndpoint;
        // The session refresh and gb.b_2.f() run before the first load, and onSubscriptionChanged
        // repeats the same pair.
        sessionTracker.refresh();
        gb.b_2.f();
        // The CategoriesLoadContinuation is launched before loadCategories.
        ga.g_2.c0(com.bumptech.glide.e_2.B(this), null, 0, new CategoriesLoadContinuation(this, null), 3);
        loadCategories();
    }

    @Override
    public final void onSubscriptionChanged() {
        // The same two calls as in the constructor run when the subscription changes, without
        // reloading categories.
        this.sessionTracker.refresh();
        gb.b_2.f();
    }

    public final void loadCategories() {
        String url = this.categoriesUrl;
        // Loading stops here when categoriesUrl is null or fails the StringsKt.isBlank check.
        if (url == null || StringsKt.isBlank(url)) {
            return;
        }
        // Each call starts a new LoadNextPageContinuation on the IO dispatcher in the scope from
        // com.bumptech.glide.e_2.B.
        ga.g_2.c0(com.bumptech.glide.e_2.B(this), Dispatchers.getIO(), 0, new LoadNextPageContinuation(this, null), 2);
    }
}
