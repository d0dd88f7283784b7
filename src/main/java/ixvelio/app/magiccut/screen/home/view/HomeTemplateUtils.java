/*
 * Sizes and thumbnails home template cards. calculateItemSize turns a column count string and an
 * aspect ratio into pixel dimensions, and loadThumbnail hands back a cached thumbnail file or
 * starts a background job to produce it. moreTemplate is a square placeholder template with the id
 * "item_more".
 */
package ixvelio.app.magiccut.screen.home.view;

import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import kotlin.text.StringsKt;

import kotlinx.coroutines.Dispatchers;

import ga.AppExtensions;

import gb.FileCache;

import kotlin.Pair;

import java.io.File;

import ixvelio.app.magiccut.data.template.AspectRatio;
import ixvelio.app.magiccut.data.template.Background;
import ixvelio.app.magiccut.data.template.Template;

import kotlin.jvm.functions.Function1;

public abstract class HomeTemplateUtils {
   public static final Template moreTemplate = new Template("item_more", null, null, null, null, null, null, new AspectRatio(1, 1), new Background(), java.util.Collections.emptyList(), null, null);

   /**
    * Returns null when gridCol is not a number. Example, taking padding as 48 px and spacing as 24
    * px on a 1080 px screen: "2" gives (1080 − 2·48 − 1·24) / 2 = 480, so a ratio of 0.75 gives
    * 480×640; "2.5" gives (1080 − 48 − 2·24) / 2.5 = 393.6, truncated to 393.
    */
   public static Pair<Integer, Integer> calculateItemSize(String gridCol, float ratio) {
      Float columns = StringsKt.toFloatOrNull(gridCol);
      Pair<Integer, Integer> size;
      if (columns != null) {
         float columnCount = columns;
         int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
         int horizontalPadding = AppExtensions.dpToPx(16.0F);
         int itemSpacing = AppExtensions.dpToPx(8.0F);
         // a whole column count takes the padding on both sides
         float itemWidth = (widthPixels - (columnCount == (int) columnCount ? 2 : 1) * horizontalPadding
               - ((float) Math.ceil(columnCount) - 1) * itemSpacing) / columnCount;
         size = new Pair<>((int) itemWidth, (int) (itemWidth / ratio));
      } else {
         size = null;
      }

      return size;
   }

   /**
    * A cached file is delivered at once on the caller's thread as a file URI. Otherwise
    * SaveBitmapToFile runs on the IO dispatcher in a scope taken from the view, and receives the
    * target file and the callback.
    */
   public static void loadThumbnail(View view, Template templateItem, int maxSize, Function1 callback) {
      String cacheThumbnailName = templateItem.getCacheThumbnailName();
      File file = FileCache.getFile(cacheThumbnailName);
      if (file.exists()) {
         Uri uri = Uri.fromFile(file);
         callback.invoke(uri);
      } else {
         AppExtensions.launch(com.facebook.internal.x_2.P(view), Dispatchers.getIO(), 0, new SaveBitmapToFile(templateItem, view, maxSize, cacheThumbnailName, callback, file, null), 2);
      }

   }
}
