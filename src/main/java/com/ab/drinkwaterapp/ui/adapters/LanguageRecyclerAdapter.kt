/*
 * Lists the available locales, each named in its own language, and marks the one whose language
 * matches the locale field with an icon and darker text. Tapping a row passes the tapped view and
 * that locale to OnClick.saveLang. setList replaces the list reference and rebinds all rows.
 */
package com.ab.drinkwaterapp.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.utils.visibleOrGone
import java.util.ArrayList
import java.util.Locale

class LanguageRecyclerAdapter(
    var onClick: OnClick,
    var locale: Locale
) :
    RecyclerView.Adapter<LanguageRecyclerAdapter.ViewHolder>() {

    var listItems = arrayListOf<Locale>()

    private fun getItem(position: Int): Locale {
        return listItems[position]
    }

    override fun getItemCount(): Int = listItems.size

    fun setList(listItems: ArrayList<Locale>) {
        this.listItems = listItems
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textLang = itemView.findViewById<TextView>(R.id.text)
        val icon = itemView.findViewById<ImageView>(R.id.icon)
        val divider = itemView.findViewById<View>(R.id.divider)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // A locale's display name in that same locale, so German reads as Deutsch.
        holder.textLang.text = getItem(position).getDisplayName(getItem(position))

        // Only language codes are compared, so en_US and en_GB would both be marked when the
        // current locale is English.
        holder.icon.visibility =
            if (locale.language == getItem(position).language) View.VISIBLE else View.GONE

        holder.textLang.setTextColor(
            if (locale.language == getItem(position).language) ContextCompat.getColor(
                holder.itemView.context, R.color.textDarkGray
            ) else ContextCompat.getColor(holder.itemView.context, R.color.textGray)
        )

        holder.itemView.setOnClickListener {
            onClick.saveLang(it, getItem(position))
        }
        // The divider is hidden only on the last row; with three items, rows 0 and 1 show it and
        // row 2 does not.
        holder.divider.visibleOrGone((position < itemCount - 1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.lang_row, parent, false)
        return ViewHolder(view)
    }

    interface OnClick {
        fun saveLang(v: View, locale: Locale)
    }
}
