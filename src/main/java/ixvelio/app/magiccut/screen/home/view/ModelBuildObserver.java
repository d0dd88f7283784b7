/*
 * A Kotlin observable property delegate that asks its Epoxy controller to rebuild models after
 * each change of the held value.
 */
package ixvelio.app.magiccut.screen.home.view;

import kotlin.reflect.KProperty;

import hh.DefaultValue;

import kotlin.properties.ObservableProperty;

public final class ModelBuildObserver extends ObservableProperty {
   public final int classId;
   public final BaseHomeEpoxyController controller;

   public ModelBuildObserver(DefaultValue initialValue, BaseHomeEpoxyController controller, int classId) {
      super(initialValue);
      this.classId = classId;
      this.controller = controller;
   }

   @Override
   public final void afterChange(KProperty property, Object oldValue, Object newValue) {
      // Every classId, including unknown ones, ends in requestModelBuild, so the id does not
      // change behaviour. ObservableProperty calls afterChange even when the new value equals the
      // old one, so setting an unchanged value still triggers a rebuild.
      int classId = this.classId;
      com.airbnb.epoxy.EpoxyController epoxyController = this.controller;
      switch(classId) {
      case 0:
         epoxyController.requestModelBuild();
         break;
      case 1:
         epoxyController.requestModelBuild();
         break;
      case 2:
         epoxyController.requestModelBuild();
         break;
      case 3:
         epoxyController.requestModelBuild();
         break;
      default:
         epoxyController.requestModelBuild();
      }

   }
}
