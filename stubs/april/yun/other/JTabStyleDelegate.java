// Stand-in for april.yun JPagerSlidingTabStrip (JCenter, retired) JTabStyleDelegate: the strip's style and position.
package april.yun.other;

import android.graphics.Color;
import april.yun.JPagerSlidingTabStrip;

public class JTabStyleDelegate {
    private final JPagerSlidingTabStrip strip;
    public int jTabStyle, tabTextColor = Color.BLACK, tabTextSize, frameColor, backgroundColor, indicatorColor,
            indicatorHeight, cornerRadio, currentPosition;
    public int[] textColors = {};
    public boolean textAllCaps, shouldExpand;

    public JTabStyleDelegate(JPagerSlidingTabStrip strip) { this.strip = strip; }

    public JTabStyleDelegate setJTabStyle(int style) { jTabStyle = style; return this; }
    public JTabStyleDelegate setTabTextColor(int color) { tabTextColor = color; return this; }
    /** Colours of the selected tab's text and the other tabs' text. */
    public JTabStyleDelegate setTextColor(int... colors) { textColors = colors; return this; }
    public JTabStyleDelegate setTextAllCaps(boolean on) { textAllCaps = on; return this; }
    public JTabStyleDelegate setTabTextSize(int px) { tabTextSize = px; return this; }
    public JTabStyleDelegate setFrameColor(int color) { frameColor = color; return this; }
    public JTabStyleDelegate setBackgroundColor(int color) { backgroundColor = color; return this; }
    public JTabStyleDelegate setShouldExpand(boolean on) { shouldExpand = on; return this; }
    public JTabStyleDelegate setIndicatorColor(int color) { indicatorColor = color; return this; }
    public JTabStyleDelegate setIndicatorHeight(int px) { indicatorHeight = px; return this; }
    public JTabStyleDelegate setCornerRadio(int px) { cornerRadio = px; return this; }
    public JTabStyleDelegate setCurrentPosition(int position) { strip.moveTo(position); return this; }
}
