package com.ab.drinkwaterapp.utils.view

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

/** The video view of the intro screens. */
class IntroVideoView(context: Context, attrs: AttributeSet?) : VideoView(context, attrs)
