/*
 * Routes a tap on a template card to one of six BaseHomeEpoxyController handlers chosen by
 * classId, passing the controller, the template and the clicked view.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.view.View;

import ixvelio.app.magiccut.data.template.Template;

public final class TemplateClickListener implements View.OnClickListener {
   // selects which template click handler runs
   public final int classId;
   public final Template template;
   public final BaseHomeEpoxyController controller;

   public TemplateClickListener(BaseHomeEpoxyController controller, Template template, int classId) {
      this.classId = classId;
      this.controller = controller;
      this.template = template;
   }

   @Override
   public final void onClick(View view) {
      // Ids 0 to 4 map to their own handlers; 5 or any other value, negatives included, goes to
      // the 1080x1920 handler.
      switch(this.classId) {
      case 0:
         BaseHomeEpoxyController.onNormalTemplate552x686Click(this.controller, this.template, view);
         break;
      case 1:
         BaseHomeEpoxyController.onNormalTemplate1080x1440Click(this.controller, this.template, view);
         break;
      case 2:
         BaseHomeEpoxyController.onNormalTemplateClick(this.controller, this.template, view);
         break;
      case 3:
         BaseHomeEpoxyController.onWhiteTemplateClick(this.controller, this.template, view);
         break;
      case 4:
         BaseHomeEpoxyController.onNormalTemplate1x1Click(this.controller, this.template, view);
         break;
      default:
         BaseHomeEpoxyController.onNormalTemplate1080x1920Click(this.controller, this.template, view);
      }

   }
}
