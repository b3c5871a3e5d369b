package com.ab.drinkwaterapp.ui.pulsing_button

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The text of the pulsing button. */
class PulsingButtonTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
