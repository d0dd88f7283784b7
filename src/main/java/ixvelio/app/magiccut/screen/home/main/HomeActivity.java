/*
 * Runs the home screen. It binds the layout, fills the top-action Epoxy list with template
 * categories, and sends template picks, shared images, settings taps and premium taps to other
 * screens. The presenter, binding, controller and premium-state flow are built lazily on first
 * access. The three activity-result launchers and the pending-action runner are created during
 * construction, because AndroidX requires result launchers to be registered before the activity
 * starts. Incoming image URIs are queued through pendingActionQueue instead of being handled at
 * once. In onCreate, the remote version config decides whether a forced or optional update dialog
 * appears before the startup action runs.
 */
package ixvelio.app.magiccut.screen.home.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.reflect.KProperty;

import c0.WrappedAction;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.ui.wiring.ControllerProvider;

import androidx.activity.result.contract.ActivityResultContracts;

import fi.Extensions;

import ga.AppExtensions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import hk.ScreenTracker;

import app.ui.common.DialogButton;
import app.ui.common.ViewModelFactory;

import java.util.List;

import k9.ScreenExtensions;

import kotlin.jvm.internal.Intrinsics;

import app.template.ui.BaseTemplateActivity;

import app.home.listeners.HomeActions;
import app.home.listeners.HomeClickListener;
import app.home.listeners.HomeResultCallback;
import app.home.listeners.HomeStateObserver;
import app.home.listeners.HomeTemplateView;
import app.home.listeners.HomeUpdateDialogButton;
import app.home.listeners.HomeViewClickHandler;

import ok.ActivityHomeBinding;

import p7.ContextProvider;

import qk.BindingFactory;
import qk.MessageDialog;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.data.HomeTemplateCategory;
import ixvelio.app.magiccut.data.VersionConfig;
import ixvelio.app.magiccut.data.template.Template;
import ixvelio.app.magiccut.screen.home.list.TemplateListFragment;
import ixvelio.app.magiccut.screen.home.view.BaseHomeEpoxyController;
import ixvelio.app.magiccut.screen.home.view.HomeTopActionController;
import ixvelio.app.magiccut.screen.picker.ImagePickerActivity;
import ixvelio.app.magiccut.screen.picker.PendingActionRunner;
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingBackgroundActivity;
import ixvelio.app.magiccut.screen.setting.SettingActivity;

import t.QueuedHomeActions;
import t.CapturingCallback;

import tk.PermissionRequester;

import v7.AnalyticsTracker;

import androidx.core.text.HtmlCompat;

import wk.RemoteConfig;

import timber.log.Timber;

public final class HomeActivity extends BaseTemplateActivity implements HomeTemplateView {
   public static final int $stable;
   /**
    * The shared tracker instance, which is both returned by getTracker and used to start a session
    * in onCreate.
    */
   public final AnalyticsTracker analytics;
   /**
    * Lazily produced premium-state flow, read through getPremiumState and observed in
    * observeState.
    */
   public final Lazy VM$delegate;
   /**
    * One lazily created HomeTopActionController, shared by getController, showTemplates and the
    * callback wiring in onCreate, so all three talk to the same instance.
    */
   public final Lazy topActionController$delegate;
   /**
    * Created on the first getBinding call; onCreate reads it for setContentView, so the views
    * exist from then on.
    */
   public final Lazy binding$delegate;
   public final Lazy presenter$delegate;
   public final ActivityResultLauncher imagePickerLauncher;
   /**
    * The last URI taken from the launch data's "uri" parameter; handleIncomingIntent compares
    * against it so the same link delivered again is not queued twice.
    */
   public Uri pendingUri;
   /**
    * The template waiting for an image; it is stored before the picker action is queued.
    */
   public Template pendingTemplate;
   public final PermissionRequester permissionRequester;
   /**
    * Starts RemovingBackgroundActivity with the image as intent data; its result goes to
    * HomeResultCallback variant 2.
    */
   public final ActivityResultLauncher removeBackgroundLauncher;
   public final ActivityResultLauncher galleryLauncher;
   /**
    * Receives the wrapped actions queued by launchImagePicker and handleIncomingIntent, which run
    * through PendingActionRunner rather than immediately.
    */
   public final PendingActionRunner pendingActionQueue;

