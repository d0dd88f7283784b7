/*
 * Hosts the background-removal editor screen. It builds a view binding from the inflated layout,
 * then attaches click, touch, slider and tab listeners and starts view-lifecycle collectors, each
 * handed this fragment. Undo/redo history lives in two places: the editor view's own stacks and
 * the editor view model's maskHistory. The back-handling and button-state methods check both of
 * them. binding is set in onCreateView and cleared in onDestroyView, so every method that
 * dereferences it with !! must run only while the view exists.
 */
package ixvelio.app.magiccut.screen.removebg.editor

import actions.FragmentAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.CutoutEditorBackCallback
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.ViewModelStoreOwnerProducers
import androidx.lifecycle.lifecycleScope
import brush.BrushChangeHandler
import clicks.RetryClickListener
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import app.ui.common.BaseActivity
import common.ViewModelProducer
import cutout.CutoutError
import cutout.CutoutViewModel
import databinding.FragmentRemoveBackgroundMainEditorBinding
import dialogs.DialogActions
import errors.ErrorDialogAction
import extensions.FragmentExtensions
import java.util.Stack
import l6.a_2
import removebg.BrushSizeVisibilityCollector
import removebg.CutoutStateCollector
import removebg.DrawingChangeCollector
import removebg.EditorCallback
import removebg.EditorClickListener
import removebg.EditorError
import removebg.EditorSnapshot
import removebg.EventCollector
import removebg.ProcessedStateCollector
import removebg.RemoveBackgroundEditorViewModel
import removebg.RestoredStateCollector
import removebg.StartupTask
import removebg.UndoRedoStateCollector
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.customview.MiniMapImageView
import ixvelio.app.magiccut.screen.editor.addtext.SliderTouchListener
import ixvelio.app.magiccut.screen.editor.main.menu.sub.adjustment.SliderChangeListener
import ixvelio.app.magiccut.screen.removebg.customview.BrushImageView
import ixvelio.app.magiccut.screen.removebg.customview.RemoveBackgroundEditorView
import tabs.EditorTabSelectedListener
import uistate.ErrorState
import uistate.UiState
import app.ui.common.showAlertDialog
import app.ui.common.showErrorDialog

class RemoveBackgroundMainEditorFragment : Fragment() {

  /**
   * Built on first access without synchronization, so it should be read only from the main thread,
   * as the fragment callbacks are.
   */
  val editorViewModel: RemoveBackgroundEditorViewModel by lazy(LazyThreadSafetyMode.NONE) {
    ViewModelProducer(this, ViewModelStoreOwnerProducers(24, this), 12).invoke() as RemoveBackgroundEditorViewModel
  }
  val cutoutViewModel: CutoutViewModel by lazy(LazyThreadSafetyMode.NONE) {
    ViewModelProducer(this, ViewModelStoreOwnerProducers(23, this), 11).invoke() as CutoutViewModel
  }
  /** The names that the flows in removebg.editor.flows read the two view models under. */
  val mainViewModel get() = editorViewModel
  val shareViewModel get() = cutoutViewModel
  /**
   * Non-null only between onCreateView and onDestroyView; the fragment can outlive its view.
   */
  @JvmField var binding: FragmentRemoveBackgroundMainEditorBinding? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Given lifecycleScope, which follows the fragment rather than its view, so this runs once per
    // fragment instance, not once per view recreation.
    ga.g_2.c0(this.lifecycleScope, null, 0, StartupTask(this, null), 3)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // attachToRoot is false: the container only supplies layout params, and the returned view is
    // attached by the fragment machinery.
    val view = inflater.inflate(R.layout.fragment_remove_background_main_editor, container, false)

