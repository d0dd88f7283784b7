/*
 * Declares what the home template screen offers its callbacks: HomeClickListener and
 * TemplateCallback reach tracking, navigation, badge updates and the views only through these
 * methods, and HomeTemplateFragment implements it.
 */
package app.home.listeners;

import android.widget.ImageButton;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.template.ui.TemplateSelectionListener;
import ixvelio.app.magiccut.data.HomeTemplateCategory;
import ixvelio.app.magiccut.screen.home.view.BaseHomeEpoxyController;
import tracking.ScreenTracker;

public abstract interface HomeTemplateView
    extends TemplateSelectionListener {
  /**
   * HomeClickListener calls this with home_pro_icon after logging the pro icon click.
   */
  public abstract void openPremiumPlan(String source);

  public abstract EpoxyRecyclerView getRecyclerView();

  public abstract ScreenTracker getTracker();

  public abstract void setProBadgeIcon(boolean proBadge);

  public abstract ImageView getProBadgeView();

  public abstract void openSettings();

  public abstract BaseHomeEpoxyController getController();

  public abstract ImageButton getMenuButton();

  public abstract void openTemplateCategory(HomeTemplateCategory category);

  public abstract void refresh();
}
