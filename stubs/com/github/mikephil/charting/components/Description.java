// Stand-in for MPAndroidChart (JitPack) Description.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
