/*
 * Shows the user's daily drinking goal from ProfileManager in millilitres or fluid ounces, chosen
 * by volumeUnitType, and splits it into 17 equal portions. Tapping the weight value opens a dialog
 * where a seek bar picks a new goal, and a refresh button suggests one from weight and gender.
 * Confirming writes the goal back to the profile in millilitres and redraws the same three labels.
 * mProfileManager must be injected before onCreateView runs, and bindViews must fill the view
 * fields before anything touches them.
 */
package com.ab.drinkwaterapp.ui.gidration_plan

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView

import butterknife.BindView

import com.ab.drinkwaterapp.MainActivity
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.dagger.AppComponent
import com.ab.drinkwaterapp.data.managers.ProfileManager
import com.ab.drinkwaterapp.data.model.User
import com.ab.drinkwaterapp.ui.base.BaseFragment
import com.ab.drinkwaterapp.utils.Utils

import javax.inject.Inject

class GenerationPlan2 : BaseFragment() {

    @BindView(R.id.plan2)
    lateinit var planTxt: TextView

    @BindView(R.id.plan_units)
    lateinit var planUnits: TextView

    @BindView(R.id.ok_btn)
    lateinit var okBtn: Button

    @BindView(R.id.planDetail)
    lateinit var planDetail: TextView

    @BindView(R.id.weight_value)
    lateinit var weightValue: TextView

    @Inject
    lateinit var mProfileManager: ProfileManager

