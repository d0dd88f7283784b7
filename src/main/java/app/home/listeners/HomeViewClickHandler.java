/*
 * A one-argument callback whose variant decides both the argument type and the type of the held
 * target. Variants 0, 1 and 3 take a View and go through handleClick: 0 handles the home
 * photo-library and camera buttons for a HomeActivity, 1 forwards to an ActionItemView's listener,
 * and 3 forwards to a ClickableItem's listener. Variant 2 loads a Uri into a TemplateItemView
 * thumbnail with Coil. Variant 4 lays out a PremiumPlanFragment for a PlanState. Any other value
 * records a selected Product in a ProductAdapter.
 */
package app.home.listeners;

import adapter.ClickableItem;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import app.template.ui.TemplateSharedViewModel;

import billing.Product;

import databinding.PremiumPlanBinding;

import fi.c0_2;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import premium.PlanState;
import premium.PlanStatus;
import premium.PremiumPlanClickListener;
import premium.PremiumPlanFragment;
import premium.ProductAdapter;

import ixvelio.app.magiccut.MagicCutApplication;
import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.screen.home.main.HomeActivity;
import ixvelio.app.magiccut.screen.home.view.ActionItemView;
import ixvelio.app.magiccut.screen.home.view.TemplateItemView;
import kotlin.jvm.internal.Intrinsics;

