// Stands for the removed Kotlin Android Extensions views of fragment_custom_cup, looked up by id.
package kotlinx.android.synthetic.main.fragment_custom_cup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.ab.drinkwaterapp.R

/**
 * requireView() throws before the fragment's view exists or after it is destroyed.
 */
val Fragment.customCupCapacity: AppCompatEditText get() = requireView().findViewById(R.id.customCupCapacity)
val Fragment.unit: AppCompatTextView get() = requireView().findViewById(R.id.unit)
val Fragment.subscribe_subtitle: AppCompatTextView get() = requireView().findViewById(R.id.subscribe_subtitle)
val Fragment.ok_btn: AppCompatButton get() = requireView().findViewById(R.id.ok_btn)
