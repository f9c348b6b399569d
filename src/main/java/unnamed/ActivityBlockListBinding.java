/*
 * Inflates the block-list layout and binds the included title bar, a SmartRefreshLayout and a
 * RecyclerView by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.raldera.bwsc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** View binding of res/layout/activity_block_list.xml. */
public final class ActivityBlockListBinding {
    private final View root;
    public final LayoutTitleIvBinding titleBar;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    private ActivityBlockListBinding(View root) {
        this.root = root;
        // The title bar is an included layout bound through LayoutTitleIvBinding.
        titleBar = LayoutTitleIvBinding.bind(root.findViewById(R.id.title_bar));
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static ActivityBlockListBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent returns the root unattached, without layout params from the
        // XML root's layout_ attributes.
        return new ActivityBlockListBinding(inflater.inflate(R.layout.activity_block_list, null, false));
    }

    public View getRoot() {
        return root;
    }
}
