package com.ab.drinkwaterapp.ui.pulsing_button

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The background view behind the pulsing button's text. */
class PulsingButtonBackground(context: Context, attrs: AttributeSet?) : View(context, attrs)
