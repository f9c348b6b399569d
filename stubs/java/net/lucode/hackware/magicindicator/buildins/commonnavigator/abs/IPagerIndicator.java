package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/**
 * Stand-in for MagicIndicator's IPagerIndicator: the mark under the selected title.
 */
public interface IPagerIndicator {
    /** Moves the mark under titleViews.get(position). */
    void onPageSelected(int position, List<View> titleViews);
}
