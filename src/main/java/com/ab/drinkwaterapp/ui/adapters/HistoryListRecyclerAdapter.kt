/*
 * Lists logged drinks as rows that show the time and the added amount, and forwards taps on a
 * row's more icon to an OnClickDrink listener along with that row's entity. setList swaps in the
 * list and rebinds everything, and the unit field chooses ml or fl labels at bind time.
 */
package com.ab.drinkwaterapp.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.data.db.entity.DrinkEntity
import com.ab.drinkwaterapp.enums.MeasurementSystem
import com.ab.drinkwaterapp.utils.Utils

class HistoryListRecyclerAdapter(
    private val onClick: OnClickDrink,
    var unit: MeasurementSystem
) :
    RecyclerView.Adapter<HistoryListRecyclerAdapter.ViewHolder>() {

    private val TYPE_ITEM = 1

    private var listItems: List<DrinkEntity> = listOf()
    private fun getItem(position: Int) = listItems[position]
    override fun getItemCount(): Int = listItems.size
    override fun getItemViewType(position: Int): Int {
        return TYPE_ITEM
    }

    /**
     * Keeps the caller's list as given instead of copying it, so later changes to that list appear
     * only after another refresh.
     */
    fun setList(listItems: List<DrinkEntity>) {
        this.listItems = listItems
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val more = itemView.findViewById<ImageView>(R.id.more)
        val time = itemView.findViewById<TextView>(R.id.time)
        val total = itemView.findViewById<TextView>(R.id.total)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Pads hour and minute to two digits, so hour 9 and minute 5 show as 09:05.
        holder.time.text = String.format("%02d", getItem(position).hour) + ":" + String.format("%02d", getItem(position).min)
        // The amount gets a plus sign in front; the fluid-ounce branch unwraps capacity with !!,
        // which throws if it is null.
        holder.total.text =
            if (unit == MeasurementSystem.METRIC) "+ " + getItem(position).capacity + " " + holder.itemView.context.resources.getString(
                R.string.ml
            ) else "+ " + Utils.mlTofl(getItem(position).capacity!!) + " " + holder.itemView.context.resources.getString(
                R.string.fl
            )
        // Passes the tapped view itself along with the drink for that row.
        holder.more.setOnClickListener {
            onClick.showPopupMenu(it, getItem(position))
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.history_row, parent, false)
        return ViewHolder(view)
    }

    interface OnClickDrink {
        fun showPopupMenu(v: View, drink: DrinkEntity)
    }
}
