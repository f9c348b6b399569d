/*
 * Inflates the data-analysis layout and binds an included overview block, a date row with start
 * and end texts, a SmartRefreshLayout, the overview RecyclerView and an empty-state layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.raldera.bwsc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** View binding of res/layout/activity_my_data_analysis.xml. */
public final class ActivityMyDataAnalysisBinding {
    private final View root;
    public final LayoutDataOverviewBinding layoutOverview;
    public final LinearLayout linearDate;
    public final TextView textStartDate;
    public final TextView textEndDate;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerOverview;
    public final LinearLayout layoutEmpty;

    private ActivityMyDataAnalysisBinding(View root) {
        this.root = root;
        // The overview is an included layout, bound through LayoutDataOverviewBinding so its inner
        // views are reached via layoutOverview.
        layoutOverview = LayoutDataOverviewBinding.bind(root.findViewById(R.id.layout_overview));
        linearDate = root.findViewById(R.id.linearDate);
        textStartDate = root.findViewById(R.id.textStartDate);
        textEndDate = root.findViewById(R.id.textEndDate);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        recyclerOverview = root.findViewById(R.id.recyclerOverview);
        // These ids are camelCase, while the included block uses the snake_case id
        // layout_overview.
        layoutEmpty = root.findViewById(R.id.layoutEmpty);
    }

    public static ActivityMyDataAnalysisBinding inflate(LayoutInflater inflater) {
        // With a null parent the root is returned unattached.
        return new ActivityMyDataAnalysisBinding(inflater.inflate(R.layout.activity_my_data_analysis, null, false));
    }

    public View getRoot() {
        return root;
    }
}
