/*
 * Epoxy model for a TopActionView with two actions and no required fields. Its only state is one
 * click listener: f or e store it on the view, b attaches the view's stored listener to both
 * firstAction and secondAction, and r sets it back to null. Because one listener serves both
 * actions, a handler tells them apart by the View passed to onClick.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import databinding.HomeTopActionBinding;
import hashing.HashCodes;

public final class HomeTopActionViewModel extends com.airbnb.epoxy.EpoxyModelR8 implements GeneratedModel {
  public View.OnClickListener clickListener_OnClickListener = null;

  @Override
  public final void a(Object o, int position) {
    s(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void b(int position, Object o) {
    TopActionView view = (TopActionView) o;
    s(position, "The model was changed during the bind call.");
    // The listener is read off the view rather than the model field, so b uses whatever f or e
    // stored there.
    HomeTopActionBinding binding = view.binding;
    ((LinearLayout) binding.firstAction).setOnClickListener(view.clickListener);
    ((LinearLayout) binding.secondAction).setOnClickListener(view.clickListener);
  }

  @Override
  public final void c(EpoxyController controller) {
    super.c(controller);
    // Unlike the other models, no setFlags check follows, since no attribute is required.
    d(controller);
  }

  @Override
  public final void e(EpoxyModel previousModel, Object o) {
    TopActionView view = (TopActionView) o;
    if (!(previousModel instanceof HomeTopActionViewModel)) {
      view.setClickListener(clickListener_OnClickListener);

    } else {
      HomeTopActionViewModel that = (HomeTopActionViewModel) previousModel;
      // Only a change between null and non-null rebinds the listener.
      if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
        view.setClickListener(clickListener_OnClickListener);
      }
    }

  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof HomeTopActionViewModel)) {
      return false;
    }

    HomeTopActionViewModel that = (HomeTopActionViewModel) o;
    return (clickListener_OnClickListener == null) == (that.clickListener_OnClickListener == null) && super.equals(o);
  }

  @Override
  public final void f(Object o) {
    ((TopActionView) o).setClickListener(clickListener_OnClickListener);
  }

  @Override
  public final View h(ViewGroup parent) {
    // Width fills the parent and height wraps the content.
    View v = new TopActionView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final int hashCode() {
    int result = HashCodes.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    // Adds 1 for a non-null listener and 0 otherwise, matching equals.
    return result + (clickListener_OnClickListener != null ? 1 : 0);
  }

  @Override
  public final int i() {
    // Throws because the view is built in h rather than inflated from a layout id.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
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
  public final void r(Object o) {
    ((TopActionView) o).setClickListener(null);
  }

  @Override
  public final String toString() {
    return "HomeTopActionViewModel_{clickListener_OnClickListener=" + clickListener_OnClickListener + "}" + super.toString();
  }
}
