package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Stand-in for MagicIndicator (IPagerTitleView): one tab title, told when it gains or loses selection.
 */
public interface PagerTitleView {
    void onSelected(int index, int total);

    void onDeselected(int index, int total);
}
