/*
 * Supplies the ViewModel for a fragment's lazy view model property. A Lazy wraps an instance, and
 * its first read calls invoke(), which hands off to create(). create() takes the store from
 * storeProducer and the default creation extras and Koin scope from the owner fragment. It then
 * resolves the class picked by switchIndex through Koin's resolveViewModel. BaseDialogFragment
 * passes index 0 and BaseFragment index 1. The producer is called only when the lazy value is
 * first needed, not when this object is built.
 */
package app.ui.common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.ViewModelStoreOwnerProducers;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import editor.EditorViewModel;

import export.ExportViewModel;

import ext.Extensions;

import kotlin.jvm.functions.Function0;

import ii.HomeViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.GetViewModelKt;

import org.koin.core.scope.Scope;

import share.ShareViewModel;

import removebg.editor.flows.RemoveBackgroundMainEditorViewModel;

import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.GraphicViewModel;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.stock.StockViewModel;
import ixvelio.app.magiccut.screen.picker.PickerViewModel;
import ixvelio.app.magiccut.screen.removebg.crop.CropViewModel;

import app.template.ui.TemplateSharedViewModel;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelLazyInit extends Lambda implements Function0 {
    /**
     * Picks the ViewModel class in create(). 0 to 11 map to fixed classes, and any other value,
     * negatives included, takes the default branch.
     */
    public final int switchIndex;
    /**
     * Gives the creation extras and Koin scope. The store comes separately from storeProducer, so
     * these two sources are kept apart.
     */
    public final Fragment owner;
    /**
     * Asked afresh on each create() call for the owner whose store is used.
     */
    public final Function0 storeProducer;

    @Override
    public final Object invoke() {
        // Every branch returns create(), so the chosen class depends only on the switch there. A
        // new index needs a case in create(); invoke's default already routes it.
        switch (this.switchIndex) {
            case 0:
                return this.create();
            case 1:
                return this.create();
            case 2:
                return this.create();
            case 3:
                return this.create();
            case 4:
                return this.create();
            case 5:
                return this.create();
            case 6:
                return this.create();
            case 7:
                return this.create();
            case 8:
                return this.create();
            case 9:
                return this.create();
            case 10:
                return this.create();
            case 11:
                return this.create();
            default:
                return this.create();
        }
    }

    /**
     * The ViewModelStoreOwnerProducers producer is stored as a Function0. On each call it must return a
     * ViewModelStoreOwner, because create() casts the result to that type.
     */
    public ViewModelLazyInit(Fragment owner, ViewModelStoreOwnerProducers storeProducer, int switchIndex) {
        super(0);
        this.switchIndex = switchIndex;
        this.owner = owner;
        this.storeProducer = storeProducer;
    }

    /**
     * Resolves the ViewModel for switchIndex from the producer's store, so instances are shared
     * with whatever else uses that store. Indexes 0 and 1 both give StateViewModel, 9 and 11 both
     * give ShareViewModel, and any index outside 0 to 11 gives RemoveBackgroundMainEditorViewModel.
     */
    public final ViewModel create() {
        switch (this.switchIndex) {
            case 0: {
                // If the producer returns anything other than a ViewModelStoreOwner, this cast
                // throws ClassCastException before anything is resolved.
                ViewModelStore store = ((ViewModelStoreOwner) this.storeProducer.invoke()).getViewModelStore();
                // Extras come from the owner fragment, so its arguments are available to the
                // ViewModel factory.
                CreationExtras extras = this.owner.getDefaultViewModelCreationExtras();
                // The scope is taken from the owner, so Koin definitions scoped to it are visible
                // while resolving.
                Scope scope = Extensions.getKoinScope(this.owner);
                // No key, qualifier or parameters are given, so within one store the instance is
                // keyed by its class alone. Resolving the same class twice from one store gives
                // the same object.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(StateViewModel.class), store, null, extras, null, scope, null);
            }
            case 1: {
                ViewModelStore store = ((ViewModelStoreOwner) this.storeProducer.invoke()).getViewModelStore();
                CreationExtras extras = this.owner.getDefaultViewModelCreationExtras();
                Scope scope = Extensions.getKoinScope(this.owner);
                // This is the same lookup as index 0; only the producer passed in by the caller
                // decides which store is used.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(StateViewModel.class), store, null, extras, null, scope, null);
            }
            case 2: {
                ViewModelStore store = ((ViewModelStoreOwner) this.storeProducer.invoke()).getViewModelStore();
                CreationExtras extras = this.owner.getDefaultViewModelCreationExtras();
                Scope scope = Extensions.getKoinScope(this.owner);
                // Index 2 resolves HomeViewModel with the same four steps.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), store, null, extras, null, scope, null);
            }
            case 3: {
                ViewModelStore store = ((ViewModelStoreOwner) this.storeProducer.invoke()).getViewModelStore();
                CreationExtras extras = this.owner.getDefaultViewModelCreationExtras();
                Scope scope = Extensions.getKoinScope(this.owner);
                // Index 3 resolves EditorViewModel.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(EditorViewModel.class), store, null, extras, null, scope, null);
            }
            case 4: {
                ViewModelStore store = ((ViewModelStoreOwner) this.storeProducer.invoke()).getViewModelStore();
                CreationExtras extras = this.owner.getDefaultViewModelCreationExtras();
                Scope scope = Extensions.getKoinScope(this.owner);
                // Index 4 resolves PickerViewModel.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(PickerViewModel.class), store, null, extras, null, scope, null);
            }
            case 5: {
                ViewModelStore store = ((ViewModelStoreOwner) this.storeProducer.invoke()).getViewModelStore();
                CreationExtras extras = this.owner.getDefaultViewModelCreationExtras();
                Scope scope = Extensions.getKoinScope(this.owner);
                // Index 5 resolves GraphicViewModel.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(GraphicViewModel.class), store, null, extras, null, scope, null);
            }
            case 6: {
                ViewModelStore store = ((ViewModelStoreOwner) this.storeProducer.invoke()).getViewModelStore();
                CreationExtras extras = this.owner.getDefaultViewModelCreationExtras();
                Scope scope = Extensions.getKoinScope(this.owner);
                // Index 6 resolves StockViewModel.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(StockViewModel.class), store, null, extras, null, scope, null);
            }
            case 7: {
                ViewModelStore store = ((ViewModelStoreOwner) this.storeProducer.invoke()).getViewModelStore();
                CreationExtras extras = this.owner.getDefaultViewModelCreationExtras();
                Scope scope = Extensions.getKoinScope(this.owner);
                // Index 7 resolves TemplateSharedViewModel.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(TemplateSharedViewModel.class), store, null, extras, null, scope, null);
            }
            case 8: {
                ViewModelStore store = ((ViewModelStoreOwner) this.storeProducer.invoke()).getViewModelStore();
                CreationExtras extras = this.owner.getDefaultViewModelCreationExtras();
                Scope scope = Extensions.getKoinScope(this.owner);
                // Index 8 resolves ExportViewModel.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ExportViewModel.class), store, null, extras, null, scope, null);
            }
            case 9: {
                ViewModelStore store = ((ViewModelStoreOwner) this.storeProducer.invoke()).getViewModelStore();
                CreationExtras extras = this.owner.getDefaultViewModelCreationExtras();
                Scope scope = Extensions.getKoinScope(this.owner);
                // Index 9 resolves ShareViewModel.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ShareViewModel.class), store, null, extras, null, scope, null);
            }
            case 10: {
                ViewModelStore store = ((ViewModelStoreOwner) this.storeProducer.invoke()).getViewModelStore();
                CreationExtras extras = this.owner.getDefaultViewModelCreationExtras();
                Scope scope = Extensions.getKoinScope(this.owner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(CropViewModel.class), store, null, extras, null, scope, null);
            }
            case 11: {
                ViewModelStore store = ((ViewModelStoreOwner) this.storeProducer.invoke()).getViewModelStore();
                CreationExtras extras = this.owner.getDefaultViewModelCreationExtras();
                Scope scope = Extensions.getKoinScope(this.owner);
                // Index 11 repeats index 9's lookup of ShareViewModel.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ShareViewModel.class), store, null, extras, null, scope, null);
            }
            default: {
                ViewModelStore store = ((ViewModelStoreOwner) this.storeProducer.invoke()).getViewModelStore();
                CreationExtras extras = this.owner.getDefaultViewModelCreationExtras();
                Scope scope = Extensions.getKoinScope(this.owner);
                // This branch is also reached by any index above 11 or below 0.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(RemoveBackgroundMainEditorViewModel.class), store, null, extras, null, scope, null);
            }
        }
    }
}
