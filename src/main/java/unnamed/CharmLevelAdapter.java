/*
 * Shows each level's icon, title and "min-max" range in a grid. It also exposes static helpers
 * that draw group icons, level icons and level badges as solid coloured shapes picked from one
 * palette by id, with no image resources. Circles are used for icons and rounded squares for
 * badges.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.CharmLevelBean;
import com.raldera.bwsc.bean.CharmLevelEntity;

import java.util.ArrayList;

/** Grid of levels (icon, title, value range); also paints level, group and badge icons as coloured shapes. */
public class CharmLevelAdapter extends BaseQuickAdapter<CharmLevelEntity, BaseViewHolder> {
    /**
     * Eight colours indexed by id modulo 8, so ids 1 and 9 share a colour.
     */
    private static final int[] PALETTE = {
            0xFF9E9E9E, 0xFF4CAF50, 0xFF2196F3, 0xFF9C27B0, 0xFFFF9800, 0xFFF44336, 0xFFE91E63, 0xFF795548};
    private final Context context;

    public CharmLevelAdapter(Context context) {
        super(R.layout.item_charm_level, new ArrayList<>());
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CharmLevelEntity item) {
        CharmLevelBean.DataDTO level = item.getData();
        setLevelIcon(context, level.getId(), holder.getView(R.id.iv_level));
        // The range text joins the two numbers with a hyphen, e.g. min 100 and max 499 give
        // "100-499".
        holder.setText(R.id.tv_level_title, level.getTitle())
                .setText(R.id.tv_level_range, level.getMin() + "-" + level.getMax());
    }

    /**
     * Group ids and level ids draw from the same palette, so group 3 and level 3 are the same
     * colour.
     */
    public static void setGroupIcon(Context context, int groupId, ImageView view) {
        paint(context, groupId, view, true);
    }

    public static void setLevelIcon(Context context, int levelId, ImageView view) {
        paint(context, levelId, view, true);
    }

    public static void setLevelBadge(Context context, int levelId, ImageView view) {
        paint(context, levelId, view, false);
    }

    private static void paint(Context context, int id, ImageView view, boolean oval) {
        float dp = context.getResources().getDisplayMetrics().density;
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(oval ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        // Only badges get corners, of 6 dp radius; an oval ignores the corner radius.
        if (!oval) shape.setCornerRadius(6 * dp);
        // floorMod keeps negative ids inside the array: id -1 maps to index 7, where % would give
        // -1 and throw.
        shape.setColor(PALETTE[Math.floorMod(id, PALETTE.length)]);
        // The intrinsic size is 24 dp, e.g. 48×48 px at density 2. The ImageView's own size and
        // scale type still decide how it is drawn.
        shape.setSize((int) (24 * dp), (int) (24 * dp));
        view.setImageDrawable(shape);
    }
}
