/*
 * Turns list and status callbacks into calls on the host, chosen by type: 0 handles a template
 * click, 1 and 2 a category click with different tracker events, and any other type, such as the 3
 * used for premium status, updates the pro badge. Each click path logs its event before it calls
 * the host.
 */
package app.home.listeners;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import ixvelio.app.magiccut.data.HomeTemplateCategory;
import ixvelio.app.magiccut.data.template.Template;

public final class TemplateCallback extends Lambda implements Function1 {
  public final HomeTemplateView host;
  public final int type;

  public TemplateCallback(HomeTemplateView host, int type) {
    super(1);
    this.type = type;
    this.host = host;
  }

  /**
   * Type 1 logs categoryClicked, while any other type, which in invoke is only 2, logs
   * categoryOpened; both then open the category.
   */
  public final void onCategoryClick(HomeTemplateCategory category) {
    int t = this.type;
    HomeTemplateView holder = this.host;
    switch (t) {
      case 1:
        Intrinsics.checkNotNullParameter(category, "item");
        holder.getTracker().categoryClicked(category.getId()).log();
        holder.openTemplateCategory(category);
        return;
      default:
        Intrinsics.checkNotNullParameter(category, "item");
        holder.getTracker().categoryOpened(category.getId()).log();
        holder.openTemplateCategory(category);
    }
  }

  @Override
  public final Object invoke(Object v) {
    int t = this.type;
    HomeTemplateView holder = this.host;
    switch (t) {
      case 0:
        Template template = (Template) v;
        Intrinsics.checkNotNullParameter(template, "item");
        holder.getTracker().templateClicked(template.getId()).log();
        holder.onTemplateSelected(template);
        break;
      case 1:
        onCategoryClick((HomeTemplateCategory) v);
        break;
      case 2:
        onCategoryClick((HomeTemplateCategory) v);
        break;
      default:
        // v must be a non-null Boolean: a null unboxes to a NullPointerException, and any other
        // type fails the cast.
        holder.setProBadgeIcon((Boolean) v);
    }
    return Unit.INSTANCE;
  }
}
