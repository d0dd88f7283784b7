/*
 * A no-argument callback bound to HomeActivity, whose variant selects the work it does. invoke
 * sends variants 0 and 2, and any other value except 1, to runStartupFlow. Variant 1 instead
 * returns a HomePremiumStateFlow, tagged 8, over the store flow for the activity. Inside
 * runStartupFlow, variant 0 opens ImagePickerActivity and variant 2 runs the home start sequence.
 * Every other value discards the last edited project through the presenter; variant 3 is the
 * second action handed to the restore dialog built in variant 2.
 */
package app.home.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import app.editor.layers.HomePresenter;

import app.ui.common.BaseActivity;

import config.SubscriptionConfigStore;

import f3.HomePremiumStateFlow;

import fi.c0_2;

import permission.PermissionRequester;

import ixvelio.app.magiccut.MagicCutApplication;
import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.data.SubscriptionConfig;
import ixvelio.app.magiccut.data.template.Template;
import ixvelio.app.magiccut.screen.home.main.HomeActivity;
import ixvelio.app.magiccut.screen.picker.ImagePickerActivity;
import ixvelio.app.magiccut.util.PremiumCheck;

import t.QueuedHomeActions;
import kotlin.jvm.internal.Intrinsics;

public final class HomeStartupAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final HomeActivity activity;

    public HomeStartupAction(HomeActivity homeActivity, int i) {
        super(0);
        this.variant = i;
        this.activity = homeActivity;
    }

    /**
     * The variant numbers are shared with invoke, which never calls this method for variant 1.
     */
    public final void runStartupFlow() {
        int i = this.variant;
        HomeActivity homeActivity = this.activity;
        switch (i) {
            case 0: {
                homeActivity.getClass();
                Intent intent = new Intent(homeActivity, ImagePickerActivity.class);
                homeActivity.imagePickerLauncher.launch(intent);
                return;
            }
            // The order here is fixed: ask for notification permission, then let the incoming
            // intent take over. Only if handleIncomingIntent returns false does the code offer to
            // restore a cached project or, when there is none, show the onboarding help and the
            // premium popup.
            case 2: {
                PermissionRequester permissionRequester = homeActivity.permissionRequester;
                // Notification permission only has to be requested on Android 13 and later.
                if (Build.VERSION.SDK_INT >= 33) {
                    // The permission is requested only while it is not yet granted, so a later
                    // start with the permission already in place launches nothing.
                    if (androidx.core.content.ContextCompat.checkSelfPermission(permissionRequester.context, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                        permissionRequester.launcher.launch("android.permission.POST_NOTIFICATIONS");
                    }
                } else {
                    permissionRequester.getClass();
                }
                if (!homeActivity.handleIncomingIntent(homeActivity.getIntent())) {
                    ((HomePresenter) homeActivity.presenter$delegate.getValue()).getClass();
                    MagicCutApplication magicCutApplication = MagicCutApplication.instance;
                    Context context = p7.b_2.t();
                    Boolean bool = null;
                    Object cached;
                    // Reads the template cached from the last editing session, if any.
                    try {
                        // The stored JSON is treated as absent when it is missing, empty or only
                        // whitespace, so Gson is never asked to parse a blank string.
                        String json = context.getSharedPreferences("snap_edit", 0).getString("CACHE_TEMPLATE", null);
                        if (json == null || kotlin.text.StringsKt.isBlank(json)) {
                            json = null;
                        }
                        if (json != null) {
                            cached = new com.google.gson.Gson().fromJson(json, Template.class);
                        } else {
                            cached = null;
                        }
                    } catch (Exception e) {
                        timber.log.Timber.Forest.e(e);
                        cached = null;
                    }
                    Template restoreLastTemplate = (Template) cached;
                    if (restoreLastTemplate != null) {
                        Integer valueOf = R.drawable.im_restore_project;
                        String string = homeActivity.getString(R.string.dialog_restore_project_title);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        String string2 = homeActivity.getString(R.string.dialog_restore_last_editing_project_message);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        // The first action receives the cached template through QueuedHomeActions,
                        // tagged 25. The second action is HomeStartupAction variant 3, which
                        // discards the last edited project.
                        BaseActivity.showAlertDialog(homeActivity, valueOf, string, string2, null, null, new QueuedHomeActions(25, homeActivity, restoreLastTemplate), new HomeStartupAction(homeActivity, 3), 152);
                    } else {
                        // This branch is reached only when no project is waiting to be restored,
                        // so the restore prompt and the onboarding instructions never appear
                        // together.
                        if (homeActivity.getIntent().getBooleanExtra("KEY_FROM_ONBOARDING", false)) {
                            // The listener is registered before the dialog is shown, so the
                            // RK_HOME_INSTRUCTION result sent by the add-photo tap is received.
                            homeActivity.getSupportFragmentManager().setFragmentResultListener("RK_HOME_INSTRUCTION", homeActivity, new b3.FragmentResultListeners(homeActivity, 7));
                            new HomeInstructionDialog().show(homeActivity.getSupportFragmentManager(), null);
                        }
                        // The premium popup is considered only when the PremiumCheck result is
                        // false.
                        if (!((Boolean) ga.g_2.w0(new PremiumCheck(null))).booleanValue()) {
                            SubscriptionConfig subscriptionConfig = (SubscriptionConfig) SubscriptionConfigStore.subscriptionConfig.getValue();
                            // When no subscription config is loaded, a null Boolean is passed to
                            // c0_2.U instead of a flag.
                            boolean booleanValue = c0_2.U(subscriptionConfig != null ? Boolean.valueOf(subscriptionConfig.getShouldShowPremiumPopup()) : bool);
                            // The popup source tag is splash_screen for users arriving from
                            // onboarding and home_screen otherwise.
                            String str = homeActivity.getIntent().getBooleanExtra("KEY_FROM_ONBOARDING", false) ? "splash_screen" : "home_screen";
                            // Arriving from onboarding shows the popup whatever the config flag
                            // says; otherwise the flag decides.
                            if (homeActivity.getIntent().getBooleanExtra("KEY_FROM_ONBOARDING", false) || booleanValue) {
                                homeActivity.showPremiumPopup(str);
                                // The time of showing is stored under LAST_TIME_SHOW_POPUP_PREMIUM
                                // in the snap_edit preferences right after the popup is shown.
                                long currentTimeMillis = System.currentTimeMillis();
                                MagicCutApplication magicCutApplication2 = MagicCutApplication.instance;
                                p7.b_2.t().getSharedPreferences("snap_edit", 0).edit().putLong("LAST_TIME_SHOW_POPUP_PREMIUM", currentTimeMillis).apply();
                            }
                        }
                    }
                }
                // This runs after every other step of variant 2, whichever branch was taken, so
                // the button works even when an intent was handled.
                homeActivity.getBinding().addPhotoButton.setOnClickListener(new HomeAddPhotoClickListener(homeActivity, 1));
                return;
            }
            default: {
                ((HomePresenter) homeActivity.presenter$delegate.getValue()).discardLastEditedProject();
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                runStartupFlow();
                return unit;
            case 1: {
                // Variant 1 never reaches runStartupFlow; it returns a new flow object instead of
                // Unit.
                kotlinx.coroutines.flow.Flow factory = sk.StoreHelpers.a(this.activity).b();
                return new HomePremiumStateFlow(factory, 8);
            }
            case 2:
                runStartupFlow();
                return unit;
            default:
                runStartupFlow();
                return unit;
        }
    }
}
