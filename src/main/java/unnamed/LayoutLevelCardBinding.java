/*
 * Wraps an included level card with its text fields, three image slots and progress bar. The image
 * views are the kind CharmLevelAdapter's static helpers paint as shapes.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.raldera.bwsc.R;

/** View binding of res/layout/layout_level_card.xml (included). */
public final class LayoutLevelCardBinding {
    private final View root;
    public final TextView tvGroupTitle;
    public final TextView tvWealthValue;
    public final TextView tvLevel;
    public final TextView tvCurrentLevel;
    public final TextView tvNextLevel;
    public final TextView tvUpgradeDistance;
    public final ImageView groupBadge;
    public final ImageView levelBadge;
    public final ImageView levelIcon;
    public final ProgressBar progressBar;

    private LayoutLevelCardBinding(View root) {
        this.root = root;
        tvGroupTitle = root.findViewById(R.id.tv_group_title);
        tvWealthValue = root.findViewById(R.id.tv_wealth_value);
        tvLevel = root.findViewById(R.id.tv_level);
        tvCurrentLevel = root.findViewById(R.id.tv_current_level);
        tvNextLevel = root.findViewById(R.id.tv_next_level);
        tvUpgradeDistance = root.findViewById(R.id.tv_upgrade_distance);
        // The three image fields are bound to ids whose names differ from the field names:
        // img_group_badge, img_level_badge and img_level_icon.
        groupBadge = root.findViewById(R.id.img_group_badge);
        levelBadge = root.findViewById(R.id.img_level_badge);
        levelIcon = root.findViewById(R.id.img_level_icon);
        // A missing id here, as for each field, leaves the field null.
        progressBar = root.findViewById(R.id.progress_bar);
    }

    /**
     * Only looks views up in a root that is already inflated.
     */
    public static LayoutLevelCardBinding bind(View root) {
        return new LayoutLevelCardBinding(root);
    }

    public View getRoot() { return root; }
}
