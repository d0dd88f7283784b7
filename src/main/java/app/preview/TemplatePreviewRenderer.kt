/*
 * Renders a template into a preview bitmap. renderPreview sizes the output from the template's
 * aspect ratio and fills the background through drawBackground. It then draws each concept: image
 * concepts go through drawConceptImage, which loads and may tint the image, and text concepts are
 * rendered with TextItemMapper and LayerBitmaps.renderText. Both kinds end in drawLayers, which
 * stacks shadow, outline and layer and recycles every bitmap it receives. The companion adds
 * shared instances and static helpers for lifecycle dispatch, navigation entries, display-list
 * invalidation, packed size constraints and card padding.
 */
package app.preview

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.f2_2
import androidx.lifecycle.a0_2
import androidx.lifecycle.c0_2
import androidx.lifecycle.o_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.x0_2
import androidx.lifecycle.y0_2
import app.di.modules.ModuleLambda
import com.google.android.gms.internal.ads.m80
import com.google.android.gms.internal.ads.x90
import com.google.android.gms.internal.ads.yx
import com.google.android.gms.internal.ads.zw0
import com.google.android.gms.internal.measurement.k3_2
import com.google.android.gms.internal.measurement.v3_2
import concepts.ConceptStyles
import effects.ShadowEffects
import ii.c1_2
import java.io.InputStream
import java.util.UUID
import layers.LayerBitmaps
import loader.ImageLoader
import timber.log.Timber
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.template.Concept
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.common.TextItemMapper
import util.Extensions
import xf.s1_2

/**
 * Implements many unrelated interfaces, most of whose members do nothing or return fixed values.
 * The class has no instance properties, so every instance behaves the same.
 */
open class TemplatePreviewRenderer() : ck.k_2, bj.a_2, yx, x90, zw0, v3_2, g6.d0_2, yf.e0_2 {

    /**
     * Ignores its argument and delegates to the no-argument constructor.
     */
    constructor(value: Any?) : this()

