/*
 * Runs a background-removal request for the photo in the intent's data. onCreate finds the
 * progress, message and retry views and starts removeBackground. That method shows progress and
 * runs remove on the IO dispatcher inside lifecycleScope. remove reads the photo and uploads it as
 * PNG. It then writes the returned cutout and mask, plus a PNG of the photo, into a fresh cache
 * folder and bundles their Uris with the photo's and object's bounds. Any failure along that path
 * yields null, which swaps the progress for the retry button. Success sets the result and
 * finishes.
 */
package ixvelio.app.magiccut.screen.removebg.dialog

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.ui.common.BaseActivity
import ixvelio.app.magiccut.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ApiService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.android.ext.android.inject
import removebg.BitmapFiles
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

/**
 * Removes the background of the photo given as the intent's data through the removal service,
 * showing progress, and returns the cutout as "data" (a RemovingImageData). When that fails it
 * says so and offers to retry.
 */
class RemovingBackgroundActivity : BaseActivity() {
    private val api: ApiService by inject()
    private lateinit var progress: View
    private lateinit var message: TextView
    private lateinit var retry: View

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_removing_background)
        progress = findViewById<View>(R.id.progress)!!
        message = findViewById<TextView>(R.id.message)!!
        retry = findViewById<View>(R.id.btnRetry)!!
        // Retry runs the whole request again from the start, reading the photo anew.
        retry.setOnClickListener { removeBackground() }
        findViewById<View>(R.id.close)!!.setOnClickListener { finish() }
        removeBackground()
    }

    private fun removeBackground() {
        // Without a photo Uri the activity finishes at once without setting a result, so the
        // caller sees it as cancelled.
        val uri = intent.data ?: return finish()
        progress.visibility = View.VISIBLE
        retry.visibility = View.GONE
        message.setText(R.string.removebg_removing)
        lifecycleScope.launch {
            // Any exception from reading, uploading or writing ends as null and takes the failure
            // branch below.
            val result = try {
                withContext(Dispatchers.IO) { remove(uri) }
            } catch (e: Exception) {
                null
            }
            if (result != null) {
                setResult(RESULT_OK, Intent().putExtra("data", result))
                finish()
            } else {
                progress.visibility = View.GONE
                retry.visibility = View.VISIBLE
                message.setText(R.string.removebg_failed)
            }
        }
    }

    /** Sends the photo, then keeps it with the mask and cutout that come back in the cache. */
    private suspend fun remove(uri: Uri): RemovingImageData {
        val photo = BitmapFiles.read(this, uri) ?: throw IOException("not an image: $uri")
        // Encodes the whole photo as PNG; PNG is lossless, so the quality argument has no effect.
        val png = ByteArrayOutputStream().also { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val part = MultipartBody.Part.createFormData("image", "image.png", png.toRequestBody("image/png".toMediaType()))
        val response = api.removeBackground(part)
        val body = response.body()
        // Each of these counts as failure: a failed status, an empty body, or a body lacking
        // either the cutout or the mask. The exception message carries the HTTP code.
        if (!response.isSuccessful || body?.image == null || body.mask == null) throw IOException("removal failed: " + response.code())
        // Each run writes into its own folder named by the current time, so the files of an
        // earlier run are not overwritten.
        val folder = File(cacheDir, "removebg/" + System.currentTimeMillis()).apply { mkdirs() }
        val cutout = File(folder, "cutout.png").apply { writeBytes(Base64.decode(body.image, Base64.DEFAULT)) }
        val mask = File(folder, "mask.png").apply { writeBytes(Base64.decode(body.mask, Base64.DEFAULT)) }
        val origin = File(BitmapFiles.write(photo, File(folder, "origin.png")))
        val imageRect = Rect(0, 0, photo.width, photo.height)
        // The cutout file serves as both object and preview, and the label stays null. When the
        // mask keeps no pixel, the object's bounds fall back to the whole photo.
        return RemovingImageData(Uri.fromFile(origin), Uri.fromFile(mask), Uri.fromFile(cutout), Uri.fromFile(cutout), null,
            imageRect, objectBounds(BitmapFiles.read(mask)!!) ?: imageRect)
    }

    /** Where the mask keeps pixels (not black), or null when it keeps none. */
    private fun objectBounds(mask: Bitmap): Rect? {
        val bounds = Rect()
        for (y in 0 until mask.height) for (x in 0 until mask.width) {
            // Tests the low byte of the ARGB colour, the blue channel. In a grey mask 0xFF808080
            // keeps (0x80) and black 0xFF000000 drops. Each kept pixel grows the rectangle, so
            // kept pixels at (3,5) and (10,2) give Rect(3, 2, 11, 6), with right and bottom
            // exclusive.
            if (mask.getPixel(x, y) and 0xFF != 0) bounds.union(x, y, x + 1, y + 1)
        }
        return if (bounds.isEmpty) null else bounds
    }
}
