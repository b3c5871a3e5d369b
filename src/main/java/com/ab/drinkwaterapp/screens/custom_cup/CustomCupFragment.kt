/*
 * Lets the user enter a custom cup capacity and saves it through the view model. State events from
 * the view model reach setStateInfo, which records the volume unit and switches the field between
 * whole millilitres and decimal fluid ounces. That stored unit later decides how save parses the
 * text. The Done key and the OK button both call save only for non-empty text. save converts
 * ounces to millilitres, stores the cup, hides the keyboard and goes back, while a text watcher
 * rewrites leading dots and zeros as the user types.
 */
package com.ab.drinkwaterapp.screens.custom_cup

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.analytics.AnalyticsHandler
import com.ab.drinkwaterapp.analytics.AnalyticsLogSource
import com.ab.drinkwaterapp.enums.MeasurementSystem
import com.ab.drinkwaterapp.model.StateModel
import com.ab.drinkwaterapp.screens.BackNavigationHandler
import com.ab.drinkwaterapp.utils.logger.Log
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlinx.android.synthetic.main.fragment_custom_cup.*

@AndroidEntryPoint
class CustomCupFragment : Hilt_CustomCupFragment<CustomCupViewModel>(R.layout.fragment_custom_cup) {

    @Inject lateinit var analytics: AnalyticsHandler
    @Inject override lateinit var backNavigationHandler: BackNavigationHandler

    override val viewModel: CustomCupViewModel by viewModels()

    // Stays METRIC until the first state event arrives, and save uses it to pick a parse that
    // matches the input type set in setStateInfo.
    private var currentMeasurementSystem: MeasurementSystem = MeasurementSystem.METRIC

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This screen adds no options menu items.
        setHasOptionsMenu(false)
    }

    private fun setStateInfo(state: StateModel) {
        val volumeUnit = state.settings.volumeUnitType
        currentMeasurementSystem = volumeUnit
        // Metric input accepts only digits, so save can parse it with toLong, while imperial input
        // allows a decimal point and is parsed as a Double.
        when (volumeUnit) {
            MeasurementSystem.IMPERIAL -> {
                customCupCapacity.inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                unit.text = getResources().getString(R.string.fl)
            }
            MeasurementSystem.METRIC -> {
                customCupCapacity.inputType = InputType.TYPE_CLASS_NUMBER
                unit.text = getResources().getString(R.string.ml)
            }
            else -> Log.w("Unexpected measurement = $currentMeasurementSystem")
        }
    }

    override fun initViews() {
        super.initViews()
        // Shows the soft keyboard and focuses the capacity field as soon as the views exist.
        customCupCapacity.openKeyboard()
    }

    override fun initListeners() {
        super.initListeners()

        subscribe_subtitle.setOnClickListener {
            requireActivity().onBackPressed()
        }
        customCupCapacity.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                customCupCapacity.text?.let {
                    // Empty text is skipped, because save parses the text as a number.
                    if (it.isNotEmpty()) {
                        save()
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the default IME handling still runs.
            false
        }

        ok_btn.setOnClickListener {
            customCupCapacity.text?.let {
                if (it.isNotEmpty()) {
                    save()
                }
            }
        }

        // Normalizes leading "." to "0." and drops a leading zero not followed by a decimal point
        customCupCapacity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(s: Editable) {
                val initialSelection = customCupCapacity.selectionEnd
                val originalString = customCupCapacity.text.toString()
                try {
                    // The watcher detaches itself while it rewrites the text, so its own setText
                    // calls don't re-enter it. It is reattached on both the normal path and the
                    // exception path.
                    customCupCapacity.removeTextChangedListener(this)
                    val value = customCupCapacity.text.toString()
                    if (value != "") {
                        if (value.startsWith(".")) {
                            customCupCapacity.setText("0.")
                        }
                        // This checks the original value, so text just rewritten to "0." is not
                        // cleared, while "0" or "05" becomes empty.
                        if (value.startsWith("0") && !value.startsWith("0.")) {
                            customCupCapacity.setText("")
                        }
                        // Moves the cursor by the change in length. Typing "." into an empty field
                        // gives "0.", so the selection is 1 + 2 − 1 = 2, after the point. Clearing
                        // "0" gives 1 + 0 − 1 = 0.
                        val newSelection = initialSelection + customCupCapacity
                            .text
                            .toString()
                            .length - originalString.length
                        customCupCapacity.setSelection(newSelection)
                    }
                    customCupCapacity.addTextChangedListener(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                    customCupCapacity.addTextChangedListener(this)
                }
            }
        })
    }

    private fun hideKeyboard() {
        val imm =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(customCupCapacity.windowToken, 0)
    }

    private fun View.openKeyboard() {
        val imm =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Toggles the soft keyboard with the forced-show flag, then gives this view focus so
        // typing goes into it.
        imm.toggleSoftInputFromWindow(
            applicationWindowToken,
            InputMethodManager.SHOW_FORCED,
            0,
        )
        requestFocus()
    }

    override fun initObservers() {
        super.initObservers()
        // Each state event updates the unit label and the input type.
        observeForUi(viewModel.updateStateUiInfo) { setStateInfo(it) }
    }

    private fun save() {
        analytics.log("change_cup", AnalyticsLogSource.Firebase())
        // Every branch yields whole millilitres as a Long.
        val customCupCapacity =
            when (currentMeasurementSystem) {
                MeasurementSystem.METRIC ->
                    this.customCupCapacity.text.toString().toLong()
                // For example, 8 fl gives 8 × 29.5735 × 10 = 2365.88, which rounds to 2366,
                // divides to 236.6, then rounds to 237 ml.
                MeasurementSystem.IMPERIAL -> {
                    // Fluid ounces to millilitres, rounded to one decimal place first
                    ((this.customCupCapacity.text.toString().toDouble() * 29.5735 * 10).roundToInt() / 10.0)
                        .roundToLong()
                }
                else -> {
                    Log.w(
                        "Unexpected measurement = $currentMeasurementSystem. Will save as ml without decimal part",
                    )
                    this.customCupCapacity.text.toString().toDouble().roundToLong()
                }
            }

        // The cup is stored first, then the keyboard is hidden while the field still has its
        // window token, and only then is the screen left.
        viewModel.onSaveCustomCup(customCupCapacity)
        hideKeyboard()
        requireActivity().onBackPressed()
    }
}
