/*
 * Holds small top-level lambdas (view tag lookup, casts, predicates, string formatting, identity
 * and no-op functions) and several Koin module bodies typed as Module.() -> Unit. Each module body
 * reads the scope qualifier yj.a_2.e once and pairs it with a class key and a definition in
 * rj.a_2, passing kind 2 or kind 1. Kind 2 entries go to f6.c_2.r together with the receiver
 * module. Kind 1 entries are wrapped in SingleInstanceFactory, passed to the module's a(...) and
 * added to c when a is true. The only state these bodies change is the receiver Module they run
 * on.
 */
package app.di.modules

import android.text.TextUtils
import android.view.View

import com.google.gson.Gson as n_2

import app.editor.layers.p0_2
import app.editor.layers.s0_2

import cj.v_2

import network.ApiService as r0_2

import fi.c0_2
import kotlinx.coroutines.ExecutorCoroutineDispatcher as w0_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

import androidx.savedstate.SavedStateRegistryOwner as e_2

import app.ui.common.StateViewModel

import java.io.File

import jl.h_2

import k8.p_2

import okhttp3.Cache as SnapStorage
import okhttp3.Interceptor as e0_2
import okhttp3.OkHttpClient as k0_2

import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

import workspace.WorkspaceStateViewModel

import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.repository.SubscriptionRepository
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.GraphicViewModel
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.stock.StockViewModel
import ixvelio.app.magiccut.screen.picker.PickerViewModel
import ixvelio.app.magiccut.screen.removebg.crop.CropViewModel
import removebg.editor.flows.RemoveBackgroundMainEditorViewModel

import network.EditElementManager
import network.i_2

import vf.LayoutInfo

import wk.s_2
import wk.t_2
import wk.y0_2

import workspace.WorkspaceViewModel

/**
 * Only the tag stored on this exact view is read; no parent views are searched. A missing tag or a
 * tag of another type yields null.
 */
val viewTreeOwnerLookup = { view: View -> view.getTag(R.id.view_tree_saved_state_registry_owner) as? e_2 }
val lambdaFactory1 = { layoutInfo: LayoutInfo -> layoutInfo.e().toFloat() - 0 }
/**
 * The list must be non-empty and its first element must be an Int. An empty list throws
 * IndexOutOfBoundsException and a non-Int first element throws ClassCastException. Any later
 * elements are ignored.
 */
val lambdaFactory2 = { list: List<*> -> p_2(list[0] as Int) }
/**
 * The argument is ignored, so every LayoutInfo maps to the same Float.MAX_VALUE.
 */
val lambdaFactory3 = { it: LayoutInfo -> Float.MAX_VALUE }
val lambdaFactory4 = { it: ci.i_2<*> -> it.iterator() }
/**
 * Identity function that returns its argument unchanged, null included.
 */
val lambdaFactory5 = { it: Any? -> it }
/**
 * True only for null, so every non-null value, including an empty string or zero, gives false.
 */
val lambdaFactory6 = { it: Any? -> it == null }
val lambdaFactory7 = { line: String -> line }
/**
 * Any other subtype of CoroutineContext.Element yields null instead of throwing.
 */
val lambdaFactory8 = { it: CoroutineContext.Element -> it as? CoroutineDispatcher }
/**
 * Any other subtype of CoroutineContext.Element yields null instead of throwing.
 */
val lambdaFactory9 = { it: CoroutineContext.Element -> it as? w0_2 }
val lambdaFactory10 = { it: Any? -> it }
/**
 * Any Throwable is mapped to null, so callers get no exception and cannot tell one failure from
 * another.
 */
val lambdaFactory11 = { _: Throwable -> null }
/**
 * The lambda's value is the result of the final call made with entry.a. The read of dj.b_2.c into
 * current happens before that call.
 */
val lambdaFactory12 = { entry: dj.c_2 ->
    val current: v_2 = dj.b_2.c
    p7.b_2.c(entry.a)
}

val lambdaFactory13 = { it: bi.b_2 -> ak.a_2.a(it) }
/**
 * The whole string is lowercased first and only then is its first char uppercased, so "hELLO
 * wORLD" becomes "Hello world". An empty string stays empty.
 */
val lambdaFactory14 = { it: String -> it.lowercase().replaceFirstChar { first -> first.uppercase() } }
/**
 * The checks short-circuit left to right, so c0_2.q0 only ever sees non-empty all-digit strings.
 * isNotEmpty is needed because TextUtils.isDigitsOnly returns true for "". The result of q0 must
 * lie in 100..4032 with both ends included.
 */
val lambdaFactory15 = { it: String -> it.isNotEmpty() && TextUtils.isDigitsOnly(it) && c0_2.q0(it) in (0x64..4032) }
val instanceCheckFirst = { it: Any? -> it is jl.b_2 }
/**
 * INVISIBLE and GONE both give false. The view's own flag is checked, not whether its parents are
 * shown.
 */
