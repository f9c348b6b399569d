/*
 * Binds the recharge list layout. The two payment rows, the item list and the pay text are looked
 * up once by id and exposed as final fields. inflate decides whether the new root joins container.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldera.bwsc.R;

/** View binding of res/layout/recharge_list.xml. */
public final class RechargeListBinding {
    private final View root;
    public final LinearLayout layoutAliPay;
    public final LinearLayout layoutWechatPay;
    public final RecyclerView recyclerView;
    public final TextView tvPay;

    private RechargeListBinding(View root) {
        this.root = root;
        layoutAliPay = root.findViewById(R.id.layout_ali_pay);
        layoutWechatPay = root.findViewById(R.id.layout_wechat_pay);
        recyclerView = root.findViewById(R.id.recycler_view);
        tvPay = root.findViewById(R.id.tv_pay);
    }

    public static RechargeListBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // Inflating with attach false and adding the view by hand keeps root as the inflated
        // layout even when attachToParent is true. container may be null only when attachToParent
        // is false.
        View root = inflater.inflate(R.layout.recharge_list, container, false);
        if (attachToParent) container.addView(root);
        return new RechargeListBinding(root);
    }

    public View getRoot() { return root; }
}
