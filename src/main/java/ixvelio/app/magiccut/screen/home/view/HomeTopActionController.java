/*
 * An Epoxy controller that adds a single top-action card ahead of the base home models and passes
 * taps on it, with the tapped view, to a settable callback. The callback lives in a
 * ControllerPropertyDelegate that starts as null and is reached through a one-entry KProperty
 * table. HomeActivity sets the callback in onCreate and also feeds categories through the
 * inherited setItems.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.view.View;

import kotlin.reflect.KProperty;

import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.stock.ControllerPropertyDelegate;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.properties.ReadWriteProperty;

public final class HomeTopActionController extends BaseHomeEpoxyController {
   static final KProperty[] $$delegatedProperties;
   public static final int $stable;
   /**
    * The delegate starts with a null value; variant 3 selects its behaviour.
    */
   private final ReadWriteProperty topActionCallback$delegate = new ControllerPropertyDelegate(null, this, 3);

   static {
      KProperty[] properties = new KProperty[1];
      MutablePropertyReference1Impl topActionCallbackProperty = new MutablePropertyReference1Impl(HomeTopActionController.class, "topActionCallback", "getTopActionCallback()Lkotlin/jvm/functions/Function1;", 0);
      properties[0] = topActionCallbackProperty;
      $$delegatedProperties = properties;
      $stable = 8;
   }

   private final void homeTopActionView() {
      // Added on every build with the fixed id "HomeTopAction", so Epoxy treats it as the same
      // single item across rebuilds.
      HomeTopActionViewModel model = new HomeTopActionViewModel();
      model.id("HomeTopAction");
      com.google.android.material.textfield.HomeClickListeners clickListener = new com.google.android.material.textfield.HomeClickListeners(this, 7);
      model.clickListener_OnClickListener = clickListener;
      this.add(model);
   }

   private static final void homeTopActionView$lambda$1$lambda$0(HomeTopActionController this$0, View view) {
      // The callback is read at click time, so one set after the build still receives the tap; a
      // null callback ignores it.
      Function1 topActionCallback = this$0.getTopActionCallback();
      if (topActionCallback != null) {
         topActionCallback.invoke(view);
      }

   }

   public static void onTopActionClick(HomeTopActionController controller, View view) {
      homeTopActionView$lambda$1$lambda$0(controller, view);
   }

   @Override
   public void buildModels() {
      // Added first, so the top action leads the list ahead of the base controller's models.
      this.homeTopActionView();
      super.buildModels();
   }

   public final Function1 getTopActionCallback() {
      return (Function1) this.topActionCallback$delegate.getValue(this, $$delegatedProperties[0]);
   }

   public final void setTopActionCallback(Function1 callback) {
      this.topActionCallback$delegate.setValue(this, $$delegatedProperties[0], callback);
   }
}