val isViewVisible = { view: View -> view.visibility == View.VISIBLE }
val instanceCheckSecond = { it: Any? -> it is h_2 }
/**
 * Accepts a jl.i_2 and does nothing with it.
 */
val ignoreItem = { _: jl.i_2 -> }

// Kind 2 definitions go through the factory helper; kind 1 definitions are wrapped in an
// instance factory, registered, and queued for eager creation when the module asks for it.
val singleFactoryModule: Module.() -> Unit = {
    val scopeQualifier = yj.a_2.e
    f6.c_2.r(rj.a_2(scopeQualifier, tk.a_2::class, definitionSoleFactory, 2), this)
}

/**
 * Registers 11 kind 2 definitions through f6.c_2.r, all under the same qualifier, in the order
 * written. Each call is keyed by a different class.
 */
val lambdaFactory16: Module.() -> Unit = {
    val scopeQualifier = yj.a_2.e
    f6.c_2.r(rj.a_2(scopeQualifier, File::class, definitionCacheDir, 2), this)
    f6.c_2.r(rj.a_2(scopeQualifier, SnapStorage::class, definitionSnapStorage, 2), this)
    f6.c_2.r(rj.a_2(scopeQualifier, bj.b_2::class, definitionProductApi, 2), this)
    f6.c_2.r(rj.a_2(scopeQualifier, i_2::class, definitionImageEdit, 2), this)
    f6.c_2.r(rj.a_2(scopeQualifier, uk.c_2::class, definitionElementFactory, 2), this)
    f6.c_2.r(rj.a_2(scopeQualifier, uk.b_2::class, definitionUserResourcesRepository, 2), this)
    f6.c_2.r(rj.a_2(scopeQualifier, EditElementManager::class, definitionElementManager, 2), this)
    f6.c_2.r(rj.a_2(scopeQualifier, o7.a_2::class, definitionStorageInjector, 2), this)
    f6.c_2.r(rj.a_2(scopeQualifier, e0_2::class, definitionModelClient, 2), this)
    f6.c_2.r(rj.a_2(scopeQualifier, k0_2::class, definitionModelProviderDataSource, 2), this)
    f6.c_2.r(rj.a_2(scopeQualifier, f5.g_2::class, definitionRefreshDataSource, 2), this)
}
/**
 * Mixes both paths. Gson and Converter.Factory are kind 2 entries, while ApiService and nf.a_2 are
 * kind 1 SingleInstanceFactory entries that a(...) handles before the flag check.
 */
val lambdaFactory17: Module.() -> Unit = {
    val scopeQualifier = yj.a_2.e
    f6.c_2.r(rj.a_2(scopeQualifier, n_2::class, definitionIOkHttp, 2), this)
    f6.c_2.r(rj.a_2(scopeQualifier, retrofit2.Converter.Factory::class, definitionConverFactory, 2), this)
    val authApiFactory = SingleInstanceFactory(rj.a_2(scopeQualifier, r0_2::class, definitionAuthApi, 1))
    a(authApiFactory)
    if (a) {
        // The same factory object passed to a(...) is added to c. When a is false the factory is
        // still passed to a(...) but never added to c.
        c.add(authApiFactory)
    }
    val bundleInstallFactory = SingleInstanceFactory(rj.a_2(scopeQualifier, nf.a_2::class, definitionBundleInstallManager, 1))
    a(bundleInstallFactory)
    if (a) {
        c.add(bundleInstallFactory)
    }
}
/**
 * Nine kind 1 entries, each following the same three steps: build the SingleInstanceFactory, pass
 * it to a(...), then add it to c when a is true. The class keys and definition names are paired as
 * written, for example SubscriptionRepository with definitionPurchaseHandler.
 */
