// Stands for the removed Kotlin Android Extensions views of fragment_weather_sports, looked up by id.
package kotlinx.android.synthetic.main.fragment_weather_sports

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import april.yun.JPagerSlidingTabStrip
import com.ab.drinkwaterapp.R

/**
 * Each property looks the view up inside requireView(), so it throws IllegalStateException while
 * the fragment has no view.
 */
val Fragment.tabsWeather: JPagerSlidingTabStrip get() = requireView().findViewById(R.id.tabsWeather)
val Fragment.tabsWorkout: JPagerSlidingTabStrip get() = requireView().findViewById(R.id.tabsWorkout)
val Fragment.tabsWeatherLabel: AppCompatTextView get() = requireView().findViewById(R.id.tabsWeatherLabel)
val Fragment.tabsWorkoutLabel: AppCompatTextView get() = requireView().findViewById(R.id.tabsWorkoutLabel)
/**
 * The property name uses underscores, but the id it looks up is setupGenderActionBtn.
 */
val Fragment.setup_gender_action_btn: AppCompatButton get() = requireView().findViewById(R.id.setupGenderActionBtn)
