package databinding

import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.airbnb.epoxy.EpoxyRecyclerView

/** The views of fragment_template_list (the template list). */
class HomeTemplateBinding(
    val root: LinearLayout,
    val ibBack: ImageButton,
    val rcvCategory: EpoxyRecyclerView,
    val rcvList: EpoxyRecyclerView,
    val toolbar: Toolbar,
) {
    /** The category strip. */
    val categoryEpoxy get() = rcvCategory
}
