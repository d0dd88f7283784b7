/*
 * Shows the home template screen: onCreateView inflates the layout and fills binding, onSetupViews
 * wires the back view, listeners and the controller's cutout callback, and observeViewModel feeds
 * premium status into the pro badge and the selected image into the template list. The controller
 * and the premium status are built lazily on first use, while the activity result launcher is
 * registered in the constructor. The view getters and onSetupViews read binding and throw if it is
 * still unset, so they depend on onCreateView having run first. Tapping a category opens a
 * TemplateListFragment dialog carrying the selected image and the category id.
 */
package app.home.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.ActivityResultCallbacks;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.facebook.internal.x_2;

import java.util.List;

import app.template.ui.BaseHomeFragment;
import app.ui.wiring.ControllerProvider;
import binding.HomeTemplateBinding;
import androidx.core.content.ContextCompat;
import companions.FragmentCompanion;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import events.HomeTemplateEvents;
import kotlin.jvm.internal.Intrinsics;
import observers.Observers;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import screens.ScreenLifecycle;
import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.data.HomeTemplateCategory;
import ixvelio.app.magiccut.screen.home.list.TemplateListFragment;
import ixvelio.app.magiccut.screen.home.view.HomeCutoutEpoxyController;
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData;
import ixvelio.app.magiccut.screen.setting.SettingActivity;
import state.PremiumStatus;
import tracking.ScreenTracker;
import ui.FragmentUi;
import viewbinding.ViewLookup;

