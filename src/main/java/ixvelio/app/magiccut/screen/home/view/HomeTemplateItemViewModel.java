/*
 * Epoxy model for a HomeTemplateItemView showing one Template in a grid. The chained item(),
 * gridCol(), loadMore() and clickListener() setters fill its fields. item() and gridCol() also
 * record bits 0 and 1 in setFlags so that c can require both. f copies all four values onto the
 * view, e copies only those that changed since the previous model, b asks the view to refresh
 * through updateViews, and r sets the listener and loadMore on the view to null.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import hashing.HashCodes;
import ixvelio.app.magiccut.data.template.Template;

public final class HomeTemplateItemViewModel extends com.airbnb.epoxy.EpoxyModelR8 implements GeneratedModel {
  public Template item;
  public String gridCol;

  // Bit 0: item, 1: gridCol
  public final BitSet setFlags = new BitSet(4);

  public View.OnClickListener clickListener_OnClickListener = null;
  /**
   * Optional callback. Like the click listener, it is compared only on whether it is null.
   */
  public kotlin.jvm.functions.Function0 loadMore = null;

  @Override
  public final void a(Object o, int position) {
    s(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void b(int position, Object o) {
    HomeTemplateItemView view = (HomeTemplateItemView) o;
    s(position, "The model was changed during the bind call.");
    view.updateViews();
  }

  @Override
  public final void c(EpoxyController controller) {
    super.c(controller);
    d(controller);
    // gridCol is checked before item, so a model missing both reports gridCol.
    if (!setFlags.get(1)) {
        throw new IllegalStateException("A value is required for setGridCol");
    }
    if (!setFlags.get(0)) {
        throw new IllegalStateException("A value is required for setItem");
    }
  }

  @Override
  public final void e(EpoxyModel previousModel, Object o) {
    HomeTemplateItemView view = (HomeTemplateItemView) o;
    if (!(previousModel instanceof HomeTemplateItemViewModel)) {
      // On a fresh view the listener, gridCol and loadMore are set first and setItem runs last,
      // the same order used in f.
      view.setClickListener(clickListener_OnClickListener);
      view.setGridCol(gridCol);
      view.setLoadMore(loadMore);
      view.setItem(item);

    } else {
      HomeTemplateItemViewModel that = (HomeTemplateItemViewModel) previousModel;
      if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
        view.setClickListener(clickListener_OnClickListener);
      }
      if ((gridCol != null) ? !gridCol.equals(that.gridCol) : that.gridCol != null) {
        view.setGridCol(gridCol);
      }
      // Example: the old model had loadMore null and the new one has a function, so the null-ness
      // differs and setLoadMore runs. Two different non-null functions would not trigger it.
      if ((loadMore == null) != (that.loadMore == null)) {
        view.setLoadMore(loadMore);
      }
      // item is compared with Template.equals, so an equal but distinct Template skips setItem.
      if ((item != null) ? !item.equals(that.item) : that.item != null) {
        view.setItem(item);
      }
    }

  }

  @Override
  public final void f(Object o) {
    HomeTemplateItemView tempView = (HomeTemplateItemView) o;
    tempView.setClickListener(clickListener_OnClickListener);
    tempView.setGridCol(gridCol);
    tempView.setLoadMore(loadMore);
    tempView.setItem(item);

  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof HomeTemplateItemViewModel)) {
      return false;
    }

    HomeTemplateItemViewModel that = (HomeTemplateItemViewModel) o;
    if ((item != null) ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if ((gridCol != null) ? !gridCol.equals(that.gridCol) : that.gridCol != null) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    // Callbacks are compared by null-ness only, in step with the checks in e.
    return (loadMore == null) == (that.loadMore == null) && super.equals(o);
  }

  @Override
  public final int j(int position) {
    return position;
  }

  @Override
  public final int k() {
    return 0;
  }

  @Override
  public final EpoxyModel l(long p0) {
    super.l(p0);
    return this;
  }

  @Override
  public final int i() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final View h(ViewGroup parent) {
    // Created in code with a null AttributeSet, full width and wrapped height.
    View v = new HomeTemplateItemView(parent.getContext(), null);
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final void r(Object o) {
    HomeTemplateItemView view = (HomeTemplateItemView) o;
    view.setClickListener(null);
    // Both callbacks are cleared so the recycled view calls neither of them. item and gridCol stay
    // on the view.
    view.setLoadMore(null);
  }

  @Override
  public final String toString() {
    return "HomeTemplateItemViewModel_{item_Template=" + item + ", gridCol_String=" + gridCol
        + ", clickListener_OnClickListener=" + clickListener_OnClickListener + "}" + super.toString();
  }

  @Override
  public final int hashCode() {
    int result = HashCodes.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    result = 31 * (result + (item != null ? item.hashCode() : 0));
    // The listener and loadMore each add only 1 or 0, matching equals, which compares them by
    // null-ness.
    result = 31 * (result + (gridCol != null ? gridCol.hashCode() : 0)) + (clickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (loadMore != null ? 1 : 0);

    return result;
  }

  public HomeTemplateItemViewModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  public HomeTemplateItemViewModel item(Template item) {
    // Only item() and gridCol() set bits. loadMore() and clickListener() set none because c does
    // not require them.
    setFlags.set(0);
    onMutation();
    this.item = item;
    return this;
  }

  public HomeTemplateItemViewModel gridCol(String gridCol) {
    setFlags.set(1);
    onMutation();
    this.gridCol = gridCol;
    return this;
  }

  public HomeTemplateItemViewModel loadMore(kotlin.jvm.functions.Function0 loadMore) {
    onMutation();
    this.loadMore = loadMore;
    return this;
  }

  public HomeTemplateItemViewModel clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }
}