   static {
      $stable = 0;
   }

   public HomeActivity() {
      super();
      // NONE skips locking, so the presenter and binding lazies must first be touched on one
      // thread; the controller and VM lazies use the default synchronized mode.
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
      this.presenter$delegate = LazyKt.lazy(mode, new ViewModelFactory(this, 7));
      this.analytics = AnalyticsTracker.instance;
      this.binding$delegate = LazyKt.lazy(mode, new BindingFactory(this, 3));
      this.topActionController$delegate = LazyKt.lazy(ControllerProvider.HOME_TOP_ACTION_CONTROLLER);
      this.VM$delegate = LazyKt.lazy(new HomeActions(this, 1));
      // Each launcher gets its own HomeResultCallback, told apart by its integer: 1 for the
      // picker, 2 for background removal, 0 for the gallery.
      this.imagePickerLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new HomeResultCallback(this, 1));
      this.removeBackgroundLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new HomeResultCallback(this, 2));
      this.galleryLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new HomeResultCallback(this, 0));
      this.permissionRequester = new PermissionRequester(this);
      this.pendingActionQueue = new PendingActionRunner(this);
   }

   /**
    * The URI travels as the intent's data, and the result comes back through the callback
    * registered with variant 2.
    */
   public static final void launchRemoveBackground(HomeActivity activity, Uri uri) {
      Intent intent = new Intent(activity, RemovingBackgroundActivity.class);
      intent.setData(uri);
      activity.removeBackgroundLauncher.launch(intent);
   }

   /**
    * Does not start the picker itself; it wraps HomeActions variant 0 with code 3 and enqueues it,
    * just as incoming URIs are queued.
    */
   public static void launchImagePicker(HomeActivity activity) {
      HomeActions pickAction = new HomeActions(activity, 0);
      WrappedAction wrapped = new WrappedAction(3, pickAction);
      activity.pendingActionQueue.enqueue(wrapped);
   }

   public final boolean handleIncomingIntent(Intent intent) {
      Uri uri = null;
      Uri streamUri;
      // leaves with the shared stream of the intent, or the "uri" query parameter of the launch data
      resolve: {
         if (intent != null) {
            // Reading a parcelable can throw, for example on a value of another type; the error is
            // logged and treated as no stream.
            try {
               Bundle extras = intent.getExtras();
               if (extras != null) {
                  streamUri = (Uri) extras.getParcelable("android.intent.extra.STREAM");
               } else {
                  streamUri = null;
               }
            } catch (Exception e) {
               Timber.Forest.e(e);
               streamUri = null;
            }

            if (streamUri != null) {
               // Removing the extra keeps this same intent from yielding the stream a second time.
               intent.removeExtra("android.intent.extra.STREAM");
               break resolve;
            }
         }

         Uri data = this.getIntent().getData();
         if (data != null) {
            String queryParameter = data.getQueryParameter("uri");
            if (queryParameter != null) {
               uri = Uri.parse(queryParameter);
            }
         }

         if (uri == null) {
            return false;
         }

         // Only the query-parameter path checks pendingUri; a repeated link returns false and
         // queues nothing.
         if (Intrinsics.areEqual(this.pendingUri, uri)) {
            return false;
         }

         this.pendingUri = uri;
         streamUri = uri;
      }

      // QueuedHomeActions variant 24 carries the resolved URI and is wrapped with code 3 like the
      // picker action.
      QueuedHomeActions action = new QueuedHomeActions(24, this, streamUri);
      WrappedAction wrapped = new WrappedAction(3, action);
      this.pendingActionQueue.enqueue(wrapped);
      return true;
   }

   @Override
   public final void observeState() {
      super.observeState();
      // The parent's observers are set up first; each premium value is then handled by
      // HomeStateObserver variant 3 for as long as this activity's lifecycle allows.
      ScreenExtensions.observe(this.getPremiumState(), this, new HomeStateObserver(this, 3));
   }

   @Override
   public final void setupViews() {
      AppExtensions.setupWindow(this);
   }

   @Override
   public final EpoxyRecyclerView getRecyclerView() {
      EpoxyRecyclerView recyclerView = this.getBinding().rcvHomeService;
      return recyclerView;
   }

   @Override
   public final void onTemplateSelected(Template item) {
      // Storing the template first keeps it available when the queued picker's result returns;
      // other templates open directly.
      if (Extensions.isTrue(item.getShouldPickImage())) {
         this.pendingTemplate = item;
         launchImagePicker(this);
      } else {
         AppExtensions.openTemplate(this, item);
      }
   }

   @Override
   public final ScreenTracker getTracker() {
      return this.analytics;
   }

   @Override
   public final void setProBadgeIcon(boolean isPremium) {
      if (isPremium) {
         this.getProBadgeView().setImageResource(R.drawable.im_home_premium_chip);
      } else {
         this.getProBadgeView().setImageResource(R.drawable.im_home_not_premium_chip);
      }
   }

   public final ActivityHomeBinding getBinding() {
      // The first call inflates the binding through the lazy delegate; later calls return the same
      // object.
      return (ActivityHomeBinding) this.binding$delegate.getValue();
   }

   @Override
   public final ImageView getProBadgeView() {
      ImageView badge = this.getBinding().ivProBadgeSetting;
      return badge;
   }

   public final kotlinx.coroutines.flow.Flow getPremiumState() {
      return (kotlinx.coroutines.flow.Flow) this.VM$delegate.getValue();
   }

   @Override
   public final void openSettings() {
      this.startActivity(new Intent(this, SettingActivity.class));
   }

   @Override
   public final void showTemplates(List categories) {
      ((HomeTopActionController) this.topActionController$delegate.getValue()).setItems(categories);
   }

   @Override
   public final BaseHomeEpoxyController getController() {
      // Returns the same lazy instance that showTemplates fills, so the base class renders the
      // categories handed in there.
      return (HomeTopActionController) this.topActionController$delegate.getValue();
   }

   @Override
   public final ImageButton getMenuButton() {
      ImageButton menuButton = this.getBinding().ibMenu;
      return menuButton;
   }

   @Override
   public final void openTemplateCategory(HomeTemplateCategory item) {
      // Each call builds a new TemplateListFragment, clears its rmbg value, sets the category id
      // as the selected category, and shows it without a tag.
      String id = item.getId();
      TemplateListFragment fragment = new TemplateListFragment();
      KProperty[] properties = new KProperty[2];
      KProperty rmbgProperty = properties[0];
      fragment.rmbgStore.setValue(fragment, null, rmbgProperty);
      KProperty categoryProperty = properties[1];
      fragment.selectedCategoryStore.setValue(fragment, id, categoryProperty);
      fragment.show(this.getSupportFragmentManager(), null);
   }

   /** The premium plan, opened as the startup popup; source tells where from. */
   public final void showPremiumPopup(String source) {
      this.openPremiumPlan(source);
   }

   @Override
   public final void onBackPressed() {
      // super is not called, so back closes the activity straight away without consulting fragment
      // or dispatcher back handling.
      this.finish();
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // The content view must be set before the listeners below reach into the binding's views.
      this.setContentView(this.getBinding().root);
      ScreenExtensions.setUp(this);
      AppExtensions.prepare(this);
      this.getBinding().vmHomeProBadge.setOnClickListener(new HomeClickListener(this, 1));
      ((HomeTopActionController) this.topActionController$delegate.getValue()).setTopActionCallback(new HomeViewClickHandler(this, 0));
      AppExtensions.sessionOf(this.analytics).start();
      // Startup continues here when no update is due, or after the optional update dialog closes;
      // the force-update dialog has no dismiss callback, so startup does not run behind it.
      HomeActions startupAction = new HomeActions(this, 2);
      // With no config, startup runs. A true forceUpdate shows a blocking dialog; otherwise a true
      // isNewUpdate shows an optional one; otherwise startup runs.
      VersionConfig config = RemoteConfig.getVersionConfig();
      if (config != null) {
         VersionConfig forceConfig = RemoteConfig.getVersionConfig();
         if (Extensions.isTrue(forceConfig != null ? Boolean.valueOf(forceConfig.isForceUpdate()) : null)) {
            String title = config.getTitle();
            String message = config.getMessage();
            String url = config.getUrl();
            // A missing remote title or message falls back to the built-in force-update strings.
            if (title == null) {
               title = this.getString(R.string.popup_force_update_title);
            }

            if (message == null) {
               message = this.getString(R.string.popup_force_update_body);
            }

            // The update button receives the config's URL.
            DialogButton updateAction = new DialogButton(this, url);
            MessageDialog dialog = new MessageDialog();
            dialog.title = title;
            dialog.message = message;
            dialog.title = title;
            dialog.positiveAction = updateAction;
            dialog.negativeAction = null;
            // Not cancelable and without a negative action, the dialog leaves only the update
            // button.
            dialog.setCancelable(false);
            dialog.icon = null;
            // 80 is Gravity.BOTTOM, so the dialog sits at the bottom of the screen.
            dialog.gravity = 80;
            dialog.dismissCallback = null;
            dialog.show(this.getSupportFragmentManager(), null);
         } else {
            VersionConfig updateConfig = RemoteConfig.getVersionConfig();
            if (Extensions.isTrue(updateConfig != null ? Boolean.valueOf(updateConfig.isNewUpdate()) : null)) {
               String title = config.getTitle();
               CharSequence message = config.getMessage();
               if (title == null) {
                  title = this.getString(R.string.popup_update_available_title);
               }

               if (message == null) {
                  // The fallback message formats the latest version into the body, using an empty
                  // string when none is set; flag 63 is HtmlCompat.FROM_HTML_MODE_COMPACT.
                  String latestAppVersion = RemoteConfig.getAppConfig().getLatestAppVersion();
                  Object[] formatArgs = new Object[]{latestAppVersion == null ? "" : latestAppVersion};
                  message = HtmlCompat.fromHtml(this.getString(R.string.popup_update_available_body, formatArgs), 63);
               }

               HomeUpdateDialogButton updateButton = new HomeUpdateDialogButton(this, 0);
               HomeUpdateDialogButton laterButton = new HomeUpdateDialogButton(this, 1);
               // Wrapping startupAction as the dismiss callback lets startup continue however the
               // optional dialog closes.
               CapturingCallback dismissCallback = new CapturingCallback(8, startupAction);
               MessageDialog dialog = new MessageDialog();
               dialog.title = title;
               dialog.message = message;
               dialog.title = title;
               dialog.positiveAction = updateButton;
               dialog.negativeAction = laterButton;
               dialog.setCancelable(true);
               dialog.icon = null;
               dialog.gravity = 80;
               dialog.dismissCallback = dismissCallback;
               dialog.show(this.getSupportFragmentManager(), null);
            } else {
               startupAction.invoke();
            }
         }
      } else {
         startupAction.invoke();
      }
   }

   @Override
   public final void onDestroy() {
      // Mode 0 is MODE_PRIVATE; apply writes the first_launch flag asynchronously, so leaving the
      // screen marks the first launch as over.
      ContextProvider.getContext().getSharedPreferences("snap_edit", 0).edit().putBoolean("first_launch", false).apply();
      super.onDestroy();
   }

   @Override
   public final void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      // setIntent has to come first, because handleIncomingIntent reads getIntent for the launch
      // data.
      this.setIntent(intent);
      // When nothing was queued, a true KEY_SHOULD_PICK_IMAGE opens the picker directly through
      // imagePickerLauncher, bypassing the queue.
      if (!this.handleIncomingIntent(this.getIntent())) {
         Boolean shouldPickImage;
         if (intent != null) {
            shouldPickImage = intent.getBooleanExtra("KEY_SHOULD_PICK_IMAGE", false);
         } else {
            shouldPickImage = null;
         }

         if (Extensions.isTrue(shouldPickImage)) {
            Intent pickerIntent = new Intent(this, ImagePickerActivity.class);
            this.imagePickerLauncher.launch(pickerIntent);
         }
      }

   }
}
