/*
 * Epoxy model for a HomeEditCutoutView. It stores a Uri and an optional click listener and copies
 * them onto the view in f or e. In b it reads them back from the view, loading the Uri into the
 * cutout image and attaching the listener to the root. c throws IllegalStateException unless bit 0
 * of setFlags is set, and r sets the view's listener to null.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import databinding.HomeEditCutoutBinding;
import hashing.HashCodes;

public final class HomeEditCutoutViewModel extends com.airbnb.epoxy.EpoxyModelR8 implements GeneratedModel {
  public Uri uri;

  // Bit 0: uri
  public final BitSet setFlags = new BitSet(2);

  public View.OnClickListener clickListener_OnClickListener = null;

  @Override
  public final void a(Object o, int position) {
    s(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void b(int position, Object o) {
    HomeEditCutoutView view = (HomeEditCutoutView) o;
    s(position, "The model was changed during the bind call.");
    HomeEditCutoutBinding binding = view.binding;
    // setImageURI gets the view's Uri through getUri, which throws if neither f nor e has stored a
    // Uri on the view.
    binding.cutoutImage.setImageURI(view.getUri());
    binding.root.setOnClickListener(view.clickListener);
  }

  @Override
  public final void c(EpoxyController controller) {
    super.c(controller);
    d(controller);
    if (!setFlags.get(0)) {
        throw new IllegalStateException("A value is required for setUri");
    }
  }

  @Override
  public final void e(EpoxyModel previousModel, Object o) {
    HomeEditCutoutView view = (HomeEditCutoutView) o;
    if (!(previousModel instanceof HomeEditCutoutViewModel)) {
      view.setClickListener(clickListener_OnClickListener);
      view.setUri(uri);

    } else {
      HomeEditCutoutViewModel that = (HomeEditCutoutViewModel) previousModel;
      // Listeners are compared only on whether they are null, so a change from one non-null
      // listener to another does not call setClickListener here.
      if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
        view.setClickListener(clickListener_OnClickListener);
      }
      // The Uri, by contrast, is compared with equals and rebound on any change.
      if ((uri != null) ? !uri.equals(that.uri) : that.uri != null) {
        view.setUri(uri);
      }
    }

  }

  @Override
  public final void f(Object o) {
    HomeEditCutoutView tempView = (HomeEditCutoutView) o;
    tempView.setClickListener(clickListener_OnClickListener);
    tempView.setUri(uri);

  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof HomeEditCutoutViewModel)) {
      return false;
    }

    HomeEditCutoutViewModel that = (HomeEditCutoutViewModel) o;
    if ((uri != null) ? !uri.equals(that.uri) : that.uri != null) {
      return false;
    }
    // The same null-only rule for the listener applies as in e, so the equality test and the
    // rebind test agree.
    return (clickListener_OnClickListener == null) == (that.clickListener_OnClickListener == null) && super.equals(o);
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
    // Built in code with a null AttributeSet, full width and wrapped height.
    View v = new HomeEditCutoutView(parent.getContext(), null);
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final void r(Object o) {
    HomeEditCutoutView view = (HomeEditCutoutView) o;
    // Only the listener is cleared, so the recycled view no longer holds this model's listener.
    // The Uri stays on the view.
    view.setClickListener(null);
  }

  @Override
  public final String toString() {
    return "HomeEditCutoutViewModel_{uri_Uri=" + uri + ", clickListener_OnClickListener=" + clickListener_OnClickListener + "}" + super.toString();
  }

  @Override
  public final int hashCode() {
    int result = HashCodes.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    result = 31 * (result + (uri != null ? uri.hashCode() : 0));
    // The listener adds 1 or 0 rather than its hash, which matches the null-only comparison in
    // equals.
    result = result + (clickListener_OnClickListener != null ? 1 : 0);

    return result;
  }
}
