// Stand-in for the super_rabbit WheelPicker library (JCenter, retired): shows the picked value between its
// neighbours; dragging a row's height up or down steps to the next or previous value.
package com.super_rabbit.wheel_picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class WheelPicker extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter adapter;
    private OnValueChangeListener listener;
    private int min = 0, max = 100, index;
    private float lastY;

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
    }

    public WheelAdapter getAdapter() { return adapter; }
    public void setAdapter(WheelAdapter adapter) { this.adapter = adapter; select(index); }
    public void setMin(int min) { this.min = min; select(index); }
    public void setMax(int max) { this.max = max; select(index); }
    public void setOnValueChangeListener(OnValueChangeListener listener) { this.listener = listener; }
    public String getCurrentItem() { return valueAt(index); }

    public void scrollToValue(String value) {
        select(adapter != null ? adapter.getPosition(value) : Integer.parseInt(value));
    }

    private int low() { return adapter != null ? adapter.getMinIndex() : min; }
    private int high() { return adapter != null ? adapter.getMaxIndex() : max; }
    private String valueAt(int i) { return adapter != null ? adapter.getValue(i) : String.valueOf(i); }

    private void select(int i) {
        String old = getCurrentItem();
        index = Math.max(low(), Math.min(high(), i));
        invalidate();
        String now = getCurrentItem();
        if (listener != null && !now.equals(old)) listener.onValueChange(this, old, now);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) lastY = e.getY();
        // This stub steps one value for each two text heights dragged, with no fling or smooth
        // scrolling, both of which the library's picker has.
        if (e.getAction() == MotionEvent.ACTION_MOVE && Math.abs(e.getY() - lastY) >= paint.getTextSize() * 2) {
            select(index + (e.getY() < lastY ? 1 : -1));
            lastY = e.getY();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float row = paint.getTextSize() * 2;
        String widest = adapter != null ? adapter.getTextWithMaximumLength() : String.valueOf(max);
        setMeasuredDimension(resolveSize((int) (paint.measureText(widest) + row), widthSpec), resolveSize((int) (row * 3), heightSpec));
    }

    @Override
    protected void onDraw(Canvas c) {
        float row = paint.getTextSize() * 2;
        for (int d = -1; d <= 1; d++) {
            if (index + d < low() || index + d > high()) continue;
            paint.setAlpha(d == 0 ? 255 : 100);
            c.drawText(valueAt(index + d), getWidth() / 2f, getHeight() / 2f + d * row + paint.getTextSize() / 3, paint);
        }
    }
}
