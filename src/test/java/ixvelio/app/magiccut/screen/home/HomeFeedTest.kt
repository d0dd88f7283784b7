/*
 * Robolectric tests of the home feed. They hand categories from TestNetwork's server to
 * HomeTopActionController, then read the Epoxy adapter's models once the main looper is idle. The
 * first test checks the title rows, the carousels and the load-more hook. The second installs a
 * Coil interceptor that records every request, which shows whether each thumbnail came from its
 * URL, a cached file or a freshly rendered preview. The third calls TemplatePreviewRenderer
 * directly at a width of 90 and samples pixels. tearDown resets Coil and remote config, so the
 * recording loader and config defaults never reach the next test.
 */
package ixvelio.app.magiccut.screen.home

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import app.preview.TemplatePreviewRenderer
import coil.Coil
import coil.ImageLoader
import coil.intercept.Interceptor
import coil.request.ImageResult
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ixvelio.app.magiccut.data.HomeTemplateCategory
import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.data.template.Background
import ixvelio.app.magiccut.data.template.Concept
import ixvelio.app.magiccut.data.template.ConceptImage
import ixvelio.app.magiccut.data.template.ConceptText
import ixvelio.app.magiccut.data.template.Point
import ixvelio.app.magiccut.data.template.Position
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow
import ixvelio.app.magiccut.screen.home.view.HomeCarouselModel
import ixvelio.app.magiccut.screen.home.view.HomeCategoryTitleModel
import ixvelio.app.magiccut.screen.home.view.HomeSeeAllModel
import ixvelio.app.magiccut.screen.home.view.HomeTemplate1080x1920ItemModel
import ixvelio.app.magiccut.screen.home.view.HomeTemplate1x1ItemModel
import ixvelio.app.magiccut.screen.home.view.HomeTemplateItemViewModel
import ixvelio.app.magiccut.screen.home.view.HomeTemplateWhiteItemModel
import ixvelio.app.magiccut.screen.home.view.HomeTopActionController
import ixvelio.app.magiccut.screen.home.view.HomeTopActionViewModel
import ixvelio.app.magiccut.screen.home.view.tempFile
import java.io.File
import java.util.Collections
import kotlinx.coroutines.runBlocking
import network.TestNetwork
import network.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The home feed's models, its thumbnails and the template preview renderer (J1's feed, J9, J22). */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    /**
     * A getter, so every use reads TestNetwork.app as it currently is.
     */
    private val app get() = TestNetwork.app

    @After
    fun tearDown() {
        // Drops the loader with the recording interceptor; without this it would stay installed
        // for every later test in the same process.
        Coil.reset()
        TestNetwork.clearRemoteConfig()
    }

    private fun categories(): List<HomeTemplateCategory> {
        val api = TestNetwork.api()
        // Fetches one page of at most ten categories. The two !! make an error response or a
        // missing data field fail the test at once, rather than yielding an empty feed.
        return await { api.getHomeCategory(TestNetwork.base + "api/templates/v1/categories?page=0&page_size=10") }.body()!!.data!!
    }

    private fun models(controller: EpoxyController): List<EpoxyModel<*>> {
        // Epoxy builds models from posts to the main looper; running them first makes copyOfModels
        // reflect the items just assigned.
        shadowOf(Looper.getMainLooper()).idle()
        return controller.adapter.copyOfModels
    }

    @Test
    fun feedHasTitleRowsAndCarouselsCutToThePreviewCountWithSeeAll() {
        // Set before the controller exists, so a preview count of 2 is in force when it builds.
        // Popular holds three templates (its count reads "3") but its carousel shows two cards
        // plus See all.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("KEY_APP_CONFIG" to """{"homeCategoryTemplatePreviewNum":2}"""))
        val controller = HomeTopActionController().apply {
            // Assigned before items, because the last title row is compared against this very
            // lambda instance.
            loadMoreCallback = {}
            items = categories()
        }
        val models = models(controller)
        assertTrue(models[0] is HomeTopActionViewModel)
        val titles = models.filterIsInstance<HomeCategoryTitleModel>()
        assertEquals(listOf("Popular", "White", "Banners"), titles.map { it.title })
        assertEquals(listOf("3", "2", "2"), titles.map { it.count })
        assertEquals("NEW", titles[2].badge)
        assertTrue(titles.all { it.isSeeAll })
        // Only the last title row loads the next page.
        assertEquals(listOf(null, null, controller.loadMoreCallback), titles.map { it.loadMore })
        // Popular (1:1, 9:16, 3:4) is cut to two cards; white cards for template_white; other ratios get the generic card.
        val carousels = models.filterIsInstance<HomeCarouselModel>().map { carousel -> carousel.models.map { it!!::class } }
        assertEquals(listOf(HomeTemplate1x1ItemModel::class, HomeTemplate1080x1920ItemModel::class, HomeSeeAllModel::class), carousels[0])
        assertEquals(listOf(HomeTemplateWhiteItemModel::class, HomeTemplateWhiteItemModel::class, HomeSeeAllModel::class), carousels[1])
        assertEquals(listOf(HomeTemplateItemViewModel::class, HomeTemplateItemViewModel::class, HomeSeeAllModel::class), carousels[2])
    }

    /** An activity showing [controller]'s models, laid out. */
    private fun show(controller: EpoxyController): EpoxyRecyclerView {
        // setup() drives the activity to resumed; putting the recycler in its content view lets it
        // lay out and bind cards, and binding is what starts thumbnail loads.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        return EpoxyRecyclerView(activity).apply { setController(controller); activity.setContentView(this) }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun thumbnailsComeFromTheUrlThenTheCacheThenTheRenderer() {
        // Synchronized because the interceptor runs on Coil's worker coroutines while the test
        // thread reads the list.
        val loaded = Collections.synchronizedList(mutableListOf<Any>())
        Coil.setImageLoader(ImageLoader.Builder(app).components {
            add(object : Interceptor {
                override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
                    loaded += chain.request.data
                    return chain.proceed(chain.request)
                }
            })
        }.build())
        // One template per thumbnail source: this one has only a remote URL, the next has a blue
        // PNG already cached under its cacheThumbnailName, and the third has no cache file, so the
        // renderer must draw its green background.
        val url = Template("url", optimizeThumbnailUrl = TestNetwork.base + "images/thumb_sale.png")
        val cached = Template("cached", background = Background(color = "#0000FF"))
        val rendered = Template("rendered", background = Background(color = "#00FF00"))
        val cachedFile = tempFile(cached.cacheThumbnailName).apply { writeBytes(png(Color.BLUE)) }
        // Deleted so that the file can only exist afterwards if the renderer wrote it.
        val renderedFile = tempFile(rendered.cacheThumbnailName).apply { delete() }

        // Cleared so the later check that no preview was cached for the URL template means
        // something.
        tempFile(url.cacheThumbnailName).delete()
        val controller = HomeTopActionController()
        // The recycler is attached before items arrive, so the new models bind straight away.
        show(controller)
        // The URL template is in both categories; loaded is compared as a set, so its repeated
        // requests collapse into one entry.
        controller.items = listOf(
            HomeTemplateCategory("popular", "Popular", items = listOf(url, cached, rendered)),
            HomeTemplateCategory("template_white", "White", maxDimension = "1:1", items = listOf(url)),
        )
        // Up to 200 rounds: each drains the main looper and sleeps 10 ms of real time while fewer
        // than four requests are recorded. After that, the rounds only keep draining the looper.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (loaded.size < 4) Thread.sleep(10)
        }
        // The rendered template is requested by its file Uri, so its preview is written to the
        // cache and then loaded from there.
        assertEquals(setOf(url.optimizeThumbnailUrl, Uri.fromFile(cachedFile), Uri.fromFile(renderedFile)), loaded.toSet())
        // The rendered preview was cached; none was rendered for the template with a URL.
        assertFalse(tempFile(url.cacheThumbnailName).exists())
        // Pixel (1,1) of the cached file is green, which shows the file holds the rendered
        // background.
        assertEquals(Color.GREEN, android.graphics.BitmapFactory.decodeByteArray(renderedFile.readBytes(), 0, renderedFile.readBytes().size).getPixel(1, 1))
    }

    /**
     * A 10×10 ARGB_8888 bitmap filled with one colour, encoded as lossless PNG; PNG ignores the
     * quality argument.
     */
    private fun png(color: Int): ByteArray = java.io.ByteArrayOutputStream().also {
        Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun rendererDrawsTheBackgroundAndConceptsAtTheGivenWidth() {
        val photo = File(app.cacheDir, "photo.png").apply { writeBytes(png(Color.BLUE)) }
        val graphic = File(app.cacheDir, "graphic.png").apply { writeBytes(png(Color.WHITE)) }
        // renderPreview suspends, so runBlocking waits for its bitmap; the 90 is the output width
        // in pixels.
        fun render(template: Template) = runBlocking { TemplatePreviewRenderer.preview.renderPreview(template, app, 90) }

        val coloured = render(Template(aspectRatio = AspectRatio(1080, 1920), background = Background(color = "#FF0000")))
        // The height follows the ratio: 90 × 1920 / 1080 = 160. Pixel (45,150) lies near the
        // bottom edge.
        assertEquals(90 to 160, coloured.width to coloured.height)
        assertEquals(Color.RED, coloured.getPixel(45, 150))

        // An image background placed over the whole canvas; a tinted graphic, half as wide, in the middle; a text below it.
        val composed = render(
            Template(
                aspectRatio = AspectRatio(1080, 1080),
                background = Background(ConceptImage(photo.path, photo.path, 1080f), position = Position(center = Point(0.5f, 0.5f))),
                concepts = listOf(
                    Concept(ConceptImage(graphic.path, graphic.path, 540f), position = Position(center = Point(0.5f, 0.5f)), isGraphic = true, color = "#FFFF00"),
                    Concept(
                        text = ConceptText(540f, "Hi", "#000000"), position = Position(center = Point(0.5f, 0.9f)),
                        shadow = LayerShadow.Shadow(), outline = LayerOutline.Outline("#FF00FF", 5f),
                    ),
                ),
            ),
        )
        // For 1:1 at width 90 the canvas is 90×90. The corner (5,5) shows the blue photo spread
        // over the canvas. The graphic is 540 of 1080 wide, so about 45 px centred on 45; it is
        // white, tinted to #FFFF00, so the centre reads yellow.
        assertEquals(90 to 90, composed.width to composed.height)
        assertEquals(Color.BLUE, composed.getPixel(5, 5))
        assertEquals(Color.YELLOW, composed.getPixel(45, 45))
        // The text, black, with its magenta outline.
        val pixels = (70 until 90).flatMap { y -> (20 until 70).map { composed.getPixel(it, y) } }
        assertTrue(pixels.any { Color.red(it) < 40 && Color.blue(it) < 40 })
        assertTrue(pixels.any { Color.red(it) > 200 && Color.green(it) < 60 && Color.blue(it) > 200 })

        // A cutout applied to the template (its thumbnail, put in its photo slot) stands in the photo slot.
        val cutout = File(app.cacheDir, "cutout.png").apply { writeBytes(png(Color.GREEN)) }
        // The slot points at the blue photo; withThumbnail() puts the green cutout into it, so the
        // centre turns green instead of blue.
        val photoSlot = Concept(ConceptImage(photo.path, photo.path, 540f), position = Position(center = Point(0.5f, 0.5f)))
        val applied = render(Template(aspectRatio = AspectRatio(1080, 1080), concepts = listOf(photoSlot), thumbnail = android.net.Uri.fromFile(cutout).toString()).withThumbnail())
        assertEquals(Color.GREEN, applied.getPixel(45, 45))
    }
}
