package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Stand-in for MagicIndicator: supplies a CommonNavigator's titles and indicator.
 */
public abstract class NavigatorAdapter {
    public abstract int getTitleCount();

    public abstract PagerIndicator createIndicator(Context context);

    public abstract PagerTitleView createTitleView(Context context, int index);
}
