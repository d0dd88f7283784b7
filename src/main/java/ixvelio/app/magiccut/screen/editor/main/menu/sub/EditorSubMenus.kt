/*
 * Sub-menus for a layer's shadow, outline, transform and adjustments. Each is built in code on a
 * shared base that stacks controls in a scrolling column. The editor calls setItem to load a
 * layer, and then each menu reports edits through its callback. Shadow and outline send the new
 * style with the layer id and a LayerAction; transform sends a whole new LayerItem; adjust sends
 * the layer and the full filter list. The shadow and outline palette and slider events are handed
 * to EditorMenuActionListener, ShadowSliderListener and OutlineSliderListener, together with the
 * view and an index.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.wiring.EditorMenuActionListener
import app.ui.wiring.OutlineSliderListener
import app.ui.wiring.ShadowSliderListener
import com.google.android.material.slider.Slider
import gate.FeatureGate
import history.LayerAction
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.customview.ColorPaletteView
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.main.menu.LayerItem
import ixvelio.app.magiccut.screen.editor.main.menu.addButton
import ixvelio.app.magiccut.screen.editor.main.menu.addLabel
import ixvelio.app.magiccut.screen.editor.main.menu.sub.adjustment.AdjustmentItem
import ixvelio.app.magiccut.screen.editor.main.model.FilterConfig
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow
import kotlin.math.roundToInt
import layeritem.copyWith

/** A sub-menu of a layer: its controls in a scrolling column, ending with "done". */
abstract class EditorSubMenuView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Gives subclasses the scroll view and the column their controls go into.
     */
    class Binding(val scrollView: ScrollView, val content: LinearLayout)

    /**
     * The column is vertical. Controls land in it in the order they are added, so calling addDone
     * last puts done at the bottom.
     */
    val binding = Binding(ScrollView(context), LinearLayout(context).apply { orientation = LinearLayout.VERTICAL })
    protected var layer: LayerItem? = null
    private var onDone = {}

    init {
        // The scroll view fills the menu, and the column scrolls inside it when it is taller.
        binding.scrollView.addView(binding.content)
        addView(binding.scrollView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setDoneClickListener(listener: () -> Unit) { onDone = listener }

    /**
     * The button calls through onDone when tapped, so setDoneClickListener may be called after it
     * is built.
     */
    protected fun addDone() = binding.content.addButton(R.string.editor_done) { onDone() }

    /**
     * Adds a caption and then a whole-number slider over the range the caller picks.
     */
    protected fun addSlider(label: Int, from: Float, to: Float): Slider {
        binding.content.addLabel(context, label)
        return Slider(context).also {
            it.valueFrom = from
            it.valueTo = to
            it.stepSize = 1f
            binding.content.addView(it)
        }
    }

    protected fun Slider.show(value: Float) {
        // Rounds and clamps first, because Slider rejects a value that is off its range or its
        // step. For example, 37.6 becomes 38, and 150 on a 0 to 100 slider becomes 100.
        this.value = value.roundToInt().toFloat().coerceIn(valueFrom, valueTo)
    }
}

/** The shadow of a layer: colour, none, opacity, blur and offsets. */
class EditorSubMenuShadowView(context: Context, attrs: AttributeSet?) : EditorSubMenuView(context, attrs) {
    /**
     * Stored state, exposed as a plain field. Assigning shadow instead also moves the sliders.
     */
    @JvmField
    var shadowState: LayerShadow = LayerShadow.None
    var shadow: LayerShadow
        get() = shadowState
        set(value) {
            // The state is updated before the sliders move.
            shadowState = value
            // With no shadow, the sliders show the default Shadow's values, so the next drag
            // starts from them.
            val s = value as? LayerShadow.Shadow ?: LayerShadow.Shadow()
            // Index order matches the slider list: opacity, blur, x offset, y offset.
            listOf(s.opacity, s.blur, s.offsetX, s.offsetY).forEachIndexed { i, v -> sliders[i].show(v) }
        }
    private var callback: (LayerShadow, Int, LayerAction?) -> Unit = { _, _, _ -> }
    private val sliders: List<Slider>

    init {
        binding.content.addView(ColorPaletteView(context).also { it.listener = EditorMenuActionListener(this, 1) })
        // None removes the shadow and reports it like any other change.
        binding.content.addButton(R.string.style_none, R.id.style_none) { applyShadow(LayerShadow.None) }
        // Ranges: opacity 0 to 100, blur 0 to 20, and both offsets -20 to 20.
        sliders = listOf(R.string.shadow_opacity to 0f..100f, R.string.shadow_blur to 0f..20f, R.string.shadow_x to -20f..20f, R.string.shadow_y to -20f..20f)
            .mapIndexed { i, (label, range) ->
                val listener = ShadowSliderListener(this, i)
                // Every value change, from the user or from code, reaches the listener with its
                // fromUser flag, so the show calls in the shadow setter pass through it too.
                addSlider(label, range.start, range.endInclusive).also { it.addOnChangeListener { s, v, fromUser -> listener.onValueChange(s, v, fromUser) } }
            }
        addDone()
    }

    fun setItem(item: LayerItem) {
        layer = item
        // Goes through the setter, so the sliders match the new layer.
        shadow = item.shadow
    }

    fun setCallback(callback: (LayerShadow, Int, LayerAction?) -> Unit) { this.callback = callback }

    /** Runs [action] when the layer has a shadow; without one, a change turns the default shadow on. */
    fun runIfAllowed(action: () -> Unit) = if (FeatureGate.isBlocked(shadowState)) handleBlocked() else action()

    /**
     * Applies the default Shadow at once and reports it.
     */
    fun handleBlocked() = applyShadow(LayerShadow.Shadow())

    fun applyShadow(shadow: LayerShadow) {
        // Updates the state and sliders first, then reports. With no loaded layer nothing is
        // reported.
        this.shadow = shadow
        layer?.let { callback(shadow, it.layerId, LayerAction.SHADOW) }
    }
}

/** The outline of a layer: colour, none, size and opacity. */
class EditorSubMenuOutlineView(context: Context, attrs: AttributeSet?) : EditorSubMenuView(context, attrs) {
    /**
     * Stored state, exposed as a plain field. Assigning outline instead also moves the two
     * sliders.
     */
    @JvmField
    var outlineState: LayerOutline = LayerOutline.None
    var outline: LayerOutline
        get() = outlineState
        set(value) {
            outlineState = value
            // With no outline, the sliders show the default Outline's size and opacity.
            val o = value as? LayerOutline.Outline ?: LayerOutline.Outline()
            sliders[0].show(o.size)
            sliders[1].show(o.opacity)
        }
    private var callback: (LayerOutline, Int, LayerAction?) -> Unit = { _, _, _ -> }
    private val sliders: List<Slider>

    init {
        binding.content.addView(ColorPaletteView(context).also { it.listener = EditorMenuActionListener(this, 0) })
        binding.content.addButton(R.string.style_none, R.id.style_none) { applyOutline(LayerOutline.None) }
        // Size runs 0 to 10 and opacity 0 to 100; both start at zero.
        sliders = listOf(R.string.outline_size to 10f, R.string.outline_opacity to 100f).mapIndexed { i, (label, max) ->
            val listener = OutlineSliderListener(this, i)
            // As with shadow, code-driven show calls also reach the listener, which gets the
            // fromUser flag.
            addSlider(label, 0f, max).also { it.addOnChangeListener { s, v, fromUser -> listener.onValueChange(s, v, fromUser) } }
        }
        addDone()
    }

    fun setItem(item: LayerItem) {
        layer = item
        // Goes through the setter, so the sliders match the new layer.
        outline = item.outline
    }

    fun setCallback(callback: (LayerOutline, Int, LayerAction?) -> Unit) { this.callback = callback }

    /** A change while the layer has no outline turns the default outline on. */
    fun handleBlocked() = applyOutline(LayerOutline.Outline())

    fun applyOutline(outline: LayerOutline) {
        // Updates the state and sliders, then reports with LayerAction.OUTLINE when a layer is
        // loaded.
        this.outline = outline
        layer?.let { callback(outline, it.layerId, LayerAction.OUTLINE) }
    }
}

/** Turning, mirroring and sizing a layer. */
class EditorSubMenuTransformView(context: Context, attrs: AttributeSet?) : EditorSubMenuView(context, attrs) {
    private var callback: (LayerItem) -> Unit = {}

    init {
        val row = LinearLayout(context)
        // Each tap adds 15 degrees and wraps, so 350 becomes 5.
        row.addButton(R.string.transform_rotate, R.id.transform_rotate) { change { it.copy(rotation = (it.rotation + 15) % 360) } }
        // Negating scaleX mirrors the layer horizontally; a second tap restores it.
        row.addButton(R.string.transform_flip, R.id.transform_flip) { change { it.copy(scaleX = -it.scaleX) } }
        // Scales both axes by 10%. Bigger followed by smaller returns to the same size, within
        // float rounding.
        row.addButton(R.string.transform_bigger, R.id.transform_bigger) { change { it.copy(scaleX = it.scaleX * 1.1f, scaleY = it.scaleY * 1.1f) } }
        row.addButton(R.string.transform_smaller, R.id.transform_smaller) { change { it.copy(scaleX = it.scaleX / 1.1f, scaleY = it.scaleY / 1.1f) } }
        binding.content.addView(row)
        addDone()
    }

    private fun change(transform: (LayerTransformInfo) -> LayerTransformInfo) {
        // Nothing happens until setItem has loaded a layer.
        val current = layer ?: return
        val next = current.copyWith(transformInfo = transform(current.transformInfo))
        // The new layer is kept so the next tap builds on it, and it is then sent whole to the
        // callback.
        layer = next
        callback(next)
    }

    /**
     * Only stores the layer, since this menu has no controls that show state.
     */
    fun setItem(item: LayerItem) { layer = item }

    fun setCallback(callback: (LayerItem) -> Unit) { this.callback = callback }
}

/** The adjustments of a layer: brightness, contrast, saturation and opacity. */
class EditorSubMenuAdjustView(context: Context, attrs: AttributeSet?) : EditorSubMenuView(context, attrs) {
    private var listener: (LayerItem, List<FilterConfig>) -> Unit = { _, _ -> }
    /**
     * Always one entry per default adjustment in default order, so its indexes match the sliders.
     */
    private var values = AdjustmentItem.defaults
    private val labels = mapOf("brightness" to R.string.adjust_brightness, "contrast" to R.string.adjust_contrast, "saturation" to R.string.adjust_saturation, "opacity" to R.string.adjust_opacity)
    /**
     * One slider per default adjustment: opacity runs 0 to 100, and the others run -100 to 100.
     * These are built before the init block, so done lands below them.
     */
    private val sliders = AdjustmentItem.defaults.map { adjust ->
        addSlider(labels.getValue(adjust.key), if (adjust.key == "opacity") 0f else -100f, 100f).also {
            // Only user drags are reported, so the show calls in setItem move the sliders
            // silently.
            it.addOnChangeListener { _, value, fromUser -> if (fromUser) change(adjust.key, value) }
        }
    }

    init {
        addDone()
    }

    private fun change(key: String, value: Float) {
        val current = layer ?: return
        // Replaces only the matching key's value and keeps the list order.
        values = values.map { if (it.key == key) it.copy(value = value) else it }
        layer = current.copyWith(filterConfigs = values)
        // Reports the layer as it was before this change, together with the new list; layer itself
        // already holds the updated filters.
        listener(current, values)
    }

    fun setItem(item: LayerItem) {
        layer = item
        // Takes the layer's value for each default key, or the default when the layer has none,
        // and drops keys the defaults lack. For example, a layer with only contrast 20 gives the
        // defaults with contrast set to 20.
        values = AdjustmentItem.defaults.map { default -> item.filterConfigs.firstOrNull { it.key == default.key } ?: default }
        // Moves each slider to its value without reporting a change.
        values.forEachIndexed { i, adjust -> sliders[i].show(adjust.value) }
    }

    fun setAdjustListener(listener: (LayerItem, List<FilterConfig>) -> Unit) { this.listener = listener }
}
