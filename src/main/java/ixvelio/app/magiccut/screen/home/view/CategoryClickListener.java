/*
 * Forwards a tap on a home category row to one of two static BaseHomeEpoxyController handlers,
 * passing the controller, the category and the clicked view.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.view.View;

import ixvelio.app.magiccut.data.HomeTemplateCategory;

public final class CategoryClickListener implements View.OnClickListener {
   // selects which category click handler runs
   public final int classId;
   public final HomeTemplateCategory category;
   public final BaseHomeEpoxyController controller;

   public CategoryClickListener(BaseHomeEpoxyController controller, HomeTemplateCategory category, int classId) {
      this.classId = classId;
      this.controller = controller;
      this.category = category;
   }

   @Override
   public final void onClick(View view) {
      // Only 0 selects the see-all handler; every other id goes to the title handler.
      switch(this.classId) {
      case 0:
         BaseHomeEpoxyController.onSeeAllTemplateClick(this.controller, this.category, view);
         break;
      default:
         BaseHomeEpoxyController.onHomeCategoryTitleClick(this.controller, this.category, view);
      }

   }
}
