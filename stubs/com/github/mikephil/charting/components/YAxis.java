// Stand-in for MPAndroidChart (JitPack) YAxis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
