/*
 * Shows the selectable cup sizes as radio-button rows and reports taps to an OnClickDrink
 * listener. setList loads the cups and marks the one whose capacity equals the current cup, and
 * lastSelectedPosition then decides which row is checked on every bind. A tap moves that
 * selection, calls onSelect and rebinds all rows, while a long press on a custom cup calls
 * onDelete. The unit field picks between millilitre and fluid-ounce labels and is read at bind
 * time.
 */
package com.ab.drinkwaterapp.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.enums.MeasurementSystem
import com.ab.drinkwaterapp.enums.TypeCup
import com.ab.drinkwaterapp.model.CupModel
import com.ab.drinkwaterapp.utils.Utils

class CupsRecyclerAdapter(
    private val onClick: OnClickDrink, var unit: MeasurementSystem
) :
    RecyclerView.Adapter<CupsRecyclerAdapter.ViewHolder>() {

    private val TYPE_ITEM = 1
    private var listItems: MutableList<CupModel> = mutableListOf()
    private fun getItem(position: Int) = listItems[position]
    override fun getItemCount(): Int = listItems.size
    override fun getItemViewType(position: Int): Int {
        return TYPE_ITEM
    }

    /**
     * Copies the given cups into the adapter's own list, then checks the first one whose capacity
     * equals currentCupCapacity; for capacities 100, 200, 300 and a current value of 200, position
     * 1 is checked. With no match, lastSelectedPosition keeps its earlier value, which is -1 until
     * anything is selected.
     */
    fun setList(listItems: List<CupModel>, currentCupCapacity: Long) {
        this.listItems.clear()
        this.listItems.addAll(listItems)
        for ((index, result) in listItems.withIndex()) {
            if (result.capacity == currentCupCapacity) {
                lastSelectedPosition = index
                break
            }
        }
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val select = itemView.findViewById<RadioButton>(R.id.select)
        val cupType = itemView.findViewById<ImageView>(R.id.cup_type)
        val total = itemView.findViewById<TextView>(R.id.total)
        val fav = itemView.findViewById<RadioButton>(R.id.fav)
        val selectView = itemView.findViewById<View>(R.id.select_view)
    }

    /**
     * Index of the checked row; -1 checks none, since no position equals it.
     */
    private var lastSelectedPosition = -1

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {

        // Picks the row icon from the cup type; CAP50 and CAP100 share one drawable.
        val cupDrawable = when (getItem(position).cupType) {
            TypeCup.CAP50 -> R.drawable.cup_100_white
            TypeCup.CAP100 -> R.drawable.cup_100_white
            TypeCup.CAP150 -> R.drawable.cup_200_white
            TypeCup.CAP200 -> R.drawable.cup_300_white
            TypeCup.CAP300 -> R.drawable.cup_400_white
            TypeCup.CAPCUSTOM -> R.drawable.cup_500_white
            else -> 0
        }
        // Metric rows show the stored capacity with the ml string; otherwise the capacity goes
        // through Utils.mlTofl and gets the fl string.
        holder.total.text = if (unit == MeasurementSystem.METRIC) getItem(position).capacity.toString() + " " + holder.itemView.context.resources.getString(
            R.string.ml
        ) else Utils.mlTofl(
            getItem(position).capacity
        ).toString() + " " + holder.itemView.context.resources.getString(R.string.fl)
        holder.cupType.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, cupDrawable))
        holder.select.isChecked = lastSelectedPosition == position
        // The selection is stored before notifyDataSetChanged, so the full rebind unchecks the old
        // row and checks this one.
        holder.itemView.setOnClickListener {
            lastSelectedPosition = position
            onClick.onSelect(getItem(position))
            notifyDataSetChanged()
        }
        // Only custom cups can be deleted by a long press. A long press that deletes is consumed;
        // any other is left unconsumed.
        holder.itemView.setOnLongClickListener {
            if (getItem(position).cupType == TypeCup.CAPCUSTOM) {
                onClick.onDelete(getItem(position))
                return@setOnLongClickListener true
            }
            false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cup_row, parent, false)
        return ViewHolder(view)
    }

    interface OnClickDrink {
        fun onSelect(drink: CupModel)
        fun onDelete(drink: CupModel)
    }
}
