/*
 * ConstraintLayout that inflates home_edit_cutout_view into itself, looks up the cutout_image
 * child, wraps both in a HomeEditCutoutBinding and gives itself a purple gradient background. The
 * Uri and click listener are plain fields written by the owning model, and nothing in this class
 * applies them to the child views. getUri throws if it is read before setUri.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import databinding.HomeEditCutoutBinding;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.magiccut.R;

public final class HomeEditCutoutView extends ConstraintLayout {

  public Uri uri;
  public View.OnClickListener clickListener;
  public final HomeEditCutoutBinding binding;

  public HomeEditCutoutView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    LayoutInflater.from(context).inflate(R.layout.home_edit_cutout_view, this);

    int i = R.id.cutout_image;
    ShapeableImageView findChildViewById = (ShapeableImageView) l6.a_2.d(i, this);
    // A layout without the cutout_image view fails here with a NullPointerException naming the
    // missing resource, rather than failing later on first use.
    if (findChildViewById == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }
    binding = new HomeEditCutoutBinding(this, findChildViewById);

    setBackgroundResource(R.drawable.bg_gradient_purple);
  }

  public final View.OnClickListener getClickListener() {
    return clickListener;
  }

  public final void setClickListener(View.OnClickListener onClickListener) {
    clickListener = onClickListener;
  }

  public final Uri getUri() {
    Uri uri = this.uri;
    if (uri != null) {
      return uri;
    } else {
      // Reading the Uri before it is set throws UninitializedPropertyAccessException, so the throw
      // null after it is never reached.
      Intrinsics.throwUninitializedPropertyAccessException("uri");
      throw null;
    }
  }

  public final void setUri(Uri uri) {
    this.uri = uri;
  }
}
