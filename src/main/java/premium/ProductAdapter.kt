/*
 * Lists products as single TextViews, marks the row equal to selectedProduct, and routes each tap
 * with its product to a HomeViewClickHandler built on this adapter.
 */
package premium

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.listeners.HomeViewClickHandler
import billing.Product
import ixvelio.app.magiccut.R

/** The store's products, one row each; a tapped row becomes the selected product and is marked. */
class ProductAdapter(private val products: List<Product>, @JvmField val listener: (Any?, Any?) -> Any?) : RecyclerView.Adapter<ProductAdapter.Holder>() {
    @JvmField
    var selectedProduct: Product? = null

    class Holder(val view: TextView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_premium_product, parent, false) as TextView)

    override fun getItemCount() = products.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val product = products[position]
        holder.view.text = product.name
        // Marking happens only while binding, so a changed selectedProduct shows only after the
        // rows are rebound.
        holder.view.isSelected = product == selectedProduct
        holder.view.setOnClickListener { HomeViewClickHandler(this, 5).invoke(product) }
    }
}
