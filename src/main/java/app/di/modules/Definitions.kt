/*
 * Defines the lambdas that Koin runs to build each registered object, and the list of modules the
 * app starts with. Each lambda runs in the Koin scope, where get() resolves another definition by
 * type when the object is created, so a definition may depend on one in another module. The
 * network chain runs from the cache directory to Cache, from the Interceptor and TokenManager to
 * OkHttpClient, and from Gson, the converter factory and the client to ApiService.
 */
package app.di.modules

import app.ui.common.StateViewModel
import com.google.gson.Gson
import data.SessionTracker
import data.TemplateRepository
import ixvelio.app.magiccut.repository.SubscriptionRepository
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.GraphicViewModel
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.stock.StockViewModel
import ixvelio.app.magiccut.screen.picker.PickerViewModel
import ixvelio.app.magiccut.screen.removebg.crop.CropViewModel
import java.io.File
import network.ApiService
import network.AuthInterceptor
import network.EditElementManager
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.module
import removebg.editor.flows.RemoveBackgroundMainEditorViewModel
import retrofit2.Converter

// What each definition of the Koin modules in ModuleLambda.kt creates, and the modules that the
// application starts Koin with.

/** The Koin modules of ModuleLambda.kt, and the one TokenManager that the network definitions share. */
val appModules: List<Module>
    get() = listOf(singleFactoryModule, lambdaFactory16, lambdaFactory17, lambdaFactory18, lambdaFactory19, lambdaFactory20)
        .map { module(moduleDeclaration = it) } + module { single { createTokenManager(androidApplication()) } }

/**
 * Like most definitions below, this builds a new object with no dependencies each time Koin calls
 * it; how the module registers it decides whether that object is shared.
 */
val definitionSoleFactory: Definition<tk.a_2> = { tk.a_2() }

// lambdaFactory16: data and network parts
val definitionCacheDir: Definition<File> = { androidContext().cacheDir }
/**
 * get<File>() resolves the cache directory definition. The cache sits in its http subdirectory
 * with a limit of 10L * 1024 * 1024 = 10,485,760 bytes (10 MiB), and the Long literal keeps the
 * product a Long.
 */
val definitionSnapStorage: Definition<Cache> = { Cache(File(get<File>(), "http"), 10L * 1024 * 1024) }
val definitionProductApi: Definition<bj.b_2> = { bj.b_2() }
val definitionImageEdit: Definition<network.i_2> = { network.i_2() }
val definitionElementFactory: Definition<uk.c_2> = { uk.c_2() }
val definitionUserResourcesRepository: Definition<uk.b_2> = { uk.b_2() }
val definitionElementManager: Definition<EditElementManager> = { EditElementManager() }
val definitionStorageInjector: Definition<o7.a_2> = { o7.a_2() }
/**
 * This is the only Interceptor definition here, so an Interceptor get(), as in the OkHttpClient
 * definition, yields this AuthInterceptor; its first argument is resolved by parameter type.
 */
val definitionModelClient: Definition<Interceptor> = { AuthInterceptor(get(), androidApplication()) }
/**
 * The two get() calls resolve the Interceptor above and the shared TokenManager, in the order of
 * createOkHttpClient's parameters.
 */
val definitionModelProviderDataSource: Definition<OkHttpClient> = { createOkHttpClient(get(), get()) }
val definitionRefreshDataSource: Definition<f5.g_2> = { f5.g_2() }

// lambdaFactory17: JSON and the API service
val definitionIOkHttp: Definition<Gson> = { Gson() }
/**
 * Resolves the Gson definition above, so Gson settings made there change how every API body is
 * read and written.
 */
val definitionConverFactory: Definition<Converter.Factory> = { createConverterFactory(get()) }
/**
 * Resolving ApiService pulls in the OkHttpClient and the converter factory, and through them the
 * Interceptor, the TokenManager and Gson; the base URL needs the Android context.
 */
