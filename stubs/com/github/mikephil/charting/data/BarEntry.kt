// Stand-in for MPAndroidChart (JitPack) BarEntry.
package com.github.mikephil.charting.data

class BarEntry(val x: Float, val y: Float)
