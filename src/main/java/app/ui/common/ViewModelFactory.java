package app.ui.common;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.m1_2;

import app.editor.layers.LayerEditViewModel;
import app.editor.layers.LayersViewModel;
import app.editor.layers.HomePresenter;

import app.template.ui.TemplateSharedViewModel;

import creation.ViewModelExtras;

import dialogs.DialogsViewModel;

import flows.FlowSupport;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import platform.PlatformSupport;

import premium.PremiumViewModel;

import projects.ProjectsViewModel;

import result.ResultViewModel;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import settings.SettingsViewModel;

import share.ShareViewModel;

import ixvelio.app.magiccut.screen.picker.PickerViewModel;

import workspace.WorkspaceStateViewModel;
import workspace.WorkspaceViewModel;

/**
 * Extends Kotlin's Lambda with arity 0, so it can be passed wherever a Function0 is expected, as
 * with LazyKt.lazy in BaseActivity.
 */
public final class ViewModelFactory extends Lambda implements Function0 {
    /**
     * Chosen at construction and never changed, so each factory always resolves the same class.
     */
    public final int index;
    /**
     * Provides the values read through k() and g(), and is also passed to FlowSupport.scopeOf to
     * obtain the Koin scope.
     */
    public final androidx.activity.k_2 owner;

    public ViewModelFactory(androidx.activity.k_2 activity, int i10) {
        super(0);
        this.index = i10;
        this.owner = activity;
    }