val definitionAuthApi: Definition<ApiService> = { createApiService(androidContext(), get(), get()) }
val definitionBundleInstallManager: Definition<nf.a_2> = { nf.a_2() }

// lambdaFactory18: managers and repositories
val definitionCoreManager: Definition<wk.b_2> = { wk.b_2() }
val definitionUserAccountManager: Definition<wk.n_2> = { wk.n_2() }
val definitionPurchaseHandler: Definition<SubscriptionRepository> = { SubscriptionRepository() }
val definitionPurchaseRepository: Definition<wk.t_2> = { wk.t_2() }
val definitionAppStateManager: Definition<wk.d_2> = { wk.d_2() }
val definitionAutoTriggerPlanGenerationUseCase: Definition<vl.a_2> = { vl.a_2() }
val definitionUserStatsSyncManager: Definition<wk.s_2> = { wk.s_2() }
val definitionUserCreditManager: Definition<wk.y0_2> = { wk.y0_2() }
val definitionNotificationChecker: Definition<wk.f_2> = { wk.f_2() }

// lambdaFactory19: analytics
val definitionOSAnalytics: Definition<uk.h_2> = { uk.h_2() }

// lambdaFactory20: the view models
val definitionApiClient: Definition<StateViewModel> = { StateViewModel() }
val definitionPData: Definition<app.editor.layers.HomePresenter> = { app.editor.layers.HomePresenter() }
val definitionMPData: Definition<workspace.WorkspaceViewModel> = { workspace.WorkspaceViewModel() }
/**
 * PremiumViewModel's single constructor argument is resolved from Koin by its type, and so is
 * StockViewModel's below.
 */
val definitionProductManager: Definition<premium.PremiumViewModel> = { premium.PremiumViewModel(get()) }
val definitionProductToCfg: Definition<workspace.WorkspaceStateViewModel> = { workspace.WorkspaceStateViewModel() }
val definitionSnapDataRemote: Definition<PickerViewModel> = { PickerViewModel() }
val definitionTaskManger: Definition<projects.ProjectsViewModel> = { projects.ProjectsViewModel() }
val definitionNotificationManager: Definition<qk.d_2> = { qk.d_2() }
val definitionStoreManager: Definition<settings.SettingsViewModel> = { settings.SettingsViewModel() }
val definitionStockRepository: Definition<result.ResultViewModel> = { result.ResultViewModel() }
val definitionInsertStockRepository: Definition<share.ShareViewModel> = { share.ShareViewModel() }
val definitionVoucherManager: Definition<CropViewModel> = { CropViewModel() }
val definitionRemoveBackgroundEditor: Definition<RemoveBackgroundMainEditorViewModel> = { RemoveBackgroundMainEditorViewModel() }
/**
 * s0_2 is a typealias of LayerEditViewModel, so this definition builds that view model.
 */
val definitionOnboardingManager: Definition<app.editor.layers.s0_2> = { app.editor.layers.s0_2() }
/**
 * In the same way, p0_2 is a typealias of LayersViewModel.
 */
val definitionPremadeBackgroundApi: Definition<app.editor.layers.p0_2> = { app.editor.layers.p0_2() }
val definitionQueueWorkerManager: Definition<qk.o_2> = { qk.o_2() }
val definitionCoroutineQueue: Definition<editor.EditorViewModel> = { editor.EditorViewModel() }
val definitionFontRepository: Definition<GraphicViewModel> = { GraphicViewModel() }
val definitionGraphicManager: Definition<export.ExportViewModel> = { export.ExportViewModel() }
val definitionStickerStoreManager: Definition<StockViewModel> = { StockViewModel(get()) }
/**
 * TemplateRepository and SessionTracker are constructed here rather than resolved, so each
 * TemplateSharedViewModel gets new ones; only the repository's argument and the last argument come
 * from Koin.
 */
val definitionExtraFactory: Definition<app.template.ui.TemplateSharedViewModel> = { app.template.ui.TemplateSharedViewModel(TemplateRepository(get()), SessionTracker(androidContext()), get()) }
