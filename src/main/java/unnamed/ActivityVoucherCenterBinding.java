/*
 * Inflates the voucher-centre screen and finds its title bar, tab indicator and page pager once,
 * so callers use fields instead of repeated lookups. The only way to build one is inflate, and
 * getRoot returns the inflated tree to display.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.raldera.bwsc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** View binding of res/layout/activity_voucher_center.xml. */
public final class ActivityVoucherCenterBinding {
    private final View root;
    public final LayoutTitleBtnBinding titleBar;
    public final MagicIndicator magicIndicator;
    public final ViewPager viewPager;

    private ActivityVoucherCenterBinding(View root) {
        this.root = root;
        // The included title bar gets its own binding. If the id is missing, findViewById returns
        // null and the nested constructor throws NullPointerException when it calls findViewById
        // on it.
        titleBar = LayoutTitleBtnBinding.bind(root.findViewById(R.id.title_bar));
        magicIndicator = root.findViewById(R.id.magic_indicator);
        viewPager = root.findViewById(R.id.view_pager);
    }

    public static ActivityVoucherCenterBinding inflate(LayoutInflater inflater) {
        // The view is inflated with no parent and not attached, so the XML root's layout params
        // take effect only once a caller adds the view to a container.
        return new ActivityVoucherCenterBinding(inflater.inflate(R.layout.activity_voucher_center, null, false));
    }

    public View getRoot() { return root; }
}
