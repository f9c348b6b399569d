package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Stand-in for MagicIndicator's IPagerTitleView: one tab title, told when it gains or loses selection.
 */
public interface IPagerTitleView {
    void onSelected(int index, int total);

    void onDeselected(int index, int total);
}