public class HomeTemplateFragment
    extends BaseHomeFragment
    implements HomeTemplateView {
  /**
   * The shared HomeTemplateEvents instance, which getTracker hands out as the ScreenTracker that
   * the click handlers log through.
   */
  public final HomeTemplateEvents tracker;
  /**
   * Built from the provider on the first getController call and reused afterwards; getController
   * casts it to HomeCutoutEpoxyController.
   */
  public final Lazy controller;
  /**
   * Produced by HomeEditCutoutAction with type 0 on first access; getPremiumStatus reads it as a
   * PremiumStatus.
   */
  public final Lazy viewModelHolder;
  /**
   * Registered while the fragment is being constructed, because the AndroidX result API requires
   * registration before the fragment is created; results go to ActivityResultCallbacks with type
   * 4.
   */
  public final androidx.activity.result.ActivityResultLauncher resultLauncher;
  /**
   * Null until onCreateView assigns it; each accessor below throws an uninitialized-property
   * exception if it is read before then.
   */
  public HomeTemplateBinding binding;

  public HomeTemplateFragment() {
    tracker = HomeTemplateEvents.INSTANCE;
    controller = kotlin.LazyKt.lazy(ControllerProvider.HOME_CUTOUT_CONTROLLER);
    viewModelHolder = kotlin.LazyKt.lazy(new HomeEditCutoutAction(this, 0));
    resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallbacks(this, 4));
  }

  @Override
  public final HomeCutoutEpoxyController getController() {
    return (HomeCutoutEpoxyController) controller.getValue();
  }

  public final PremiumStatus getPremiumStatus() {
    return (PremiumStatus) viewModelHolder.getValue();
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    ScreenLifecycle.onChanged();
  }

  @Override
  public final View onCreateView(
      LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
    // Inflated without attaching to viewGroup. Each child is then looked up in turn, and id
    // always holds the ID being looked up.
    View view = layoutInflater.inflate(R.layout.activity_home_template, viewGroup, false);
    int id = R.id.back;
    ImageView imageView = (ImageView) ViewLookup.findChildViewById(id, view);
    if (imageView != null) {
      id = R.id.ibMenu;
      ImageButton imageButton = (ImageButton) ViewLookup.findChildViewById(id, view);
      if (imageButton != null) {
        id = R.id.ivProBadgeSetting;
        ImageView imageView2 = (ImageView) ViewLookup.findChildViewById(id, view);
        if (imageView2 != null) {
          id = R.id.rcv_home_service;
          EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) ViewLookup.findChildViewById(id, view);
          if (epoxyRecyclerView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            // Built only after all four lookups succeed; the root is the inflated view cast to
            // ConstraintLayout, so any other root type would throw ClassCastException here.
            binding = new HomeTemplateBinding(
                constraintLayout,
                imageView,
                imageButton,
                imageView2,
                epoxyRecyclerView,
                0);
            return constraintLayout;
          }
        }
      }
    }
    // Reached only when a lookup returned null. id still holds that ID, so the message names the
    // first missing view, e.g. ibMenu if back was found but ibMenu was not.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    ScreenLifecycle.onChanged();
  }

  @Override
  public final void onResume() {
    super.onResume();
    FragmentUi.applyResumeState(this);
    // Only a fragment shown with a dialog that has a window gets the white status bar; otherwise
    // resume ends after applyResumeState.
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
        Context context = requireContext();
        window.setStatusBarColor(ContextCompat.getColor(context, R.color.white));
        // OR-ing keeps the existing flags and asks for dark icons on the white bar set above.
        window.getDecorView().setSystemUiVisibility(systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      }
    }
  }

  @Override
  public final EpoxyRecyclerView getRecyclerView() {
    HomeTemplateBinding binding = this.binding;
    if (binding == null) {
      // This call always throws, so the throw null after it is never reached; the same pattern
      // recurs in the other binding getters.
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) binding.rcvHomeService;
    Intrinsics.checkNotNullExpressionValue(epoxyRecyclerView, "rcvHomeService");
    return epoxyRecyclerView;
  }

  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, bundle);
    // Starts ViewCreatedTask in the fragment's lifecycle scope with default start and no extra
    // context, then logs the view event without waiting for that task.
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewCreatedTask(null));
    HomeTemplateEvents tracker = this.tracker;
    tracker.getClass();
    FragmentUi.viewEvent(tracker).log();
  }

  @Override
  public final ScreenTracker getTracker() {
    return tracker;
  }

  @Override
  public final void setProBadgeIcon(boolean isPremium) {
    // true shows the premium chip and false the not-premium chip; TemplateCallback with type 3
    // calls this for each premium status update.
    if (isPremium) {
      getProBadgeView().setImageResource(R.drawable.im_home_premium_chip);
    } else {
      getProBadgeView().setImageResource(R.drawable.im_home_not_premium_chip);
    }
  }

  @Override
  public final ImageView getProBadgeView() {
    HomeTemplateBinding binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    ImageView imageView = (ImageView) binding.ivProBadgeSetting;
    Intrinsics.checkNotNullExpressionValue(imageView, "ivProBadgeSetting");
    return imageView;
  }

  @Override
  public final void openSettings() {
    startActivity(new Intent(requireContext(), SettingActivity.class));
  }

  @Override
  public final void showTemplates(List list) {
    Intrinsics.checkNotNullParameter(list, "categories");
    // Without a selected image, the given categories are not applied and the controller keeps its
    // current items.
    RemovingImageData removingImageData = (RemovingImageData) getViewModel().selectedTemplate.getValue();
    if (removingImageData == null) {
      return;
    } else {
      getController().setItems(BaseHomeFragment.applyImageToTemplates(list, removingImageData));
    }
  }

  @Override
  public final ImageButton getMenuButton() {
    HomeTemplateBinding binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    ImageButton imageButton = (ImageButton) binding.ibMenu;
    Intrinsics.checkNotNullExpressionValue(imageButton, "ibMenu");
    return imageButton;
  }

  @Override
  public final void openTemplateCategory(HomeTemplateCategory item) {
    Intrinsics.checkNotNullParameter(item, "item");
    FragmentCompanion companion = TemplateListFragment.companion;
    // The selected image may be null here and is passed on as is, unlike in showTemplates, which
    // stops on null.
    RemovingImageData removingImageData = (RemovingImageData) getViewModel().selectedTemplate.getValue();
    String id = item.getId();
    companion.getClass();
    // The category id must be non-null, or this check throws before the dialog is built.
    Intrinsics.checkNotNullParameter(id, "selectedCategory");
    TemplateListFragment templateListFragment = new TemplateListFragment();
    KProperty[] properties = TemplateListFragment.delegatedProperties;
    KProperty imageProperty = properties[0];
    // Both values go in through the dialog's delegated property stores, using properties[0] for
    // the image and properties[1] for the category, so they are set before the dialog is shown.
    templateListFragment.rmbgStore.setValue(templateListFragment, removingImageData, imageProperty);
    KProperty categoryProperty = properties[1];
    templateListFragment.selectedCategoryStore.setValue(templateListFragment, id, categoryProperty);
    // Shown on the parent fragment manager with no tag.
    templateListFragment.show(getParentFragmentManager(), null);
  }

  @Override
  public final void observeViewModel() {
    super.observeViewModel();
    // Both observers are tied to the view lifecycle owner, which getViewLifecycleOwner only
    // provides while the view exists, so this must run after onCreateView.
    LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
    // Premium status updates reach setProBadgeIcon through TemplateCallback with type 3;
    // selected-image updates go to RemovingImageHandler with type 0.
    Observers.observe(getPremiumStatus(), lifecycleOwner, new TemplateCallback(this, 3));
    Observers.observe(getViewModel().selectedTemplate, getViewLifecycleOwner(), new RemovingImageHandler(this, 0));
  }

  @Override
  public final void onSetupViews() {
    FragmentUi.setupLayout(this);
    FragmentUi.setupListeners(this);
    HomeTemplateBinding binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    ImageView imageView = (ImageView) binding.back;
    Intrinsics.checkNotNullExpressionValue(imageView, "back");
    // The back view is passed with RemovingImageHandler type 1, the same handler class that
    // observes the selected image as type 0.
    x_2.w0(imageView, new RemovingImageHandler(this, 1));
    // HomeEditCutoutAction with type 1 becomes the controller's cutout callback, while type 0 of
    // the same class supplies the premium status.
    getController().setCutoutCallback(new HomeEditCutoutAction(this, 1));
  }
}