    /**
     * Every branch repeats the same four steps and differs only in the class passed to
     * PlatformSupport.resolveViewModel.
     */
    public final ViewModel createViewModel() {
        androidx.activity.k_2 activity = this.owner;
        // Mapping from index to class: 0 StateViewModel, 1 DialogsViewModel, 2 WorkspaceViewModel,
        // 3 WorkspaceStateViewModel, 4 LayersViewModel, 5 LayerEditViewModel, 6
        // TemplateSharedViewModel, 7 HomePresenter, 8 PickerViewModel, 9 ProjectsViewModel, 10
        // SettingsViewModel, 11 PremiumViewModel, 12 ResultViewModel, and any other value
        // ShareViewModel.
        switch (this.index) {
            case 0:
                {
                    // Values are read in a fixed order: k(), g(), the scope, then the class. The
                    // null check on the k() result runs only after all of them.
                    m1_2 store = activity.k();
                    ViewModelExtras extras = activity.g();
                    // The scope is looked up on every call and is not cached in the factory.
                    Scope scope = FlowSupport.scopeOf(activity);
                    // getOrCreateKotlinClass wraps the Java class, so the resolver receives a
                    // KClass.
                    KClass classRef = Reflection.getOrCreateKotlinClass(StateViewModel.class);
                    // A null value from k() throws NullPointerException here, carrying the text
                    // viewModelStore, before resolveViewModel is reached.
                    Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
                    // Returns whatever resolveViewModel produces for StateViewModel, which is the
                    // type BaseActivity.getViewModel casts to.
                    return PlatformSupport.resolveViewModel(classRef, store, extras, scope);
                }
            case 1:
                {
                    m1_2 store = activity.k();
                    ViewModelExtras extras = activity.g();
                    Scope scope = FlowSupport.scopeOf(activity);
                    KClass classRef = Reflection.getOrCreateKotlinClass(DialogsViewModel.class);
                    Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
                    return PlatformSupport.resolveViewModel(classRef, store, extras, scope);
                }
            case 2:
                {
                    m1_2 store = activity.k();
                    ViewModelExtras extras = activity.g();
                    Scope scope = FlowSupport.scopeOf(activity);
                    KClass classRef = Reflection.getOrCreateKotlinClass(WorkspaceViewModel.class);
                    Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
                    return PlatformSupport.resolveViewModel(classRef, store, extras, scope);
                }
            case 3:
                {
                    m1_2 store = activity.k();
                    ViewModelExtras extras = activity.g();
                    Scope scope = FlowSupport.scopeOf(activity);
                    KClass classRef = Reflection.getOrCreateKotlinClass(WorkspaceStateViewModel.class);
                    Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
                    return PlatformSupport.resolveViewModel(classRef, store, extras, scope);
                }
            case 4:
                {
                    m1_2 store = activity.k();
                    ViewModelExtras extras = activity.g();
                    Scope scope = FlowSupport.scopeOf(activity);
                    KClass classRef = Reflection.getOrCreateKotlinClass(LayersViewModel.class);
                    Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
                    return PlatformSupport.resolveViewModel(classRef, store, extras, scope);
                }
            case 5:
                {
                    m1_2 store = activity.k();
                    ViewModelExtras extras = activity.g();
                    Scope scope = FlowSupport.scopeOf(activity);
                    KClass classRef = Reflection.getOrCreateKotlinClass(LayerEditViewModel.class);
                    Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
                    return PlatformSupport.resolveViewModel(classRef, store, extras, scope);
                }
            case 6:
                {
                    m1_2 store = activity.k();
                    ViewModelExtras extras = activity.g();
                    Scope scope = FlowSupport.scopeOf(activity);
                    KClass classRef = Reflection.getOrCreateKotlinClass(TemplateSharedViewModel.class);
                    Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
                    return PlatformSupport.resolveViewModel(classRef, store, extras, scope);
                }
            case 7:
                {
                    m1_2 store = activity.k();
                    ViewModelExtras extras = activity.g();
                    Scope scope = FlowSupport.scopeOf(activity);
                    // Index 7 sends HomePresenter through the same resolution path as the
                    // view-model classes.
                    KClass classRef = Reflection.getOrCreateKotlinClass(HomePresenter.class);
                    Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
                    return PlatformSupport.resolveViewModel(classRef, store, extras, scope);
                }
            case 8:
                {
                    m1_2 store = activity.k();
                    ViewModelExtras extras = activity.g();
                    Scope scope = FlowSupport.scopeOf(activity);
                    KClass classRef = Reflection.getOrCreateKotlinClass(PickerViewModel.class);
                    Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
                    return PlatformSupport.resolveViewModel(classRef, store, extras, scope);
                }
            case 9:
                {
                    m1_2 store = activity.k();
                    ViewModelExtras extras = activity.g();
                    Scope scope = FlowSupport.scopeOf(activity);
                    KClass classRef = Reflection.getOrCreateKotlinClass(ProjectsViewModel.class);
                    Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
                    return PlatformSupport.resolveViewModel(classRef, store, extras, scope);
                }
            case 10:
                {
                    m1_2 store = activity.k();
                    ViewModelExtras extras = activity.g();
                    Scope scope = FlowSupport.scopeOf(activity);
                    KClass classRef = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
                    Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
                    return PlatformSupport.resolveViewModel(classRef, store, extras, scope);
                }
            case 11:
                {
                    m1_2 store = activity.k();
                    ViewModelExtras extras = activity.g();
                    Scope scope = FlowSupport.scopeOf(activity);
                    KClass classRef = Reflection.getOrCreateKotlinClass(PremiumViewModel.class);
                    Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
                    return PlatformSupport.resolveViewModel(classRef, store, extras, scope);
                }
            case 12:
                {
                    m1_2 store = activity.k();
                    ViewModelExtras extras = activity.g();
                    Scope scope = FlowSupport.scopeOf(activity);
                    KClass classRef = Reflection.getOrCreateKotlinClass(ResultViewModel.class);
                    Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
                    return PlatformSupport.resolveViewModel(classRef, store, extras, scope);
                }
            // Every index outside 0 to 12 lands here, negative ones included, so both 13 and -1
            // resolve ShareViewModel.
            default:
                {
                    m1_2 store = activity.k();
                    ViewModelExtras extras = activity.g();
                    Scope scope = FlowSupport.scopeOf(activity);
                    KClass classRef = Reflection.getOrCreateKotlinClass(ShareViewModel.class);
                    Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
                    return PlatformSupport.resolveViewModel(classRef, store, extras, scope);
                }
        }
    }

    @Override
    public final Object invoke() {
        // Every case calls createViewModel, so this switch does not change the result; index
        // matters only inside createViewModel.
        switch (this.index) {
            case 0:
                return createViewModel();
            case 1:
                return createViewModel();
            case 2:
                return createViewModel();
            case 3:
                return createViewModel();
            case 4:
                return createViewModel();
            case 5:
                return createViewModel();
            case 6:
                return createViewModel();
            case 7:
                return createViewModel();
            case 8:
                return createViewModel();
            case 9:
                return createViewModel();
            case 10:
                return createViewModel();
            case 11:
                return createViewModel();
            case 12:
                return createViewModel();
            default:
                return createViewModel();
        }
    }
}
