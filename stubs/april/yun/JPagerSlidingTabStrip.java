// Stand-in for april.yun JPagerSlidingTabStrip (JCenter, retired): a row of clickable tabs; the selected one is
// marked with the indicator. A click or a page change of the bound ViewPager selects a tab and is reported
// through the OnPageChangeListener.
package april.yun;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import april.yun.other.JTabStyleDelegate;

public class JPagerSlidingTabStrip extends LinearLayout {
    private final JTabStyleDelegate style = new JTabStyleDelegate(this);
    private ViewPager.OnPageChangeListener listener;
    private ViewPager pager;
    private int[][] icons = {};

    public JPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public JTabStyleDelegate getTabStyleDelegate() { return style; }
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) { this.listener = listener; }

    public void bindTitles(String... titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            int position = i;
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> moveTo(position));
            addView(tab);
        }
        refresh();
    }

    public void bindViewPager(ViewPager viewPager) {
        pager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        String[] titles = new String[adapter.getCount()];
        for (int i = 0; i < titles.length; i++) titles[i] = String.valueOf(adapter.getPageTitle(i));
        style.currentPosition = viewPager.getCurrentItem();
        bindTitles(titles);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (listener != null) listener.onPageScrolled(position, offset, offsetPixels);
            }
            @Override public void onPageSelected(int position) { select(position); }
            @Override public void onPageScrollStateChanged(int state) {
                if (listener != null) listener.onPageScrollStateChanged(state);
            }
        });
    }

    public void coifigTabIcons(int[][] icons) { this.icons = icons; refresh(); }

    /** Selects position, through the bound ViewPager if there is one. */
    public void moveTo(int position) {
        if (pager != null) pager.setCurrentItem(position); else select(position);
    }

    private void select(int position) {
        style.currentPosition = position;
        refresh();
        if (listener != null) listener.onPageSelected(position);
    }

    private void refresh() {
        GradientDrawable frame = pill(style.backgroundColor);
        frame.setStroke(1, style.frameColor);
        setBackground(frame);
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == style.currentPosition;
            int[] colors = style.textColors;
            tab.setTextColor(colors.length > 1 ? colors[selected ? 0 : 1] : style.tabTextColor);
            tab.setAllCaps(style.textAllCaps);
            if (style.tabTextSize > 0) tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.tabTextSize);
            tab.setBackground(selected ? pill(style.indicatorColor) : null);
            int[] row = icons.length > 1 && selected ? icons[1] : icons.length > 0 ? icons[0] : new int[0];
            tab.setCompoundDrawablesWithIntrinsicBounds(0, i < row.length ? row[i] : 0, 0, 0);
            int height = style.indicatorHeight > 0 ? style.indicatorHeight : LayoutParams.MATCH_PARENT;
            tab.setLayoutParams(style.shouldExpand ? new LayoutParams(0, height, 1f) : new LayoutParams(LayoutParams.WRAP_CONTENT, height));
        }
    }

    private GradientDrawable pill(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(style.cornerRadio);
        return d;
    }
}
