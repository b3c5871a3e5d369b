// Stand-in for MPAndroidChart (JitPack) Legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    private float formSize = 8f;

    public float getFormSize() { return formSize; }
    public void setFormSize(float size) { formSize = size; }
}
