/*
 * Routes a click in the home screen header to its host: type 0 handles the pro icon and any other
 * type the settings button, and each path logs its tracker event before it navigates.
 */
package app.home.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class HomeClickListener implements View.OnClickListener {
  public final int type;
  public final HomeTemplateView host;

  public HomeClickListener(HomeTemplateView host, int type) {
    this.type = type;
    this.host = host;
  }

  @Override
  public final void onClick(View v) {
    int t = this.type;
    HomeTemplateView holder = this.host;
    // Only 0 is matched; every other value, not just 1, falls to the settings branch.
    switch (t) {
      case 0:
        Intrinsics.checkNotNullParameter(holder, "this$0");
        holder.getTracker().proIconClicked().log();
        holder.openPremiumPlan("home_pro_icon");
        break;
      default:
        Intrinsics.checkNotNullParameter(holder, "this$0");
        holder.getTracker().settingsClicked().log();
        holder.openSettings();
    }
  }
}
