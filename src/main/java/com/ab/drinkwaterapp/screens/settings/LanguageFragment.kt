/*
 * Shows a language picker: a vertical RecyclerView lists eight fixed locales, and choosing one
 * passes that locale to the hosting activity's updateLocale. The adapter is built with a click
 * callback and the current locale from LocaleManager. A tap on the toolbar calls goBack. The view
 * model is a BlankViewModel, and Hilt injects the back navigation handler.
 */
package com.ab.drinkwaterapp.screens.settings

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.core.BaseActivity
import com.ab.drinkwaterapp.core.BaseFragment
import com.ab.drinkwaterapp.core.BlankViewModel
import com.ab.drinkwaterapp.screens.BackNavigationHandler
import com.ab.drinkwaterapp.ui.MainActivity
import com.ab.drinkwaterapp.ui.adapters.LanguageRecyclerAdapter
import com.ab.drinkwaterapp.utils.LocaleManager
import com.ab.drinkwaterapp.utils.logger.Log
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class LanguageFragment : Hilt_LanguageFragment<BlankViewModel>(R.layout.fragment_language) {
    override val viewModel: BlankViewModel by viewModels()

    @Inject
    override lateinit var backNavigationHandler: BackNavigationHandler

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The insertion order of this linked map sets the order of the list; the integer keys are
     * never read, and only the values reach the adapter.
     */
    private val localesMap = linkedMapOf<Int, Locale>(
        0 to Locale.CHINESE,
        1 to Locale("nl"),
        2 to Locale.ENGLISH,
        3 to Locale.FRENCH,
        4 to Locale.GERMAN,
        5 to Locale("pt"),
        6 to Locale("es"),
        7 to Locale("uk")
    )

    override fun initListeners() {
        requireView().findViewById<AppCompatTextView>(R.id.toolbar)
            .setOnClickListener { goBack() }
    }

    override fun initViews() {
        super.initViews()
        (activity as MainActivity).hideAllHomeViews()
        val adapter = LanguageRecyclerAdapter(object : LanguageRecyclerAdapter.OnClick {
            override fun saveLang(v: View, locale: Locale) {
                requireActivity().let {
                    // When the host is not a BaseActivity, the choice is only logged as an error
                    // and the locale stays as it was.
                    if (it !is BaseActivity) {
                        Log.e("Failed to change locale. can't cast activity")
                    } else {
                        it.updateLocale(locale)
                    }
                }
            }
        }, LocaleManager.getCurrentLocale(requireContext()))
        adapter.setList(localesMap.values.toList() as ArrayList<Locale>)

        // Both lookups fetch the same RecyclerView; the vertical, non-reversed LinearLayoutManager
        // lays the items out from top to bottom.
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }
}
