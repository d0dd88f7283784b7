/*
 * Shows the product list and the held plan. The view model comes from the hosting BaseActivity,
 * and the adapter reads its products and writes the chosen one back. Each plan state goes to a
 * HomeViewClickHandler while the view lives.
 */
package premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.home.listeners.HomeViewClickHandler
import app.ui.common.BaseActivity
import databinding.PremiumPlanBinding
import ext.collectIn

/** The premium plan: the store's products to choose from, or the plan the user holds. */
class PremiumPlanFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    @JvmField
    var binding: PremiumPlanBinding? = null

    /** The hosting screen's view model. */
    val viewModel: PremiumViewModel get() = (requireActivity() as BaseActivity).viewModel as PremiumViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PremiumPlanBinding.inflate(inflater, container).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = ProductAdapter(viewModel.products) { product, _ -> viewModel.selectedProduct = product as billing.Product }
        // Starts from the view model's selection, so a recreated view keeps the product chosen
        // before.
        adapter.selectedProduct = viewModel.selectedProduct
        binding!!.rcvProducts.adapter = adapter
        // Tied to the view's lifecycle owner rather than the fragment's, so collection follows the
        // view.
        viewModel.planState.collectIn(viewLifecycleOwner) { HomeViewClickHandler(this, 4).invoke(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
