// Stand-in for MagicIndicator's IPagerTitleView (net.lucode.hackware.magicindicator), which no registry here serves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * One tab title. The navigator tells it when it is selected, and while the pages scroll how far
 * it has entered (becoming current) or left.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /**
     * @param leavePercent 0 while this title is fully current, 1 once it is fully left
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /**
     * @param enterPercent 0 while this title is not current, 1 once it is fully current
     */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