    companion object {
        // Each named field holds a separate instance created when the class loads; they share no
        // state because instances carry none.
        @JvmField
        val primary: TemplatePreviewRenderer = TemplatePreviewRenderer()
        @JvmField
        val senary: TemplatePreviewRenderer = TemplatePreviewRenderer()
        @JvmField
        val secondary: TemplatePreviewRenderer = TemplatePreviewRenderer()
        @JvmField
        val tertiary: TemplatePreviewRenderer = TemplatePreviewRenderer()
        @JvmField
        val quaternary: TemplatePreviewRenderer = TemplatePreviewRenderer()
        @JvmField
        val quinary: TemplatePreviewRenderer = TemplatePreviewRenderer()
        @JvmField
        val septenary: TemplatePreviewRenderer = TemplatePreviewRenderer()
        @JvmStatic
        fun ensureLifecycleFragment(activity: Activity) {
            // Callbacks are registered only on API 29 and later, but the fragment step below runs
            // on every version.
            if (Build.VERSION.SDK_INT >= 29) {
                activity.registerActivityLifecycleCallbacks(x0_2())
            }
            val fragmentManager = activity.getFragmentManager()
            // The tag lookup keeps repeat calls harmless, since a second call finds the fragment
            // and adds nothing. executePendingTransactions runs the commit at once, so the
            // fragment is attached before the method returns.
            if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
                fragmentManager.beginTransaction().add(y0_2(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit()
                fragmentManager.executePendingTransactions()
            }
        }
        @JvmStatic
        fun createWithRandomId(
            context: Context?,
            destination: y3.b0_2,
            arguments: Bundle?,
            hostLifecycleState: Lifecycle.State,
            provider: y3.t_2?
        ): y3.l_2 {
            // Every call gets a fresh random UUID string as its id and no saved state, so two
            // calls with the same destination give entries with different ids.
            return create(context, destination, arguments, hostLifecycleState, provider, UUID.randomUUID().toString(), null)
        }
        @JvmField
        val oneMode: c1_2 = c1_2(1)
        @JvmField
        val preview: TemplatePreviewRenderer = TemplatePreviewRenderer()
        // Forces the view to rebuild its display list through hidden View members
        @JvmStatic
        fun invalidateDisplayList(view: View) {
            try {
                // The flag makes the member lookup run once per process. Later calls reuse the
                // cached r and s, and a lookup that left either null makes its step below skip.
                if (!f2_2.t_3) {
                    f2_2.t_3 = true
                    if (Build.VERSION.SDK_INT < 28) {
                        f2_2.r = View::class.java.getDeclaredMethod("updateDisplayListIfDirty")
                        f2_2.s = View::class.java.getDeclaredField("mRecreateDisplayList")
                    } else {
                        // From API 28, the lookups go through reflective calls to Class's own
                        // getDeclaredMethod and getDeclaredField instead of direct calls.
                        f2_2.r = Class::class.java.getDeclaredMethod("getDeclaredMethod", java.lang.String::class.java, arrayOf<Class<*>>().javaClass).invoke(View::class.java, "updateDisplayListIfDirty", arrayOf<Class<*>>()) as java.lang.reflect.Method?
                        f2_2.s = Class::class.java.getDeclaredMethod("getDeclaredField", java.lang.String::class.java).invoke(View::class.java, "mRecreateDisplayList") as java.lang.reflect.Field?
                    }
                    if (f2_2.r != null) {
                        f2_2.r!!.setAccessible(true)
                    }
                    if (f2_2.s != null) {
                        f2_2.s!!.setAccessible(true)
                    }
                }
                // The field is set before the method is invoked, so the invoked update already
                // sees the flag as true.
                if (f2_2.s != null) {
                    f2_2.s!!.setBoolean(view, true)
                }
                if (f2_2.r != null) {
                    f2_2.r!!.invoke(view)
                }
            } catch (t: Throwable) {
                f2_2.u = true
            }
        }
        @JvmStatic
        fun dispatchLifecycleEvent(activity: Activity, event: o_2) {
            // Returns silently unless the activity is an a0_2 whose x() registry is a c0_2; only
            // then is the event forwarded to f.
            if (activity !is a0_2)
                return
            val registry = activity.x()
            if (registry !is c0_2) return
            registry.f(event)
        }
        @JvmStatic
        fun bitsForSize(size: Int): Int {
            // Bounds are strict: 1080 gives 13, exactly 8191 gives 15, 40000 gives 16 and 100000
            // gives 18. A size of 262143 or more throws.
            return if (size < 8191) {
                13
            } else if (size < 32767) {
                15
            } else if (size < 65535) {
                16
            } else if (size < 262143) {
                18
            } else {
                throw IllegalArgumentException(com.google.android.gms.ads.internal.client.a_2.o("Can't represent a size of ", size, " in Constraints"))
            }
        }
        // Packs the four bounds into one Long; the two lowest bits tell how many bits the width uses
        @JvmStatic
        fun packConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // An unbounded maximum (Int.MAX_VALUE) is sized by its minimum instead, because it is
            // encoded as 0 below.
            val newMaxHeight = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
            val bitsForHeight = bitsForSize(newMaxHeight)
            val newMaxWidth = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
            val bitsForWidth = bitsForSize(newMaxWidth)
            // The two widths must fit in 31 bits together. Width 1080 (13) with height 100000 (18)
            // makes 31 and passes, while width 40000 (16) with height 100000 (18) makes 34 and
            // throws.
            if (bitsForWidth + bitsForHeight > 31) {
                throw IllegalArgumentException(
                    android.support.v4.media.session.a_2.i(
                        "Can't represent a width of ", newMaxWidth,
                        " and height of ", newMaxHeight, " in Constraints"
                    )
                )
            } else {
                val widthOffset: Long
                // The two-bit code records the width's bit count: 16 gives 0, 18 gives 1, 15 gives
                // 2 and 13 gives 3. For example, maxWidth 1080 uses 13 bits, so the code is 3. The
                // else branch cannot be reached, since bitsForSize returns only these four values.
                widthOffset = when (bitsForWidth) {
                    18 -> {
                        1L
                    }
                    15 -> {
                        2L
                    }
                    16 -> {
                        0L
                    }
                    13 -> {
                        3L
                    }
                    else -> {
                        throw IllegalStateException("Should only have the provided constants.")
                    }
                }
                // The code sits in bits 0 and 1 and minWidth starts at bit 2. minHeight is shifted
                // by the table entry for the code, maxWidth starts at bit 33, and maxHeight sits
                // at that table entry plus 31. A bounded maximum is stored plus one so that 0 can
                // mean unbounded; maxWidth 1080 is stored as 1081.
                return widthOffset or (minWidth.toLong() shl 2) or (minHeight.toLong() shl b2.a_2.b[widthOffset.toInt()]) or
                        ((if (maxWidth == Int.MAX_VALUE) 0 else maxWidth + 1).toLong() shl 33) or
                        ((if (maxHeight == Int.MAX_VALUE) 0 else maxHeight + 1).toLong() shl (b2.a_2.b[widthOffset.toInt()] + 31))
            }
        }
        @JvmStatic
        fun create(
            context: Context?,
            destination: y3.b0_2,
            arguments: Bundle?,
            hostLifecycleState: Lifecycle.State,
            provider: y3.r0_2?,
            id: String,
            savedState: Bundle?
        ): y3.l_2 {
            // Passes every argument unchanged to the y3.l_2 constructor.
            return y3.l_2(context, destination, arguments, hostLifecycleState, provider, id, savedState)
        }
        // Draws the shadow, then the outline, then the layer itself, recycling each bitmap afterwards
        @JvmStatic
        fun drawLayers(canvas: Canvas, concept: Concept, text: Bitmap, transformInfo: LayerTransformInfo) {
            // The shadow is skipped when ShadowEffects.isEmpty holds and the outline when e_2.D
            // holds, and a null bitmap from either factory just skips that draw. Because the
            // passed-in layer bitmap is recycled at the end, callers must not use it after this
            // call.
            val layerShadow = ConceptStyles.shadowOf(concept)
            if (!ShadowEffects.isEmpty(layerShadow)) {
                val bitmap = LayerBitmaps.createShadow(text, layerShadow)
                if (bitmap != null) {
                    LayerBitmaps.draw(canvas, bitmap, transformInfo)
                    bitmap.recycle()
                }
            }
            val layerOutline = ConceptStyles.outlineOf(concept)
            if (!com.bumptech.glide.e_2.D(layerOutline)) {
                val bitmap = LayerBitmaps.createOutline(text, layerOutline, null, ModuleLambda.lambdaFactory25)
                if (bitmap != null) {
                    LayerBitmaps.draw(canvas, bitmap, transformInfo)
                    bitmap.recycle()
                }
            }
            LayerBitmaps.draw(canvas, text, transformInfo)
            text.recycle()
        }
        @JvmField
        var current: TemplatePreviewRenderer? = null
        @JvmField
        val fallback: TemplatePreviewRenderer = TemplatePreviewRenderer()
        @JvmField
        val zeroMode: c1_2 = c1_2(0)
    }
    /**
     * Returns an empty string whatever the input.
     */
    override fun `zza_2`(p0: Any?): Any? {
        return ""
    }
    /**
     * Always throws IllegalStateException.
     */
    override fun `zza`(): Any {
        throw IllegalStateException()
    }
    /**
     * A null argument or one that is not an m80 throws at the cast instead of being ignored.
     */
    override fun `zza`(param1: Any?) {
        (param1 as m80).zzn()
    }
    override fun `zza_3`() {
    }
    fun logMessage(message: String) {
        Timber.d(message)
    }
    /**
     * The background's radius and both padding flags are compared with the current values, and the
     * background is rebuilt and invalidated only when one differs. A call with unchanged values
     * therefore triggers no redraw.
     */
    fun updateCardPadding(helper: k3_2, radius: Float) {
        val background: p.a_2 = helper.d as p.a_2
        val cardView = helper.e as CardView
        val useCompatPadding: Boolean = cardView.getUseCompatPadding()
        val preventCornerOverlap: Boolean = cardView.getPreventCornerOverlap()
        if (radius != background.e || background.f != useCompatPadding || background.g != preventCornerOverlap) {
            background.e = radius
            background.f = useCompatPadding
            background.g = preventCornerOverlap
            background.c(null)
            background.invalidateSelf()
        }
        // Without compat padding all sides get 0. Otherwise the horizontal padding is
        // background.e, which now holds the radius argument, plus (1 - p.b_2.a) times background.a
        // when corner overlap is prevented. The vertical padding comes from p.b_2.a(...), and both
        // are rounded up, so 4.5 without overlap prevention becomes 5.
        if (!cardView.getUseCompatPadding()) helper.x(0, 0, 0, 0) else {
            val elevation = background.e
            val cornerRadius = background.a
            val horizontalPadding = if (cardView.getPreventCornerOverlap()) {
                ((1.0 - p.b_2.a) * cornerRadius + elevation).toFloat()
            } else {
                elevation
            }
            val ceil = Math.ceil(horizontalPadding.toDouble()).toInt()
            val ceil2 = Math.ceil(
                p.b_2.a(elevation, cornerRadius, cardView.getPreventCornerOverlap()).toDouble()
            ).toInt()
            // The horizontal value is passed first and third, and the vertical value second and
            // fourth.
            helper.x(ceil, ceil2, ceil, ceil2)
        }
    }
    /**
     * g always reports false. b, e, q, h, p, a, i, c, l, n, d, flush, j and o do nothing.
     */
    override fun g(): Boolean {
        return false
    }
    override fun b(param1: Int) = Unit
    override fun e(p0: s1_2) = Unit
    @Throws(h6.a_2::class)
    override fun m(p0: h6.b_2, p1: Float): Any? {
        return g6.n_2.b(p0, p1)
    }
    override fun q(p0: Boolean) = Unit
    override fun h(p0: xf.y_2) = Unit
    override fun p() = Unit
    override fun a(p0: Int) = Unit
    override fun i(p0: String) = Unit
    override fun f(p0: Any?): Any? {
        // A null argument throws through the !! operator instead of returning null.
        return p0!!.toString()
    }
    override fun c(p0: xf.n_2) = Unit
    override fun l(p0: yf.g0_2) = Unit
    override fun n(p0: InputStream?) = Unit
    override fun d(p0: Int) = Unit
    override fun k(p0: yf.s_2) {
        // Only passes the string "noop" to the given object's b.
        p0.b("noop")
    }
    override fun flush() = Unit
    override fun j() = Unit
    override fun o(p0: xf.w_2) = Unit
    suspend fun renderPreview(template: Template, context: Context, width: Int): Bitmap {
        // Multiplying before dividing keeps integer precision. Width 1080 at 4:5 gives 1080*5/4 =
        // 1350, and 1000 at 16:9 gives 562 because the result is truncated. An aspect width of 0
        // throws ArithmeticException, and a resulting height of 0 makes createBitmap throw.
        val outputHeight = width * template.aspectRatio.height / template.aspectRatio.width
        val bitmap = Bitmap.createBitmap(width, outputHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The background goes down first and concepts follow in list order, so later concepts
        // paint over earlier ones.
        drawBackground(canvas, template, context)
        @Suppress("UNCHECKED_CAST")
        val concepts = template.concepts.toList() as Iterable<Concept>
        concepts.forEach { concept ->
            if (concept.image != null) {
                // Runs on the shared preview instance rather than on this one.
                preview.drawConceptImage(canvas, template, concept, context)
            } else if (concept.text != null) {
                // Re-reading into a local gives a non-null value, and return@forEach skips only
                // this concept.
                val text = concept.text ?: return@forEach

                val textItem = TextItemMapper.map(text)

                val position = concept.position
                val aspectRatio = template.aspectRatio
                val transformInfo = LayerTransformInfo(
                    position.rotation360,
                    position.sclX,
                    position.sclY,
                    position.center.x,
                    position.center.y,
                    text.width.toInt(),
                    aspectRatio.width
                )

                val textBitmap = LayerBitmaps.renderText(textItem, context, transformInfo.imageWidth)

                drawLayers(canvas, concept, textBitmap, transformInfo)
            }
        }

        return bitmap
    }

    // Tries up to three times to obtain a background bitmap; draws nothing if all attempts fail
    suspend fun drawBackground(
        canvas: Canvas,
        template: Template,
        context: Context
    ) {
        val background = template.background
        var backgroundBitmap: Bitmap? = null
        var attempt = 0
        // Each attempt repeats the whole choice. When an image exists, only the image path is
        // tried, since the let block returns Unit and never falls to run. A null
        // optimizeHomePreviewPath gives loadBitmap a null Uri.
        while (attempt < 3 && backgroundBitmap == null) {
            background.image?.let { image ->
                backgroundBitmap =
                    ImageLoader.loadBitmap(
                        context,
                        image.optimizeHomePreviewPath?.let { Uri.parse(it) }
                    )
            } ?: run {
                backgroundBitmap = when {
                    // A valid color fills a bitmap the size of the canvas.
                    Extensions.isColor(background.color) -> {
                        val bitmap = Bitmap.createBitmap(canvas.width, canvas.height, Bitmap.Config.ARGB_8888)
                        bitmap.eraseColor(Extensions.toColorInt(background.color))
                        bitmap
                    }

                    else -> {
                        // Otherwise the transparent drawable resource is turned into a bitmap at
                        // its intrinsic size. A BitmapDrawable without a bitmap yields null, which
                        // triggers another attempt.
                        val defaultBackground = com.bumptech.glide.c_2.B(context, R.drawable.im_transparent_bg)
                        defaultBackground?.let {
                            val width = it.getIntrinsicWidth()
                            val height = it.getIntrinsicHeight()
                            val mutableBitmap = (when {
                                it is BitmapDrawable && it.getBitmap() == null -> null
                                it is BitmapDrawable -> {
                                    val drawableBitmap = it.getBitmap() ?: throw IllegalArgumentException("bitmap is null")
                                    if (width != drawableBitmap.getWidth() || height != drawableBitmap.getHeight()) {
                                        Bitmap.createScaledBitmap(drawableBitmap, width, height, true)
                                    } else {
                                        drawableBitmap
                                    }
                                }
                                else -> {
                                    val rect = it.getBounds()
                                    val left = rect.left
                                    val top = rect.top
                                    val right = rect.right
                                    val bottom = rect.bottom
                                    val newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                                    // Bounds are set for drawing and then restored, so the
                                    // drawable is left as it was found.
                                    it.setBounds(0, 0, width, height)
                                    it.draw(Canvas(newBitmap))
                                    it.setBounds(left, top, right, bottom)
                                    newBitmap
                                }
                            })?.copy(Bitmap.Config.ARGB_8888, false)
                            mutableBitmap
                        }
                    }
                }
            }
            attempt++
        }
        val bitmap = backgroundBitmap ?: return
        // Only an image background with a position gets a real transform; color and default
        // backgrounds use the default LayerTransformInfo. The re-reads below only produce non-null
        // locals.
        val transformInfo = if (background.position != null && background.image != null) {
            val position = background.position ?: return
            val image = background.image ?: return
            val aspectRatio = template.aspectRatio
            LayerTransformInfo(
                position.rotation360,
                position.sclX,
                position.sclY,
                position.center.x,
                position.center.y,
                image.width.toInt(),
                aspectRatio.width
            )
        } else {
            LayerTransformInfo()
        }
        LayerBitmaps.draw(canvas, bitmap, transformInfo)
        // The background bitmap is recycled once it has been drawn.
        bitmap.recycle()
    }
    suspend fun drawConceptImage(canvas: Canvas, template: Template, concept: Concept, context: Context) {
        // Returns silently when the concept has no image or no preview path.
        val image = concept.image ?: return
        val previewPath = image.optimizeHomePreviewPath ?: return
        val uri = Uri.parse(previewPath)
        val position = concept.position
        val aspectRatio = template.aspectRatio
        val transformInfo = LayerTransformInfo(
            position.rotation360,
            position.sclX,
            position.sclY,
            position.center.x,
            position.center.y,
            image.width.toInt(),
            aspectRatio.width
        )

        // Up to three loading attempts; nothing is drawn if all of them fail
        var bitmap: Bitmap? = null
        var i = 0
        while (i < 3 && bitmap == null) {
            bitmap = LayerBitmaps.loadBitmap(context, uri)
            i++
        }

        // Only graphic concepts whose color is a valid color get tinted. A null color makes the
        // inner check null, which Extensions.isTrue receives. A failed load returns before
        // tinting.
        if (concept.isGraphic) {
            val color = concept.color
            if (Extensions.isTrue(color?.let { Extensions.isColor(it) })) {
                val originalBitmap = bitmap ?: return
                bitmap = LayerBitmaps.tint(originalBitmap, concept.color ?: "")
            }
        }

        // drawLayers recycles this bitmap, whether it is tinted or not.
        val layerBitmap = bitmap ?: return
        drawLayers(canvas, concept, layerBitmap, transformInfo)
    }
}