    override fun injectDependencies(appComponent: AppComponent?) {
        // Throws if no component is passed; the inject call fills mProfileManager, which every
        // later method reads.
        appComponent!!.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var view = inflater.inflate(R.layout.fragment_generation_plan2, container, false)
        bindViews(this, view)
        // Throws if the profile has no user. The labels are filled only for unit types 1 and 2;
        // any other value leaves the layout's own text.
        val user = mProfileManager.user!!
        if (user.volumeUnitType == 1) {
            planUnits.text = resources.getString(R.string.ml)
            planTxt.text = mProfileManager.user!!.totalDrinkNorma.toString()
            // Example: a goal of 2000 ml gives 2000 / 17f = 117.647…, shown as "117.65" with two
            // decimals.
            planDetail.text = getString(
                R.string.times,
                "17",
                "${String.format(
                    "%.2f",
                    mProfileManager.user!!.totalDrinkNorma / 17f
                )} ${resources.getString(R.string.ml)}"
            )
        } else if (mProfileManager.user!!.volumeUnitType == 2) {
            // The goal is always stored in millilitres, so the fluid-ounce branch converts it with
            // Utils.mlTofl before showing it and before dividing by 17.
            planTxt.text = Utils.mlTofl(mProfileManager.user!!.totalDrinkNorma).toString()
            planUnits.text = resources.getString(R.string.fl)
            planDetail.text = getString(
                R.string.times,
                "17",
                "${String.format(
                    "%.2f",
                    (Utils.mlTofl(mProfileManager.user!!.totalDrinkNorma) / 17).toFloat()
                )} ${resources.getString(R.string.fl)}"
            )
        }
        weightValue.setOnClickListener { showChangeGoalDialog() }
        okBtn.setOnClickListener {
            // Finishes this activity and the ones below it in the task before starting
            // MainActivity, so the main screen is left as the only screen after the plan is
            // accepted.
            activity!!.finishAffinity()
            val intent = Intent(activity, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }

        return view
    }


    private fun showChangeGoalDialog() {
        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(context!!)
        val inflater: LayoutInflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_change_goal_layout, null)
        dialogBuilder.setView(dialogView)
        val okBtn = dialogView.findViewById<Button>(R.id.ok_btn)
        val seekbar: SeekBar = dialogView.findViewById<SeekBar>(R.id.seekbar)
        val value: TextView = dialogView.findViewById(R.id.plan2)
        val valueUnit: TextView = dialogView.findViewById(R.id.plan_units)
        val refreshBtn: TextView = dialogView.findViewById(R.id.refresh)
        // Starts as the goal in the unit the seek bar shows. The refresh listener captures and
        // overwrites it.
        var progress: Double = 0.0
        // The dialog treats every unit type other than 1 as fluid ounces, unlike the two-way check
        // in onCreateView.
        if (mProfileManager.user!!.volumeUnitType == 1) {
            progress = mProfileManager.user!!.totalDrinkNorma.toDouble()
            value.text = mProfileManager.user!!.totalDrinkNorma.toString()
            valueUnit.text = resources.getString(R.string.ml)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // setMin exists only from Android O onward. On older versions the minimum stays 0,
                // so a goal below 800 ml or 27 fl can be picked there.
                seekbar.setMin(800)
            }
            seekbar.setMax(4500)

        } else {
            progress = Utils.mlTofl(mProfileManager.user!!.totalDrinkNorma).toDouble()

            value.text = Utils.mlTofl(mProfileManager.user!!.totalDrinkNorma).toString()
            valueUnit.text = resources.getString(R.string.fl)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                seekbar.setMin(27)
            }
            seekbar.setMax(152)
        }
        // This comes after setMax because SeekBar clamps progress to its current range, and the
        // default maximum of 100 would cut the goal down.
        seekbar.setProgress(progress.toInt())
        seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // The progress parameter hides the outer progress variable. Both branches show the
            // same number and differ only in the unit label.
            override fun onProgressChanged(p0: SeekBar?, progress: Int, p2: Boolean) {
                if (mProfileManager.user!!.volumeUnitType == 1) {
                    value.text = progress.toString()
                    valueUnit.text = resources.getString(R.string.ml)
                } else {
                    value.text = progress.toString()
                    valueUnit.text = resources.getString(R.string.fl)
                }

            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }
        })
        // Resets the goal to the recommended amount based on weight and gender
        refreshBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Example: weight 70 gives 31 × 70 = 2170 for gender 0 and 35 × 70 = 2450 for
                // gender 1. Any other gender keeps 2000.
                var ml = 2000
                if (mProfileManager.user!!.gender == 0) {
                    ml = 31 * mProfileManager.user!!.weight
                } else if (mProfileManager.user!!.gender == 1) {
                    ml = 35 * mProfileManager.user!!.weight
                }
                if (mProfileManager.user!!.volumeUnitType == 1) {
                    progress = ml.toDouble()
                    // The text is taken from a Double, so 2170 is shown as "2170.0".
                    value.text = progress.toString()
                    valueUnit.text = resources.getString(R.string.ml)
                } else {
                    progress = Utils.mlTofl(ml.toDouble())
                    value.text = Utils.mlTofl(ml.toDouble()).toString()
                    valueUnit.text = resources.getString(R.string.fl)
                }
                // The seek bar is set to the amount in the unit it shows, truncated to a whole
                // number. Values above the maximum (4500 or 152) are clamped by SeekBar.
                seekbar.setProgress(progress.toInt())
            }

        })
        // The dialog is created before the OK listener is attached so the listener can dismiss it.
        val alertDialog: AlertDialog = dialogBuilder.create()
        okBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val profile: User = mProfileManager.user!!
                // profile and user refer to the same object from the same property; the goal is
                // changed on it in place.
                val user = mProfileManager.user!!
                if (user.volumeUnitType == 1) {
                    profile.totalDrinkNorma = seekbar.progress
                } else {
                    // The seek bar holds whole fluid ounces. They are converted to millilitres and
                    // truncated to an Int, because totalDrinkNorma is always kept in millilitres.
                    profile.totalDrinkNorma = Utils.flToMl(seekbar.progress).toInt()
                }
                // The changed user is passed back through the user property so ProfileManager
                // receives the new goal.
                mProfileManager.user = profile
                // Repeats the label formatting from onCreateView so the fragment shows the new
                // goal without being recreated.
                if (mProfileManager.user!!.volumeUnitType == 1) {
                    planUnits.text = resources.getString(R.string.ml)
                    planTxt.text = mProfileManager.user!!.totalDrinkNorma.toString()
                    planDetail.text = getString(
                        R.string.times,
                        "17",
                        "${String.format(
                            "%.2f",
                            mProfileManager.user!!.totalDrinkNorma / 17f
                        )} ${resources.getString(R.string.ml)}"
                    )
                } else if (mProfileManager.user!!.volumeUnitType == 2) {
                    planTxt.text = Utils.mlTofl(mProfileManager.user!!.totalDrinkNorma).toString()
                    planUnits.text = resources.getString(R.string.fl)
                    planDetail.text = getString(
                        R.string.times,
                        "17",
                        "${String.format(
                            "%.2f",
                            (Utils.mlTofl(mProfileManager.user!!.totalDrinkNorma) / 17).toFloat()
                        )} ${resources.getString(R.string.fl)}"
                    )
                }
                // Closes the dialog only after the profile and labels are updated. Cancelling the
                // dialog any other way leaves the goal unchanged.
                alertDialog.dismiss()

            }

        })


        alertDialog.show()
    }


}