    // A required view that is missing from the layout fails with its resource name
    fun missingView(id: Int): Nothing =
      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    // Each id is looked up under the root, and a null result ends in missingView, so a layout
    // lacking any of these ids fails here rather than at first use.
    val back = a_2.d(R.id.back, view) as ImageButton? ?: missingView(R.id.back)
    val blockView = a_2.d(R.id.blockView, view) ?: missingView(R.id.blockView)
    // bottom_layout, brush_size_title and toolbar are only checked for presence; they are not
    // passed to the binding.
    a_2.d(R.id.bottom_layout, view) as ConstraintLayout? ?: missingView(R.id.bottom_layout)
    val brushSize = a_2.d(R.id.brush_size, view) ?: missingView(R.id.brush_size)
    a_2.d(R.id.brush_size_title, view) as TextView? ?: missingView(R.id.brush_size_title)
    val btnCrop = a_2.d(R.id.btn_crop, view) as ImageView? ?: missingView(R.id.btn_crop)
    val btnRefresh = a_2.d(R.id.btn_refresh, view) as ImageView? ?: missingView(R.id.btn_refresh)
    val btnRetry = a_2.d(R.id.btnRetry, view) as TextView? ?: missingView(R.id.btnRetry)
    val cutoutImage = a_2.d(R.id.cutout_image, view) as ShapeableImageView? ?: missingView(R.id.cutout_image)
    val minimap = a_2.d(R.id.minimap, view) as MiniMapImageView? ?: missingView(R.id.minimap)
    val originalImage = a_2.d(R.id.original_image, view) as ShapeableImageView? ?: missingView(R.id.original_image)
    val preview = a_2.d(R.id.preview, view) as ImageButton? ?: missingView(R.id.preview)
    val redo = a_2.d(R.id.redo, view) as ImageButton? ?: missingView(R.id.redo)
    val save = a_2.d(R.id.save, view) as TextView? ?: missingView(R.id.save)
    val slider = a_2.d(R.id.slider, view) as Slider? ?: missingView(R.id.slider)
    val tabLayout = a_2.d(R.id.tab_layout, view) as TabLayout? ?: missingView(R.id.tab_layout)
    a_2.d(R.id.toolbar, view) as Toolbar? ?: missingView(R.id.toolbar)
    val tvCutoutLayer = a_2.d(R.id.tv_cutout_layer, view) as TextView? ?: missingView(R.id.tv_cutout_layer)
    val undo = a_2.d(R.id.undo, view) as ImageButton? ?: missingView(R.id.undo)
    val vSnapPad = a_2.d(R.id.vSnapPad, view) as RemoveBackgroundEditorView? ?: missingView(R.id.vSnapPad)
    // The root must be a ConstraintLayout or this cast throws ClassCastException; the argument
    // order must match the binding constructor's parameters.
    val binding = FragmentRemoveBackgroundMainEditorBinding(
      view as ConstraintLayout,
      back, blockView, brushSize, btnCrop, btnRefresh, btnRetry,
      cutoutImage, minimap, originalImage, preview, redo, save,
      slider, tabLayout, tvCutoutLayer, undo, vSnapPad,
    )
    // Stored before returning so that onViewCreated, which runs next, can read it.
    this.binding = binding
    return view
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding releases the old view hierarchy; any later binding!! access before a
    // new onCreateView throws NullPointerException.
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Tied to viewLifecycleOwner, so the callback is removed with the view; if no activity is
    // attached, nothing is registered.
    activity
      ?.onBackPressedDispatcher
      ?.addCallback(viewLifecycleOwner, CutoutEditorBackCallback(this))

    // One EditorClickListener class serves six buttons, each instance built with this fragment and
    // a distinct number from 0 to 5.
    binding!!.back.setOnClickListener(EditorClickListener(this, 0))
    binding!!.save.setOnClickListener(EditorClickListener(this, 1))
    binding!!.btnRefresh.setOnClickListener(EditorClickListener(this, 2))
    binding!!.btnCrop.setOnClickListener(EditorClickListener(this, 3))
    // A touch listener rather than a click listener, so it receives the raw press and release
    // events.
    binding!!.preview.setOnTouchListener(com.google.android.material.textfield.CutoutPreviewTouchListener(this, 2))
    binding!!.undo.setOnClickListener(EditorClickListener(this, 4))
    binding!!.redo.setOnClickListener(EditorClickListener(this, 5))

    // A history saved in the view model survives view recreation; without one, the view starts
    // with empty stacks. updateButtons must follow because the enabled state is derived from this
    // history.
    binding!!.vSnapPad.setHistory(
      editorViewModel.savedUndoStack ?: Stack(),
      editorViewModel.savedRedoStack ?: Stack()
    )
    updateButtons()

    // getTabAt returns null when the layout has fewer tabs, and then no custom view is set.
    binding!!.tabLayout
      .getTabAt(0)
      ?.apply {
        setCustomView(createTabView(R.drawable.ic_eraser, getString(R.string.common_erase)))
      }

    binding!!.tabLayout
      .getTabAt(1)
      ?.apply {
        setCustomView(createTabView(R.drawable.ic_revert, getString(R.string.common_restore)))
      }

    binding!!.tabLayout.addOnTabSelectedListener(EditorTabSelectedListener(this))

    // The tab index comes from brushMode's ordinal, so the enum order must match the tab order:
    // ordinal 0 selects the erase tab and 1 the restore tab. The listener is added first, so it
    // also hears this selection.
    binding!!.tabLayout.getTabAt(editorViewModel.uiState.value.brushMode.ordinal)?.select()

    val slider = binding!!.slider
    slider.addOnChangeListener(SliderChangeListener(this, 1))
    slider.addOnSliderTouchListener(SliderTouchListener(this, 2))

    // Starts hidden; setBrushSize later resizes it as a square.
    binding!!.brushSize.setVisibility(View.GONE)
    binding!!.vSnapPad.setOnBrushChangeListener(BrushChangeHandler(this, 14))
    binding!!.vSnapPad.setMiniMapView(binding!!.minimap)

    FragmentExtensions.launchOnViewLifecycle(this, CutoutStateCollector(this, null))
    FragmentExtensions.launchOnViewLifecycle(this, ProcessedStateCollector(this, null))
    FragmentExtensions.launchOnViewLifecycle(this, EventCollector(this, null))
    FragmentExtensions.launchOnViewLifecycle(this, DrawingChangeCollector(this, null))
    FragmentExtensions.launchOnViewLifecycle(this, RestoredStateCollector(this, null))

