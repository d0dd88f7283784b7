package network

import ixvelio.app.magiccut.data.template.AspectRatio
import network.TestNetwork.base
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO

/** One call through ApiService to each route of the stand-in servers. */
@RunWith(RobolectricTestRunner::class)
class StandInServerTest {
    private lateinit var api: ApiService

    @Before
    fun setUp() {
        TestNetwork.clearRemoteConfig()
        api = TestNetwork.api()
    }

    @Test
    fun templateCategoriesComeInPagesFromTheDataFolder() {
        val first = await { api.getHomeCategory(base + "api/templates/v1/categories?page=0&page_size=2") }.body()!!
        assertEquals(listOf("popular", "template_white"), first.data!!.map { it.id })
        val sale = first.data!![0].items!![0]
        assertEquals(AspectRatio(1080, 1080), sale.aspectRatio)
        assertEquals(base + "images/product.png", sale.concepts[0].image!!.originPath)
        assertEquals(700f, sale.concepts[1].text!!.width)

        val last = await { api.getHomeCategory(first.nextPage!!) }.body()!!
        assertEquals(listOf("banners"), last.data!!.map { it.id })
        assertNull(last.nextPage)

        val story = await { api.getTemplate(base + "templates/01_popular/t02_story.json") }.body()!!
        assertEquals(AspectRatio(1080, 1920), story.aspectRatio)
        assertEquals(base + "images/bg_story.png", story.background.image!!.optimizeHomePreviewPath)
    }

    @Test
    fun backgroundRemovalCutsOutWhatDiffersFromTheCorner() {
        val photo = BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 8) for (y in 0 until 8) photo.setRGB(x, y, if (x in 2..5 && y in 2..5) 0xD32F2F else 0xFAFAFA)
        val png = ByteArrayOutputStream().also { ImageIO.write(photo, "png", it) }.toByteArray()
        val part = MultipartBody.Part.createFormData("image", "photo.png", png.toRequestBody("image/png".toMediaType()))

        val result = await { api.removeBackground(part) }.body()!!
        val cutout = ImageIO.read(Base64.getDecoder().decode(result.image).inputStream())
        assertEquals(0, cutout.getRGB(0, 0) ushr 24)
        assertEquals(0xFFD32F2F.toInt(), cutout.getRGB(3, 3))
        val mask = ImageIO.read(Base64.getDecoder().decode(result.mask).inputStream()).raster
        assertEquals(listOf(0, 255), listOf(mask.getSample(1, 1, 0), mask.getSample(4, 4, 0)))
        assertEquals(result.mask, await { api.removeBackgroundRmbg(part) }.body()!!.mask)
    }

    @Test
    fun stockPhotosBackgroundsAndBackendAnswerOnTheirHosts() {
        val collections = await { api.getStockCollections("client") }.body()!!
        assertEquals(listOf("nature" to "forest", "city" to "street"), collections.map { it.id to it.coverPhoto!!.id })
        assertEquals(listOf("street", "bridge"), await { api.getCollectionPhotos("city", "client") }.body()!!.map { it.id })
        val found = await { api.searchPhotos("LAKE", "client") }.body()!!
        assertEquals(listOf("lake"), found.results.map { it.id })

        val backgrounds = await { api.getDefaultBackgrounds() }.body()!!
        assertEquals(base + "images/bg_banner.png", backgrounds[1].path)
        assertEquals(backgrounds, await { api.getBackgrounds(base + "magiccut/templates/jsons/backgrounds.json") }.body())
        assertEquals("127.0.0.1", await { api.getIpInfo() }.body()!!.ip)
        val registered = await { api.registerToken("device", "fcm", "", "ixvelio.app.magiccut", "35", "1.0", "phone", "US", "", true) }
        assertEquals(200, registered.code())
        val noSubscription = await { api.sendTransaction("device", "android", "", "US", 1L, "phone", "35", "1.0", 0, "sig") }
        assertEquals(400, noSubscription.code())
    }
}
