/*
 * Shows countries in a RecyclerView, one row per item with its name and dial code, and passes the
 * tapped item to the CountryContractor given at construction, which is the only way a choice
 * leaves the adapter.
 */
package co.ixdevia.itop.ui.auth

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.ixdevia.itop.R
import co.ixdevia.itop.data.models.CountryItem

class CountryAdapter(private val data: List<CountryItem>, private val contractor: CountryContractor) : RecyclerView.Adapter<CountryAdapter.MyViewHolder>() {
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val countryName = itemView.findViewById<TextView>(R.id.country_name)
        val code = itemView.findViewById<TextView>(R.id.code)

    }

    override fun getItemCount() = data.size
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = data[position]
        holder.countryName.text = item.name
        holder.code.text = item.dial_code
        // The listener is replaced on every bind, so a recycled row reports the item it now shows
        // rather than the one it held before.
        holder.itemView.setOnClickListener {
            contractor.chooseCountry(item)
        }
    }

    interface CountryContractor {
        fun chooseCountry(countryItem: CountryItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_country, parent, false))
}
