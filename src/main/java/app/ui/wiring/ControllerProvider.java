/*
 * Maps a fixed set of provider constants to the objects callers get back from invoke: list
 * controllers for editor colors, collections, graphics, resize, templates, the home screen and
 * crop ratios, plus an ApplicationHolder and the onboarding page list. The switch in invoke reads
 * each constant's kind field. The two category controllers are first filled from JSON that
 * ConfigJson.engine parses for a string key, with a built-in list used when that fails. The two
 * color kinds share buildColorController, which loads a fixed palette before returning.
 */
package app.ui.wiring;

import appstate.ApplicationHolder;

import kotlin.collections.CollectionsKt;

import config.CollectionCategoriesType;
import config.ConfigJson;
import config.InsertLayerCategoriesType;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import ixvelio.app.magiccut.MagicCutApplication;
import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.customview.ColorEpoxyController;
import ixvelio.app.magiccut.data.editor.ImageGraphicCategory;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.collection.CollectionCategoryEpoxyController;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.collection.CollectionEpoxyController;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.GraphicCategoryEpoxyController;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.GraphicEpoxyController;
import ixvelio.app.magiccut.screen.editor.resize.ResizeController;
import ixvelio.app.magiccut.screen.home.list.TemplateCategoryController;
import ixvelio.app.magiccut.screen.home.list.TemplateController;
import ixvelio.app.magiccut.screen.home.view.HomeCutoutEpoxyController;
import ixvelio.app.magiccut.screen.home.view.HomeTopActionController;
import ixvelio.app.magiccut.screen.removebg.crop.RatioEpoxyController;

import onboarding.OnboardingPage;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import support.AppSupport;

/**
 * One supplier per constant, and kind picks what invoke returns. Controller kinds build a new
 * instance on every call, so separate callers never share a controller. Kinds outside 0 to 15
 * return Unit.INSTANCE.
 */
