/*
 * An Epoxy Carousel for the home list whose snap helper factory returns null, so the carousel
 * attaches no snap helper and scrolls freely.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.content.Context;

import com.airbnb.epoxy.Carousel;

public final class HomeCarouselView extends Carousel {
   public HomeCarouselView(Context context) {
      super(context, null);
   }

   @Override
   public Carousel.SnapHelperFactory getSnapHelperFactory() {
      return null;
   }
}
