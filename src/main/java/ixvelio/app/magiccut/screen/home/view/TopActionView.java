/*
 * The top-action card for the home list. It inflates its layout and resolves the photo, take-photo
 * and no-image containers into a HomeTopActionBinding, failing with a NullPointerException that
 * names the first missing child. The click listener is a plain settable field.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import l6.ViewLookup;

import ok.HomeTopActionBinding;

import ixvelio.app.magiccut.R;

public final class TopActionView extends FrameLayout {
   public final HomeTopActionBinding binding;
   /**
    * Only stored here; this class does not attach it to any child view.
    */
   public View.OnClickListener clickListener;

   public TopActionView(Context context) {
      // With only a Context constructor, the view can be created in code but not inflated from
      // XML, which needs a (Context, AttributeSet) constructor.
      super(context, null);
      LayoutInflater.from(context).inflate(R.layout.home_top_action_view, this);
      // Tracking the id before each lookup lets the error name the container that was not found.
      int missingId = R.id.iv_photo;
      LinearLayout photoButton = (LinearLayout) ViewLookup.findChildViewById(R.id.iv_photo, this);
      if (photoButton != null) {
         missingId = R.id.iv_take_photo;
         LinearLayout takePhotoButton = (LinearLayout) ViewLookup.findChildViewById(R.id.iv_take_photo, this);
         if (takePhotoButton != null) {
            missingId = R.id.no_image_container;
            LinearLayout noImageContainer = (LinearLayout) ViewLookup.findChildViewById(R.id.no_image_container, this);
            if (noImageContainer != null) {
               // The binding is assigned only when all three containers exist; otherwise the
               // constructor throws below.
               this.binding = new HomeTopActionBinding(this, photoButton, takePhotoButton, noImageContainer);
               return;
            }
         }
      }

      String resourceName = this.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public final View.OnClickListener getClickListener() {
      return this.clickListener;
   }

   public final void setClickListener(View.OnClickListener clickListener) {
      this.clickListener = clickListener;
   }
}
