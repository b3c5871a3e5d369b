/*
 * Lists a fixed set of languages in a vertical RecyclerView and marks the one LocaleHelper
 * currently reports. Tapping an entry calls BaseActivity.updateLocale with that locale. The
 * toolbar acts as a back button: it closes this screen and brings MainActivity forward, asking it
 * to open its settings tab.
 */
package com.ab.drinkwaterapp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ab.drinkwaterapp.MainActivity
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.ui.adapters.LanguageRecyclerAdapter
import com.zeugmasolutions.localehelper.LocaleHelper
import com.zeugmasolutions.localehelper.Locales

import java.util.Locale

class LanguageActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language)
        findViewById<AppCompatTextView>(R.id.toolbar).setOnClickListener {
            finish()
            val intent = Intent(this, MainActivity::class.java)
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity to the front and removes the
            // activities above it instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("settings_tab", true)
            startActivity(intent)
        }

        // Only the values are used. mapOf keeps insertion order, so the list shows languages in
        // the order written here.
        val map: Map<Int, Locale> = mapOf(
            2 to Locale("ar"),
            6 to Locale.CHINA,
            8 to Locale("da"),
            9 to Locale("nl"),
            10 to Locale.ENGLISH,
            12 to Locale.FRENCH,
            14 to Locale.GERMAN,
            15 to Locale("el"),
            17 to Locales.hindi,
            19 to Locale("is"),
            20 to Locale("id"),
            22 to Locale.ITALIAN,
            23 to Locale.JAPAN,
            25 to Locale.KOREAN,
            26 to Locale("ms"),
            27 to Locale("nb"),
            28 to Locales.polish,
            29 to Locale("pt"),
            32 to Locale("ru"),
            33 to Locale("es"),
            34 to Locale("sv"),
            37 to Locales.turkish,
            38 to Locale("uk")
        )
        // The adapter gets the current locale so it can mark it, and a callback that hands the
        // chosen locale to updateLocale.
        val adapter = LanguageRecyclerAdapter(object : LanguageRecyclerAdapter.OnClick {
            override fun saveLang(view: View, locale: Locale) {
                updateLocale(locale)
            }
        }, LocaleHelper.getLocale(this))

        adapter.setList(map.values.toList() as ArrayList<Locale>)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        // Vertical and not reversed, so the first map entry appears at the top.
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    }
}
