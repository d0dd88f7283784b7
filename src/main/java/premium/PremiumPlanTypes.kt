package premium

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import billing.Product
import databinding.PremiumPlanBinding

// The premium plan screen's types that the home screen's merged click handler names; the premium
// plan's own work fills them.

enum class PlanStatus { PURCHASED, NOT_PURCHASED }

class PlanState(@JvmField val status: PlanStatus, @JvmField val isLifetime: Boolean, @JvmField val planName: String?)

class PremiumPlanFragment : Fragment() {
    @JvmField
    var binding: PremiumPlanBinding? = null
}

class PremiumPlanClickListener(private val fragment: PremiumPlanFragment, private val variant: Int) : View.OnClickListener {
    override fun onClick(view: View) = Unit
}

abstract class ProductAdapter(@JvmField val listener: th.e_2) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var selectedProduct: Product? = null
}