public final class HomeViewClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int variant;
    /**
     * Typed as Object, and each variant casts it to its own type, so a mismatched variant and
     * target fail with ClassCastException when invoked.
     */
    public final Object target;

    public HomeViewClickHandler(Object obj, int i) {
        super(1);
        this.variant = i;
        this.target = obj;
    }

    /**
     * Only variants 0 and 1 have their own branches here; invoke also calls this method for
     * variant 3, which lands in the ClickableItem default.
     */
    public final void handleClick(View view) {
        int i = this.variant;
        Object obj = this.target;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                // Any view ID other than the photo and take-photo buttons falls to the default
                // case and is ignored.
                switch (view.getId()) {
                    case R.id.iv_photo: {
                        HomeActivity activity = (HomeActivity) obj;
                        activity.analytics.getClass();
                        Bundle bundle = new Bundle();
                        mb.a_2.a().a.b(null, "HOMEPAGE_CLICK_PHOTO_LIBRARY", bundle, false);
                        HomeActivity.launchImagePicker(activity);
                        return;
                    }
                    case R.id.iv_take_photo: {
                        HomeActivity activity = (HomeActivity) obj;
                        activity.getClass();
                        // Uses the platform image-capture action, with an output extra naming
                        // where the full image should be written.
                        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                        // Only launches the camera when an app can handle the capture intent.
                        if (intent.resolveActivity(activity.getPackageManager()) != null) {
                            File file;
                            try {
                                // The shared view model is read once, so the same instance
                                // supplies the directory and receives cacheFile.
                                TemplateSharedViewModel viewModel = activity.getSharedViewModel();
                                // A null suffix makes createTempFile use .tmp. If
                                // getExternalFilesDir returns null, the default temp directory is
                                // used instead.
                                file = File.createTempFile("snap_edit_camera", null,
                                        viewModel.sessionTracker.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                                Intrinsics.checkNotNullExpressionValue(file.getAbsolutePath(), "getAbsolutePath(...)");
                                viewModel.cacheFile = file;
                            } catch (IOException e) {
                                timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                                logger.tag("LogService");
                                logger.e(e, "Unable to create camera temp file");
                                file = null;
                            }
                            if (file != null) {
                                intent.putExtra("output", c0_2.F(activity, file));
                                activity.galleryLauncher.launch(intent);
                            }
                        }
                        // The take-photo event is logged in every case, even when no camera app
                        // exists or the file could not be created.
                        activity.analytics.getClass();
                        Bundle bundle = new Bundle();
                        mb.a_2.a().a.b(null, "HOMEPAGE_CLICK_TAKE_PHOTO", bundle, false);
                        return;
                    }
                    default:
                        return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(view, "it");
                // A null listener means the click is silently dropped; the ClickableItem path
                // below behaves the same way.
                View.OnClickListener clickListener = ((ActionItemView) obj).getClickListener();
                if (clickListener != null) {
                    clickListener.onClick(view);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                View.OnClickListener clickListener2 = ((ClickableItem) obj).clickListener;
                if (clickListener2 != null) {
                    clickListener2.onClick(view);
                    return;
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = this.variant;
        Object target = this.target;
        switch (i) {
            case 0:
                handleClick((View) obj);
                return unit;
            case 1:
                handleClick((View) obj);
                return unit;
            case 2: {
                // A non-Uri or null argument fails here, before any request is built.
                Uri uri = (Uri) obj;
                Intrinsics.checkNotNullParameter(uri, "it");
                ImageView viewThumbnail = (ImageView) ((TemplateItemView) target).binding.viewThumbnail;
                Intrinsics.checkNotNullExpressionValue(viewThumbnail, "viewThumbnail");
                // The image loads asynchronously through the Coil loader for the view's context,
                // with ic_image_place_holder shown until the image is set.
                coil.ImageLoader imageLoader = coil.Coil.imageLoader(viewThumbnail.getContext());
                coil.request.ImageRequest.Builder request = new coil.request.ImageRequest.Builder(viewThumbnail.getContext());
                request.data(uri);
                request.target(viewThumbnail);
                request.placeholder(R.drawable.ic_image_place_holder);
                imageLoader.enqueue(request.build());
                return unit;
            }
            case 3:
                handleClick((View) obj);
                return unit;
            case 4: {
                // PlanState supplies status for the branch choice, and isLifetime and planName for
                // the plan title.
                PlanState planState = (PlanState) obj;
                PlanStatus status = planState.status;
                // Only PURCHASED has its own case; every other status falls into the default
                // branch.
                switch (status) {
                    case PURCHASED: {
                        PremiumPlanFragment fragment = (PremiumPlanFragment) target;
                        PremiumPlanBinding binding = fragment.binding;
                        // Each access re-reads fragment.binding and throws if it is null, so this
                        // must run while the fragment's binding is set.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View groupNotPurchased = binding.groupNotPurchased;
                        Intrinsics.checkNotNullExpressionValue(groupNotPurchased, "groupNotPurchased");
                        // Visibility 8 is View.GONE and 0 is View.VISIBLE.
                        groupNotPurchased.setVisibility(8);
                        PremiumPlanBinding binding2 = fragment.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View groupPurchased = binding2.groupPurchased;
                        Intrinsics.checkNotNullExpressionValue(groupPurchased, "groupPurchased");
                        groupPurchased.setVisibility(0);
                        PremiumPlanBinding binding3 = fragment.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Lifetime plans get a fixed title; subscriptions get a title formatted
                        // with planName.
                        String planTitle = planState.isLifetime ? fragment.getString(R.string.premium_plan_lifetime_title)
                                : fragment.getString(R.string.premium_plan_current_subscription, planState.planName);
                        binding3.tvCurrentPlan.setText(planTitle);
                        PremiumPlanBinding binding4 = fragment.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View tvSubscriptionAction = binding4.tvSubscriptionAction;
                        Intrinsics.checkNotNullExpressionValue(tvSubscriptionAction, "tvSubscriptionAction");
                        // The subscription action is hidden here but still receives a listener,
                        // PremiumPlanClickListener variant 6, further down.
                        tvSubscriptionAction.setVisibility(8);
                        PremiumPlanBinding binding5 = fragment.binding;
                        if (binding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        MagicCutApplication magicCutApplication = MagicCutApplication.instance;
                        Object[] formatArgs = new Object[1];
                        // A missing SUBSCRIPTION_EXPIRED_AT reads as 0 milliseconds, which formats
                        // as the epoch date rather than being skipped.
                        long expiredAt = p7.b_2.t().getSharedPreferences("snap_edit", 0)
                                .getLong("SUBSCRIPTION_EXPIRED_AT", 0L);
                        // The pattern uses the default locale and time zone, so the month name and
                        // the day shown depend on the device.
                        formatArgs[0] = new SimpleDateFormat("MMM dd, yyyy").format(new Date(expiredAt));
                        Intrinsics.checkNotNullExpressionValue(formatArgs[0], "format(...)");
                        // formatArgs is passed as the varargs array itself, so its single element
                        // is the first format argument.
                        String nextBillingDate = fragment.getString(R.string.premium_plan_next_billing_date, formatArgs);
                        binding5.tvNextBillingDate.setText(nextBillingDate);
                        PremiumPlanBinding binding6 = fragment.binding;
                        if (binding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View tvDivider = binding6.tvDivider;
                        Intrinsics.checkNotNullExpressionValue(tvDivider, "tvDivider");
                        tvDivider.setVisibility(8);
                        PremiumPlanBinding binding7 = fragment.binding;
                        if (binding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding7.tvSubscriptionAction.setOnClickListener(new PremiumPlanClickListener(fragment, 6));
                        break;
                    }
                    default: {
                        PremiumPlanFragment fragment = (PremiumPlanFragment) target;
                        PremiumPlanBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View groupNotPurchased = binding.groupNotPurchased;
                        Intrinsics.checkNotNullExpressionValue(groupNotPurchased, "groupNotPurchased");
                        // The default branch swaps the two groups back and turns the subscription
                        // action into a restore-purchase button wired to PremiumPlanClickListener
                        // variant 2.
                        groupNotPurchased.setVisibility(0);
                        PremiumPlanBinding binding2 = fragment.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View groupPurchased = binding2.groupPurchased;
                        Intrinsics.checkNotNullExpressionValue(groupPurchased, "groupPurchased");
                        groupPurchased.setVisibility(8);
                        PremiumPlanBinding binding3 = fragment.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding3.tvSubscriptionAction.setText(R.string.premium_plan_restore_purchase);
                        PremiumPlanBinding binding4 = fragment.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding4.tvSubscriptionAction.setOnClickListener(new PremiumPlanClickListener(fragment, 2));
                        break;
                    }
                }
                return unit;
            }
            default: {
                // Any variant above 4, and any negative one, treats the argument as a Product and
                // the target as a ProductAdapter; a null product throws.
                Product product = (Product) obj;
                Intrinsics.checkNotNullParameter(product, "product");
                ProductAdapter adapter = (ProductAdapter) target;
                // The product is stored first, then every row is rebound so the old and new
                // selections redraw, and finally the listener is told with TRUE.
                adapter.selectedProduct = product;
                adapter.notifyDataSetChanged();
                adapter.listener.invoke(product, Boolean.TRUE);
                return unit;
            }
        }
    }
}
