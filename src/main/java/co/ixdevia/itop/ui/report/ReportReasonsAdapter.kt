/*
 * Shows report reasons as a list of radio buttons with one choice at a time. Until the user taps a
 * row, the first row is checked and its id is sent to the ReportContractor each time that row
 * binds. A tap stores the id, sends it and rebinds every row so only the matching one is checked.
 */
package co.ixdevia.itop.ui.report

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import co.ixdevia.itop.R

class ReportReasonsAdapter(private val data: List<co.ixdevia.itop.data.models.Data>,
                           private val contractor: ReportContractor):
    RecyclerView.Adapter<ReportReasonsAdapter.MyViewHolder>() {

    private var context : Context? = null
    /**
     * Null means no tap yet; otherwise it is compared with each row's id to decide which radio
     * button is checked.
     */
    private var selectedReasonId : Int? = null

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val currentItem = data[position]
        holder.reason.text = currentItem.name

        // Example: with ids 4, 7 and 9, row 4 is checked and sent before any tap; tapping 9 sets
        // this to 9, and the rebind checks only that row.
        if (selectedReasonId == null){
            Log.d("MAS", "onBindViewHolder:nulll ")
            if (position==0){
                holder.reason.isChecked = true
                // the first reason is the default selection until the user picks one
                contractor.selectItem(currentItem.id.toInt())
            }else{
                holder.reason.isChecked = false
            }
        }else if (selectedReasonId == currentItem.id.toInt()){
            Log.d("MAS", "onBindViewHolder: equal ")
            holder.reason.isChecked = true
        }else{
            Log.d("MAS", "onBindViewHolder: nooo equal ")
            holder.reason.isChecked = false
        }

        holder.itemView.setOnClickListener {
            selectedReasonId = currentItem.id.toInt()
            contractor.selectItem(currentItem.id.toInt())

            // Rebinds all rows so the previously checked radio button is cleared.
            notifyDataSetChanged()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val  mView = LayoutInflater.from(parent.context).inflate(R.layout.report_reason_item,parent,false)

        return MyViewHolder(mView)
    }


    class MyViewHolder(itemView : View): RecyclerView.ViewHolder(itemView){

        val reason : RadioButton = itemView.findViewById(R.id.reason)

    }

}