    // The cutout image starts as the selected one of the two previews.
    binding!!.cutoutImage.setSelected(true)
    com.facebook.internal.x_2.w0(binding!!.originalImage, EditorCallback(this, 1))
    com.facebook.internal.x_2.w0(binding!!.cutoutImage, EditorCallback(this, 2))

    FragmentExtensions.launchOnViewLifecycle(this, UndoRedoStateCollector(this, null))
    FragmentExtensions.launchOnViewLifecycle(this, BrushSizeVisibilityCollector(this, null))
  }

  /**
   * Inflated with no parent, so the custom layout's own root layout params are not applied. Its
   * root must be a TextView or the cast throws.
   */
  fun createTabView(iconRes: Int, text: String): TextView {
    val view = LayoutInflater.from(requireContext()).inflate(R.layout.custom_tab_layout, null, false)
      ?: throw NullPointerException("rootView")
    return (view as TextView)
      .apply {
        setText(text)
        // The icon goes at the start (left) edge of the text, with no other drawables.
        setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
      }
  }

  /**
   * Only the two error types act: a CutoutError retries through the cutout view model, an
   * EditorError through the editor view. Any other ErrorState is ignored.
   */
  fun handleEvent(event: ErrorState) {
    when (event) {
      is CutoutError -> {
        cutoutViewModel.retry()
      }

      is EditorError -> {
        binding!!.vSnapPad.retry(EditorCallback(this, 0))
      }
    }
  }

  /**
   * The screen closes right away only when both histories are empty, the view's canUndo and the
   * mask undo stack; otherwise a confirmation dialog is shown.
   */
  fun handleBack() {
    if (!binding!!.vSnapPad.canUndo()
      && editorViewModel.maskHistory.undoStack.isEmpty()
    ) {
      activity?.finish()
    } else {
      (activity as? BaseActivity)?.showAlertDialog(
        message = getString(R.string.popup_back_body),
        positive = FragmentAction(this, 19),
        negative = DialogActions.DISMISS
      )
    }

    // This call runs in both branches, after finish or the dialog, with an empty Bundle.
    val bundle = Bundle()

    mb.a_2
      .a()
      .a
      .b(null, "EDIT_CUTOUT_CLICK_CANCEL", bundle, false)
  }

  /**
   * An error shows the dialog, then covers the editor with blockView and reveals the retry button;
   * any other state hides both.
   */
  fun applyCutoutState(state: UiState) {
    when (state) {
      is ErrorState -> {
        (activity as? BaseActivity)?.showErrorDialog(
          e = state,
          message = null,
          onCancel = ErrorDialogAction(11, this, state),
        )

        binding!!.blockView.setVisibility(View.VISIBLE)
        binding!!.btnRetry.apply {
          setVisibility(View.VISIBLE)
          // setOnClickListener replaces the earlier listener, so repeated errors leave only the
          // one that captured the latest state.
          setOnClickListener(RetryClickListener(7, this@RemoveBackgroundMainEditorFragment, state))
        }
      }

      else -> {
        binding!!.btnRetry.setVisibility(View.GONE)
        binding!!.blockView.setVisibility(View.GONE)
      }
    }
  }

  fun restoreState(state: EditorSnapshot) {
    // The cutout is restored first, with the snapshot's file, folder and crop rect and a false
    // flag, before the view receives the snapshot's undo and redo stacks.
    cutoutViewModel.restore(
      state.fileName,
      state.folderName,
      state.cropRect,
      false
    )
    binding!!.vSnapPad.setHistory(
      state.undoStack,
      state.redoStack
    )
  }

  /**
   * size is in view pixels: the on-screen preview becomes size by size, and the editor view stores
   * it as a float.
   */
  fun setBrushSize(size: Int) {
    binding!!.brushSize.apply {
      val params = layoutParams as ConstraintLayout.LayoutParams
      params.width = size
      params.height = size
      // Reassigning layoutParams requests a new layout; mutating the same params object alone
      // would not.
      layoutParams = params
    }
    val editorView = binding!!.vSnapPad
    editorView.brushSize = size.toFloat()
    val brushView = editorView.binding.brushView as BrushImageView
    val zoom = editorView.engine.currentZoom()
    // Brush radius in image coordinates
    brushView.brushRadius = size.toFloat() / zoom / 2
    brushView.zoom = zoom
  }

  /**
   * Undo is enabled if either history has an entry. For example, with no strokes in the view but
   * one mask in the view model's undo stack, undo is still enabled.
   */
  fun updateButtons() {
    binding!!.undo.run {
      isEnabled = binding!!.vSnapPad.canUndo() || !editorViewModel.maskHistory.undoStack.isEmpty()
    }
    binding!!.redo.run {
      // Redo reads the brush view's redoStack directly, not a canRedo check on the editor view,
      // and combines it with the mask redo stack.
      isEnabled = !(binding!!.vSnapPad.binding.brushView as BrushImageView).redoStack.isEmpty() || !editorViewModel.maskHistory.redoStack.isEmpty()
    }
  }

  companion object {
    /** What the flows read (and drop) when they reach the companion. */
    const val INSTANCE_ID = 0
  }
}