public final class ControllerProvider extends Lambda
        implements Function0 {

    /**
     * Each of the sixteen constants is bound to one kind number. Because invoke only branches on
     * kind, a new ControllerProvider built with the same number behaves exactly like its constant.
     */
    public static final ControllerProvider COLOR_CONTROLLER = new ControllerProvider(0);
    public static final ControllerProvider SECONDARY_COLOR_CONTROLLER = new ControllerProvider(1);
    public static final ControllerProvider COLLECTION_CATEGORY_CONTROLLER = new ControllerProvider(2);
    public static final ControllerProvider COLLECTION_CONTROLLER = new ControllerProvider(3);
    public static final ControllerProvider GRAPHIC_CATEGORY_CONTROLLER = new ControllerProvider(4);
    public static final ControllerProvider GRAPHIC_CONTROLLER = new ControllerProvider(5);
    public static final ControllerProvider APPLICATION_HOLDER = new ControllerProvider(6);
    public static final ControllerProvider RESIZE_CONTROLLER = new ControllerProvider(7);
    public static final ControllerProvider TEMPLATE_CATEGORY_CONTROLLER = new ControllerProvider(8);
    public static final ControllerProvider TEMPLATE_CONTROLLER = new ControllerProvider(9);
    public static final ControllerProvider HOME_TOP_ACTION_CONTROLLER = new ControllerProvider(10);
    public static final ControllerProvider HOME_CUTOUT_CONTROLLER = new ControllerProvider(11);
    public static final ControllerProvider ONBOARDING_PAGES = new ControllerProvider(12);
    public static final ControllerProvider NO_OP = new ControllerProvider(13);
    public static final ControllerProvider RATIO_CONTROLLER = new ControllerProvider(14);
    public static final ControllerProvider NO_OP_SECONDARY = new ControllerProvider(15);

    /**
     * Selects the branch taken in invoke. It is fixed at construction, so a given constant always
     * returns the same sort of object.
     */
    public final int kind;

    public ControllerProvider(int i) {
        // The 0 passed to Lambda is the arity, matching the zero-argument invoke required by
        // Function0.
        super(0);
        this.kind = i;
    }

    /**
     * Returns Object because the kinds produce unrelated types. Callers must cast to what their
     * constant yields, for example COLLECTION_CATEGORY_CONTROLLER to
     * CollectionCategoryEpoxyController and ONBOARDING_PAGES to a List of OnboardingPage.
     */
    @Override
    public final Object invoke() {
        Object result;
        // Typed as the shared base class so that kinds 2 and 4 can each assign their controller
        // here and populate it with setItems.
        BaseListEpoxyController<ImageGraphicCategory> controller;

        switch (kind) {
            case 0:
                return buildColorController();
            // Kind 1 builds the same palette controller as kind 0, but as a separate instance.
            case 1:
                return buildColorController();
            case 2:
                controller = new CollectionCategoryEpoxyController();
                // The Type from CollectionCategoriesType tells Gson what structure to build from
                // the JSON. The cast to List below relies on that result being a list.
                Type type = new CollectionCategoriesType().type;

                // Falls back to the bundled categories when the stored list can't be read or is empty
                try {
                    // Gson returns null for null input, in which case the isEmpty call below
                    // throws a NullPointerException. That lands in the same catch as malformed
                    // JSON or a result that is not a List.
                    result = ConfigJson.engine.fromJson(com.facebook.appevents.i_2.D().d("KEY_EDITOR_COLLECTION_CATEGORY"), type);

                    List tmp = (List) result;

                    // A non-empty list passes through unchanged. An empty one becomes null, so the
                    // check below turns it into an exception and the fallback path handles it too.
                    result = ((Collection) tmp).isEmpty() == false ? result : null;
                    if (result == null) {
                        // The message never escapes, because the catch right below swallows every
                        // Exception, including this one.
                        throw new IllegalStateException("Empty Template".toString());
                    }
                } catch (Exception unused) {
                    // The built-in list has sixteen entries. Each gives an id, a path under
                    // backgrounds/, a display title and two integers.
                    result = CollectionsKt.listOf(
                            new ImageGraphicCategory[]{
                                    new ImageGraphicCategory("black-white",       "backgrounds/black-white/nordwood-themes-nDd3dIkkOLo-unsplash.jpg",                    "Black & white",      5023, 3349),
                                    new ImageGraphicCategory("colorful",          "backgrounds/colorful/pexels-author-one-1704120.jpg",                                   "Colorful",           1724, 1417),
                                    new ImageGraphicCategory("gradient",          "backgrounds/gradient/RB%20Gradient%20Background%20004.jpg",                            "Gradient",           3840, 2160),
                                    new ImageGraphicCategory("landscape",         "backgrounds/landscape/author-two-MxGPHq_UHaA-unsplash.jpg",                            "Landscape",          5669, 3189),
                                    new ImageGraphicCategory("light",             "backgrounds/light/pexels-author-three-251603.jpg",                                     "Light",              5184, 3456),
                                    new ImageGraphicCategory("nature",            "backgrounds/nature/author-four-7d7OR-RvufU-unsplash-min.jpg",                          "Nature",             3200, 4000),
                                    new ImageGraphicCategory("pastel",            "backgrounds/pastel/author-five-_C5zsV_p-YI-unsplash.jpg",                              "Pastel",             3648, 4560),
                                    new ImageGraphicCategory("podium-3d",         "backgrounds/podium-3d/author-six--G0xN0EOCHA-unsplash.jpg",                            "Podium 3D",          3000, 2250),
                                    new ImageGraphicCategory("seasons",           "backgrounds/seasons/author-seven-gKkiUhz8UvY-unsplash.jpg",                            "Seasons",            2126, 1417),
                                    new ImageGraphicCategory("shadow",            "backgrounds/shadow/author-eight-zB1JO_sWlOE-unsplash.jpg",                             "Shadow",             2126, 1417),
                                    new ImageGraphicCategory("sky",               "backgrounds/sky/author-nine-zndRuT8ztME-unsplash.jpg",                                 "Sky",                2126, 1417),
                                    new ImageGraphicCategory("street-wall",       "backgrounds/street-wall/author-ten-4e3MNCrkxxg-unsplash.jpg",                          "Street & Wall",      2268, 1512),
                                    new ImageGraphicCategory("studio",            "backgrounds/studio/author-eleven-BlIhVfXbi9s-unsplash.jpg",                            "Studio",             6016, 4016),
                                    new ImageGraphicCategory("texture-pattern",   "backgrounds/texture-pattern/author-twelve-8uZPynIu-rQ-unsplash.jpg",                   "Texture & pattern",  4000, 6000),
                                    new ImageGraphicCategory("wood",              "backgrounds/wood/author-thirteen-q2Fyzn-KJOQ-unsplash.jpg",                            "Wood",               2126, 1417),
                                    new ImageGraphicCategory("workspace",         "backgrounds/workspace/pexels-author-fourteen-317377-min.jpg",                          "Workspace",          2268, 1501)
                            }
                    );
                }
                // Whichever list survived, parsed or built-in, is set before returning, so the
                // caller always receives a populated controller. The raw cast leaves the element
                // type unchecked at this point.
                controller.setItems((List) result);
                return controller;
            case 3:
                // Returned empty: unlike kinds 2 and 4, no items are set here.
                result = new CollectionEpoxyController();
                return result;
            case 4:
                controller = new GraphicCategoryEpoxyController();
                // InsertLayerCategoriesType plays the same role for this list that
                // CollectionCategoriesType plays in kind 2.
                Type type_ig = new InsertLayerCategoriesType().type;
                // Falls back to the bundled categories when the stored list can't be read or is empty
                try {
                    // Same parse-and-validate sequence as kind 2, but under its own key, so the
                    // two category menus are read separately.
                    result = ConfigJson.engine.fromJson(com.facebook.appevents.i_2.D().d("KEY_EDITOR_INSERT_LAYER_CATEGORY"), type_ig);
                    List tmp = (List) result;

                    result = ((Collection) tmp).isEmpty() == false ? result : null;
                    if (result == null) {
                        throw new IllegalStateException("Empty Template".toString());
                    }
                } catch (Exception unused) {
                    // Seven built-in graphic categories with paths under graphics/. Only the
                    // accessories entry differs, with 752 instead of 768 as its second integer.
                    result = CollectionsKt.listOf(
                            new ImageGraphicCategory[]{
                                    new ImageGraphicCategory("sharps",      "graphics/sharps/sharp_geometric_08.png", "Sharps",      768, 768),
                                    new ImageGraphicCategory("tags",        "graphics/tags/new_tag_01.png",           "Tags",        768, 768),
                                    new ImageGraphicCategory("stickers",    "graphics/stickers/sticker_retro_15.png", "Stickers",    768, 768),
                                    new ImageGraphicCategory("3d_objects",  "graphics/3d_objects/3D_object_14.png",   "3D objects",  768, 768),
                                    new ImageGraphicCategory("accessories", "graphics/accessories/accessories_09.png", "Accessories", 768, 752),
                                    new ImageGraphicCategory("emojis",      "graphics/emojis/emoji_10.png",           "Emojis",      768, 768),
                                    new ImageGraphicCategory("arrows",      "graphics/arrows/arrow_16.png",           "Arrows",      768, 768)
                            }
                    );

                }

                // Populated before return, as in kind 2.
                controller.setItems((List) result);
                return controller;
            case 5:
                result = new GraphicEpoxyController();
                return result;
            case 6:
                // The cast on the next line throws ClassCastException if this returns anything
                // other than a MagicCutApplication.
                result = AppSupport.application();
                result = new ApplicationHolder((MagicCutApplication) result);
                return result;
            case 7:
                // Kinds 7 to 11 and 14 take no setup and are built with no-argument constructors.
                return new ResizeController();
            case 8:
                return new TemplateCategoryController();
            case 9:
                return new TemplateController();
            case 10:
                return new HomeTopActionController();
            case 11:
                return new HomeCutoutEpoxyController();
            case 12:
                // Three onboarding pages, built fresh on each call. Each takes a drawable, a
                // description string resource, a title string resource and two hex color strings,
                // in that order.
                return CollectionsKt.listOf(
                        new OnboardingPage[]{
                                new OnboardingPage(R.drawable.onboarding_page_1, R.string.onboarding_step_1_description, R.string.onboarding_step_1_title, "#B13C75", "#F0E3EA"),
                                new OnboardingPage(R.drawable.onboarding_page_2, R.string.onboarding_step_2_description, R.string.onboarding_step_2_title, "#168186", "#EDFCCF"),
                                new OnboardingPage(R.drawable.onboarding_page_3, R.string.onboarding_step_3_description, R.string.onboarding_step_3_title, "#983BB5", "#FCECFB")
                        }
                );
            // Kinds 13 and 15 produce no object beyond Unit.INSTANCE.
            case 13:
                result = Unit.INSTANCE;
                return result;
            case 14:
                return new RatioEpoxyController();
            case 15:
                result = Unit.INSTANCE;
                return result;
        }
        // Unknown kinds also yield Unit.INSTANCE instead of throwing.
        result = Unit.INSTANCE;
        return result;
    }

    /**
     * Creates a new controller and gives it a fixed 20-entry hex palette. Colors are passed to
     * setColors in list order, starting with #FFFFFF and #000000.
     */
    public final ColorEpoxyController buildColorController() {
        ColorEpoxyController epoxyController = new ColorEpoxyController();
        epoxyController.setColors(
                CollectionsKt.listOf(
                        new String[]{"#FFFFFF", "#000000", "#FFE601", "#FA3232", "#00B05C", "#4481F8", "#FD9F00", "#FF7F50", "#FFA07A", "#FFD700", "#FFFF00", "#7FFF00", "#00FF00", "#008000", "#008080", "#0000FF", "#4B0082", "#DDA0DD", "#FF0000", "#5E17EB"}
                )
        );
        return epoxyController;
    }
}
