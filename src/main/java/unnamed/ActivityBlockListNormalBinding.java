/*
 * Binds the same three ids as the block-list binding, title_bar, refresh_layout and recycler_view,
 * but on the activity_block_list_normal layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.raldera.bwsc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** View binding of res/layout/activity_block_list_normal.xml. */
public final class ActivityBlockListNormalBinding {
    private final View root;
    public final LayoutTitleIvBinding titleBar;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    private ActivityBlockListNormalBinding(View root) {
        this.root = root;
        // The included title bar is bound through LayoutTitleIvBinding, so its inner views are
        // reached via titleBar.
        titleBar = LayoutTitleIvBinding.bind(root.findViewById(R.id.title_bar));
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static ActivityBlockListNormalBinding inflate(LayoutInflater inflater) {
        // The root comes back unattached, since the parent is null and attachToRoot false.
        return new ActivityBlockListNormalBinding(inflater.inflate(R.layout.activity_block_list_normal, null, false));
    }

    public View getRoot() {
        return root;
    }
}
