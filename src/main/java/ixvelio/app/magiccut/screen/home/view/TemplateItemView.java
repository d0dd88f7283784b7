/*
 * A home template card. It inflates its layout, resolves four required children into a
 * HomeTemplateBinding, and holds the per-card state (template, click listener, grid column string
 * and max dimension) that callers set. If any child is missing, construction fails with a
 * NullPointerException that names the first view not found.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ga.AppExtensions;

import kotlin.jvm.internal.Intrinsics;

import l6.ViewLookup;

import ok.HomeTemplateBinding;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.data.template.Template;

public final class TemplateItemView extends ConstraintLayout {
   public final HomeTemplateBinding binding;
   /**
    * Must be set before getItem is read; there is no default template.
    */
   public Template item;
   public View.OnClickListener clickListener;
   public String gridCol;
   public String maxDimension;
   public final int cornerRadius;

   public TemplateItemView(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Inflating with this view as the root attaches the layout's views directly under the card.
      LayoutInflater.from(context).inflate(R.layout.home_template_empty_item_view, this);
      // missingId is advanced before each lookup, so the error names exactly the view that was
      // absent; if only the title is missing, the message names R.id.title.
      int missingId = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewLookup.findChildViewById(R.id.container, this);
      if (container != null) {
         missingId = R.id.preview_container;
         FrameLayout previewContainer = (FrameLayout) ViewLookup.findChildViewById(R.id.preview_container, this);
         if (previewContainer != null) {
            missingId = R.id.title;
            TextView title = (TextView) ViewLookup.findChildViewById(R.id.title, this);
            if (title != null) {
               missingId = R.id.view_thumbnail;
               ImageView thumbnail = (ImageView) ViewLookup.findChildViewById(R.id.view_thumbnail, this);
               if (thumbnail != null) {
                  // The binding and cornerRadius are assigned only on this path, where all four
                  // children were found.
                  this.binding = new HomeTemplateBinding(this, container, previewContainer, title, thumbnail);
                  // gridCol starts as an empty string rather than null, while maxDimension stays
                  // null until it is set.
                  this.gridCol = "";
                  // The 24 dp corner radius is converted to pixels once, at construction.
                  this.cornerRadius = AppExtensions.dpToPx(24.0F);
                  return;
               }
            }
         }
      }

      String resourceName = this.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public final View.OnClickListener getClickListener() {
      return this.clickListener;
   }

   public final String getGridCol() {
      return this.gridCol;
   }

   public final Template getItem() {
      Template item = this.item;
      if (item != null) {
         return item;
      } else {
         // Reading the item before setItem, or after it was set to null, throws
         // UninitializedPropertyAccessException naming "item".
         Intrinsics.throwUninitializedPropertyAccessException("item");
         throw null;
      }
   }

   public final String getMaxDimension() {
      return this.maxDimension;
   }

   public final void setClickListener(View.OnClickListener clickListener) {
      this.clickListener = clickListener;
   }

   public final void setGridCol(String gridCol) {
      this.gridCol = gridCol;
   }

   public final void setItem(Template item) {
      this.item = item;
   }

   public final void setMaxDimension(String maxDimension) {
      this.maxDimension = maxDimension;
   }

   /** The side of a thumbnail loaded from its URL (the white cards show it small, centred). */
   public final int getThumbnailSize() {
      return AppExtensions.dpToPx(64.0F);
   }
}
