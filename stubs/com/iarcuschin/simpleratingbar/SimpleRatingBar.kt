// Stand-in for SimpleRatingBar (JCenter, retired): the platform star rating bar.
package com.iarcuschin.simpleratingbar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

class SimpleRatingBar(context: Context, attrs: AttributeSet?) : AppCompatRatingBar(context, attrs)
