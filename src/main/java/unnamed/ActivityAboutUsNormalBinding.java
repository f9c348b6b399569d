/*
 * Inflates the about-us layout and looks up its back image, title and version texts and two rows
 * by id into final fields; getRoot returns the inflated tree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldera.bwsc.R;

/** View binding of res/layout/activity_about_us_normal.xml. */
public final class ActivityAboutUsNormalBinding {
    private final View root;
    public final ImageView backView;
    public final TextView tvTitle;
    public final TextView tvVersion;
    public final RelativeLayout rlMarket;
    public final RelativeLayout rlCheck;

    private ActivityAboutUsNormalBinding(View root) {
        this.root = root;
        backView = root.findViewById(R.id.back_view);
        tvTitle = root.findViewById(R.id.tv_title);
        tvVersion = root.findViewById(R.id.tv_version);
        rlMarket = root.findViewById(R.id.rl_market);
        rlCheck = root.findViewById(R.id.rl_check);
    }

    public static ActivityAboutUsNormalBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's root unattached, and the XML
        // root's layout_ attributes are not applied.
        return new ActivityAboutUsNormalBinding(inflater.inflate(R.layout.activity_about_us_normal, null, false));
    }

    public View getRoot() {
        return root;
    }
}