val lambdaFactory18: Module.() -> Unit = {
    val scopeQualifier = yj.a_2.e
    val coreManagerFactory = SingleInstanceFactory(rj.a_2(scopeQualifier, wk.b_2::class, definitionCoreManager, 1))
    a(coreManagerFactory)
    if (a) {
        // a is re-read for every entry, so each factory follows whatever value a holds at that
        // point.
        c.add(coreManagerFactory)
    }
    val userAccountFactory = SingleInstanceFactory(rj.a_2(scopeQualifier, wk.n_2::class, definitionUserAccountManager, 1))
    a(userAccountFactory)
    if (a) {
        c.add(userAccountFactory)
    }
    val subscriptionFactory = SingleInstanceFactory(rj.a_2(scopeQualifier, SubscriptionRepository::class, definitionPurchaseHandler, 1))
    a(subscriptionFactory)
    if (a) {
        c.add(subscriptionFactory)
    }
    val purchaseFactory = SingleInstanceFactory(rj.a_2(scopeQualifier, t_2::class, definitionPurchaseRepository, 1))
    a(purchaseFactory)
    if (a) {
        c.add(purchaseFactory)
    }
    val appStateFactory = SingleInstanceFactory(rj.a_2(scopeQualifier, wk.d_2::class, definitionAppStateManager, 1))
    a(appStateFactory)
    if (a) {
        c.add(appStateFactory)
    }
    val planGenerationFactory = SingleInstanceFactory(rj.a_2(scopeQualifier, vl.a_2::class, definitionAutoTriggerPlanGenerationUseCase, 1))
    a(planGenerationFactory)
    if (a) {
        c.add(planGenerationFactory)
    }
    val userStatsFactory = SingleInstanceFactory(rj.a_2(scopeQualifier, s_2::class, definitionUserStatsSyncManager, 1))
    a(userStatsFactory)
    if (a) {
        c.add(userStatsFactory)
    }
    val userCreditFactory = SingleInstanceFactory(rj.a_2(scopeQualifier, y0_2::class, definitionUserCreditManager, 1))
    a(userCreditFactory)
    if (a) {
        c.add(userCreditFactory)
    }
    val notificationCheckerFactory = SingleInstanceFactory(rj.a_2(scopeQualifier, wk.f_2::class, definitionNotificationChecker, 1))
    a(notificationCheckerFactory)
    if (a) {
        c.add(notificationCheckerFactory)
    }
}

/**
 * Holds a single kind 1 entry for uk.h_2 and goes through the same a(...) then c steps as the
 * other kind 1 blocks.
 */
val lambdaFactory19: Module.() -> Unit = {
    val scopeQualifier = yj.a_2.e
    val analyticsFactory = SingleInstanceFactory(rj.a_2(scopeQualifier, uk.h_2::class, definitionOSAnalytics, 1))
    a(analyticsFactory)
    if (a) {
        c.add(analyticsFactory)
    }
}
/**
 * Registers 21 kind 2 definitions, mostly view models, under the shared qualifier. Each class key
 * is paired with the definition named beside it exactly as written.
 */
val lambdaFactory20: Module.() -> Unit = {
    val scopeQualifier = yj.a_2.e
    f6.c_2.r(rj.a_2(scopeQualifier, StateViewModel::class, definitionApiClient, 2), this)
    f6.c_2.r(rj.a_2(scopeQualifier, app.editor.layers.HomePresenter::class, definitionPData, 2), this)
    f6.c_2.r(rj.a_2(scopeQualifier, WorkspaceViewModel::class, definitionMPData, 2), this)
    f6.c_2.r(rj.a_2(scopeQualifier, premium.PremiumViewModel::class, definitionProductManager, 2), this)
    f6.c_2.r(rj.a_2(scopeQualifier, WorkspaceStateViewModel::class, definitionProductToCfg, 2), this)
    f6.c_2.r(rj.a_2(scopeQualifier, PickerViewModel::class, definitionSnapDataRemote, 2), this)
    f6.c_2.r(rj.a_2(scopeQualifier, projects.ProjectsViewModel::class, definitionTaskManger, 2), this)
    f6.c_2.r(rj.a_2(scopeQualifier, qk.d_2::class, definitionNotificationManager, 2), this)
    f6.c_2.r(rj.a_2(scopeQualifier, settings.SettingsViewModel::class, definitionStoreManager, 2), this)
    f6.c_2.r(rj.a_2(scopeQualifier, result.ResultViewModel::class, definitionStockRepository, 2), this)
    f6.c_2.r(rj.a_2(scopeQualifier, share.ShareViewModel::class, definitionInsertStockRepository, 2), this)
    f6.c_2.r(rj.a_2(scopeQualifier, CropViewModel::class, definitionVoucherManager, 2), this)
    f6.c_2.r(rj.a_2(scopeQualifier, RemoveBackgroundMainEditorViewModel::class, definitionRemoveBackgroundEditor, 2), this)
    f6.c_2.r(rj.a_2(scopeQualifier, s0_2::class, definitionOnboardingManager, 2), this)
    f6.c_2.r(rj.a_2(scopeQualifier, p0_2::class, definitionPremadeBackgroundApi, 2), this)
    f6.c_2.r(rj.a_2(scopeQualifier, qk.o_2::class, definitionQueueWorkerManager, 2), this)
    f6.c_2.r(rj.a_2(scopeQualifier, editor.EditorViewModel::class, definitionCoroutineQueue, 2), this)
    f6.c_2.r(rj.a_2(scopeQualifier, GraphicViewModel::class, definitionFontRepository, 2), this)
    f6.c_2.r(rj.a_2(scopeQualifier, export.ExportViewModel::class, definitionGraphicManager, 2), this)
    f6.c_2.r(rj.a_2(scopeQualifier, StockViewModel::class, definitionStickerStoreManager, 2), this)
    f6.c_2.r(rj.a_2(scopeQualifier, app.template.ui.TemplateSharedViewModel::class, definitionExtraFactory, 2), this)
}
