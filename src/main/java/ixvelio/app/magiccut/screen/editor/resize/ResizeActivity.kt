/*
 * Lets the user pick a new canvas size. The list starts with the incoming size as "original",
 * followed by four fixed sizes, and is shown horizontally by a controller taken from
 * ControllerProvider. Apply returns the old size, the chosen size and FIT or FILL from the radio
 * group. Back closes without setting a result.
 */
package ixvelio.app.magiccut.screen.editor.resize

import android.content.Intent
import android.os.Bundle
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.wiring.ControllerProvider
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.data.template.Template
import java.io.Serializable

/**
 * Picks a new canvas size for the canvas of "data" (an AspectRatio) and how the layers follow it
 * (FILL or FIT); the result's "result" is a [ResizeResult].
 */
class ResizeActivity : AppCompatActivity() {
    /** The old size [c], the new size [d] and the resize type [e] ("FILL" or "FIT"). */
    class ResizeResult(val c: AspectRatio, val d: AspectRatio, val e: String) : Serializable

    private val controller = ControllerProvider.RESIZE_CONTROLLER.invoke() as ResizeController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_resize)
        // Without a "data" extra, a default AspectRatio is the original size.
        val original = intent.getSerializableExtra("data") as? AspectRatio ?: AspectRatio()
        // The original entry has a fixed id; each fixed size uses its title key as its id as well.
        controller.items = listOf(Template("Template_Original_Id", titleIdName = "resize_original", aspectRatio = original)) +
            SIZES.map { (name, width, height) -> Template(name, titleIdName = name, aspectRatio = AspectRatio(width, height)) }
        // Preselected, so applying without a choice returns the original size as the new one.
        controller.selected = controller.items.first()
        requireViewById<RecyclerView>(R.id.resize_list).apply {
            layoutManager = LinearLayoutManager(this@ResizeActivity, RecyclerView.HORIZONTAL, false)
            adapter = controller.adapter
        }
        controller.requestModelBuild()
        requireViewById<android.view.View>(R.id.resize_back).setOnClickListener { finish() }
        requireViewById<android.view.View>(R.id.resize_apply).setOnClickListener {
            // Any checked button other than resize_fit, or none at all, means FILL.
            val type = if (requireViewById<RadioGroup>(R.id.resize_type).checkedRadioButtonId == R.id.resize_fit) "FIT" else "FILL"
            // With no selection, the result falls back to the original size.
            val size = controller.selected?.aspectRatio ?: original
            setResult(RESULT_OK, Intent().putExtra("result", ResizeResult(original, size, type)))
            finish()
        }
    }

    companion object {
        /**
         * Each entry is a title key, a width and a height.
         */
        private val SIZES = listOf(
            Triple("resize_square", 1080, 1080),
            Triple("resize_portrait", 1080, 1350),
            Triple("resize_story", 1080, 1920),
            Triple("resize_landscape", 1920, 1080),
        )
    }
}
