/*
 * An Epoxy controller that places an optional cutout preview ahead of the base home models. The
 * cutout URI and the click callback are kept in ControllerBuildListener delegates, reached through
 * the KProperty table built in the static block. buildModels adds the cutout card only when a URI
 * is set. A tap on the card invokes whatever callback is current at click time, if any.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.net.Uri;
import android.view.View;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.properties.ReadWriteProperty;

public final class HomeCutoutEpoxyController extends BaseHomeEpoxyController {
   /**
    * Index 0 is cutoutUri and index 1 is cutoutCallback; every getter and setter must pass the
    * matching entry to its delegate.
    */
   static final KProperty[] $$delegatedProperties;
   public static final int $stable;
   /**
    * Variants 0 and 1 of ControllerBuildListener back the URI and the callback respectively.
    */
   private final ReadWriteProperty cutoutUri$delegate = new ControllerBuildListener(this, 0);
   private final ReadWriteProperty cutoutCallback$delegate = new ControllerBuildListener(this, 1);

   static {
      KProperty[] properties = new KProperty[2];
      MutablePropertyReference1Impl cutoutUriProperty = new MutablePropertyReference1Impl(HomeCutoutEpoxyController.class, "cutoutUri", "getCutoutUri()Landroid/net/Uri;", 0);
      properties[0] = cutoutUriProperty;
      properties[1] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(HomeCutoutEpoxyController.class, "cutoutCallback", "getCutoutCallback()Lkotlin/jvm/functions/Function0;", 0));
      $$delegatedProperties = properties;
      $stable = 8;
   }

   /**
    * A null URI adds no model. The fixed id "HomeEditCutout" gives the card the same identity on
    * every rebuild, so Epoxy diffs it as one item.
    */
   private final void homeEditorCutoutView() {
      Uri cutoutUri = this.getCutoutUri();
      if (cutoutUri != null) {
         HomeEditCutoutViewModel model = new HomeEditCutoutViewModel();
         model.id("HomeEditCutout");
         model.setFlags.set(0);
         model.uri = cutoutUri;
         com.google.android.material.textfield.HomeClickListeners clickListener = new com.google.android.material.textfield.HomeClickListeners(this, 6);
         model.clickListener_OnClickListener = clickListener;
         this.add(model);
      }

   }

   private static final void homeEditorCutoutView$lambda$3$lambda$2$lambda$1(HomeCutoutEpoxyController this$0, View view) {
      // The callback is read when the click happens, not when the model is built, so one set later
      // still fires; a null callback does nothing.
      Function0 cutoutCallback = this$0.getCutoutCallback();
      if (cutoutCallback != null) {
         cutoutCallback.invoke();
      }

   }

   public static void onCutoutClick(HomeCutoutEpoxyController controller, View view) {
      homeEditorCutoutView$lambda$3$lambda$2$lambda$1(controller, view);
   }

   @Override
   public void buildModels() {
      // Epoxy lists models in the order they are added, so the cutout card comes before everything
      // the base controller adds.
      this.homeEditorCutoutView();
      super.buildModels();
   }

   public final Function0 getCutoutCallback() {
      return (Function0) this.cutoutCallback$delegate.getValue(this, $$delegatedProperties[1]);
   }

   public final Uri getCutoutUri() {
      return (Uri) this.cutoutUri$delegate.getValue(this, $$delegatedProperties[0]);
   }

   public final void setCutoutCallback(Function0 callback) {
      this.cutoutCallback$delegate.setValue(this, $$delegatedProperties[1], callback);
   }

   public final void setCutoutUri(Uri uri) {
      this.cutoutUri$delegate.setValue(this, $$delegatedProperties[0], uri);
   }
}
