/*
 * Shows the user's cups in a list and lets them pick the current cup, delete a cup after a
 * confirmation dialog, open the cup customization screen or go back. The view model's
 * onGetUserCups stream drives the list: each state rebuilds the adapter from the cups, the volume
 * unit in settings and the default drink capacity. Adapter callbacks onSelect and onDelete arrive
 * here and are passed on to the view model through onSwitchCup and onDeleteCup. Click handlers are
 * static companion functions that take the fragment as an argument.
 */
package com.ab.drinkwaterapp.screens.switch_cup

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.analytics.AnalyticsHandler
import com.ab.drinkwaterapp.analytics.AnalyticsLogSource
import com.ab.drinkwaterapp.core.BaseActivity
import com.ab.drinkwaterapp.model.CupModel
import com.ab.drinkwaterapp.screens.BackNavigationHandler
import com.ab.drinkwaterapp.ui.MainActivity
import com.ab.drinkwaterapp.ui.adapters.CupsRecyclerAdapter
import com.ab.drinkwaterapp.utils.logger.Log
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SwitchCupFragment : Hilt_SwitchCupFragment<SwitchCupViewModel>(R.layout.fragment_switch_cup),
    CupsRecyclerAdapter.OnClickDrink {

    override val viewModel: SwitchCupViewModel by viewModels()

    @Inject
    override lateinit var backNavigationHandler: BackNavigationHandler

    @Inject
    lateinit var analytics: AnalyticsHandler

    lateinit var adapter: CupsRecyclerAdapter

    override fun initViews() {
        super.initViews()
        // The layout manager is set here before any data arrives, and syncAdapter sets it again on
        // every state.
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast below throws ClassCastException if the host activity is not a BaseActivity.
        setHasOptionsMenu(false)
        (activity as BaseActivity).hideStatusBar()
    }

    override fun initObservers() {
        super.initObservers()
        // Every state emitted by onGetUserCups is handed to onGetUserCups below, which rebuilds
        // the list.
        observeForUi(viewModel.onGetUserCups, ::onGetUserCups)
    }

    internal fun onGetUserCups(internalUIState: SwitchCupViewModel.CupsVsState) {
        syncAdapter(internalUIState)
    }

    override fun initListeners() {
        super.initListeners()
        // The subtitle acts as the back button on this screen
        requireView().findViewById<AppCompatTextView>(R.id.subscribe_subtitle)
            .setOnClickListener { onBackClick(this, it) }
        requireView().findViewById<AppCompatButton>(R.id.custom_btn)
            .setOnClickListener { onCustomizeClick(this, it) }
    }

    private fun goCustomizeCup() {
        val action = SwitchCupFragmentDirections.goCustomizeFragment()
        navigateScreen(action)
    }

    private fun syncAdapter(internalUIState: SwitchCupViewModel.CupsVsState) {
        Log.i("Set cups adapter")
        // A new adapter is built for each state instead of updating the old one, so the latest
        // volume unit is always used. The adapter field is lateinit and is set only once the first
        // state arrives, so reading it earlier throws.
        adapter = CupsRecyclerAdapter(this, internalUIState.state.settings.volumeUnitType)
        adapter.setList(
            internalUIState.cups,
            internalUIState.state.drink.defaultDrinkCapacity
        )
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).hideAllHomeViews()
    }

    override fun onSelect(drink: CupModel) {
        analytics.log(
            "change_cup", AnalyticsLogSource.Firebase()
        )
        // The analytics event is logged before the view model switches the cup.
        viewModel.onSwitchCup(drink)
    }

    override fun onDelete(drink: CupModel) {
        val builder = AlertDialog.Builder(context, R.style.DialogTheme2)
        val dialogView: View =
            layoutInflater.inflate(R.layout.dialog_save_drink, null)
        builder.setView(dialogView)

        val btnCancel: Button = dialogView.findViewById(R.id.cancel)
        val btnConfirm: Button = dialogView.findViewById(R.id.ok_btn)
        val title: TextView = dialogView.findViewById(R.id.plan1)
        val text: TextView = dialogView.findViewById(R.id.text)

        title.text = resources.getString(R.string.delete_cup)
        text.text = resources.getString(R.string.delete_cup_text)
        btnConfirm.text = resources.getString(R.string.delete)

        val alertDialog = builder.create()
        alertDialog.show()

        // The listeners capture the dialog so that each button can dismiss it. Only the confirm
        // button asks the view model to delete the cup.
        btnConfirm.setOnClickListener { onConfirmDelete(alertDialog, this, drink, it) }
        btnCancel.setOnClickListener { dismissDialog(alertDialog, it) }
    }

    companion object {

        @JvmStatic
        fun onBackClick(fragment: SwitchCupFragment, view: View?) {
            fragment.goBack()
        }

        @JvmStatic
        fun onCustomizeClick(fragment: SwitchCupFragment, view: View?) {
            fragment.goCustomizeCup()
        }

        @JvmStatic
        fun onConfirmDelete(
            dialog: AlertDialog,
            fragment: SwitchCupFragment,
            drink: CupModel,
            view: View?
        ) {
            dialog.dismiss()
            // The dialog is closed before the delete request is sent to the view model.
            fragment.viewModel.onDeleteCup(drink)
        }

        @JvmStatic
        fun dismissDialog(dialog: AlertDialog, view: View?) {
            dialog.dismiss()
        }
    }
}
