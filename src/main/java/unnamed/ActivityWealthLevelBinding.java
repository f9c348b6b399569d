/*
 * Inflates the wealth-level screen and wraps its parts in typed fields: the title bar, the level
 * card, the gift header and the level list. Each included layout gets its own nested binding, so
 * its children are reached through two steps, such as levelCard.progressBar.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raldera.bwsc.R;

/** View binding of res/layout/activity_wealth_level.xml. */
public final class ActivityWealthLevelBinding {
    private final View root;
    public final LayoutTitleBtnBinding titleBar;
    public final LayoutLevelCardBinding levelCard;
    public final LayoutGiftHeaderBinding giftHeader;
    public final RecyclerView rvLevels;

    private ActivityWealthLevelBinding(View root) {
        this.root = root;
        // All three included layouts are looked up by their include id and bound in place. A
        // missing id gives a null root, and that nested bind then fails with NullPointerException.
        titleBar = LayoutTitleBtnBinding.bind(root.findViewById(R.id.title_bar));
        levelCard = LayoutLevelCardBinding.bind(root.findViewById(R.id.level_card));
        giftHeader = LayoutGiftHeaderBinding.bind(root.findViewById(R.id.gift_header));
        rvLevels = root.findViewById(R.id.rv_levels);
    }

    public static ActivityWealthLevelBinding inflate(LayoutInflater inflater) {
        // The view is inflated without a parent, so it is detached until the caller shows it.
        return new ActivityWealthLevelBinding(inflater.inflate(R.layout.activity_wealth_level, null, false));
    }

    public View getRoot() { return root; }
}
