/*
 * Binds the member recharge layout for a screen that shows the user's profile and VIP state, a
 * commodity list, an unlock tip, two payment choices and the pay, copy and client actions. inflate
 * builds the view tree. The constructor looks up each child once by id and exposes it through a
 * final field. The nested unlock tip is wrapped in a binding of its own.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldera.bwsc.R;

/** View binding of res/layout/member_recharge_normal.xml. */
public final class MemberRechargeNormalBinding {
    private final View root;
    public final ImageView imageAvatar;
    public final TextView textNickname;
    public final LinearLayout linearVip;
    public final TextView textVipTime;
    public final RecyclerView recyclerCommodity;
    public final LayoutUnlockTipBinding layoutUnlockTip;
    public final LinearLayout linearAliPay;
    public final LinearLayout linearWeChatPay;
    public final ImageView radioAlipay;
    public final ImageView radioWeChatPay;
    public final TextView textPay;
    public final TextView textCopy;
    public final TextView textClient;

    private MemberRechargeNormalBinding(View root) {
        this.root = root;
        imageAvatar = root.findViewById(R.id.imageAvatar);
        textNickname = root.findViewById(R.id.textNickname);
        linearVip = root.findViewById(R.id.linearVip);
        textVipTime = root.findViewById(R.id.textVipTime);
        recyclerCommodity = root.findViewById(R.id.recyclerCommodity);
        // The included tip layout is wrapped in its own binding, built from the view under
        // layoutUnlockTip, so its children are reached through that object.
        layoutUnlockTip = LayoutUnlockTipBinding.bind(root.findViewById(R.id.layoutUnlockTip));
        linearAliPay = root.findViewById(R.id.linearAliPay);
        linearWeChatPay = root.findViewById(R.id.linearWeChatPay);
        radioAlipay = root.findViewById(R.id.radioAlipay);
        radioWeChatPay = root.findViewById(R.id.radioWeChatPay);
        textPay = root.findViewById(R.id.textPay);
        textCopy = root.findViewById(R.id.textCopy);
        textClient = root.findViewById(R.id.textClient);
    }

    public static MemberRechargeNormalBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // Inflating with attach false still takes layout params from container. Adding the view by
        // hand afterwards keeps root as the inflated layout; inflating with attach true would
        // return the container instead.
        View root = inflater.inflate(R.layout.member_recharge_normal, container, false);
        // container must be non-null whenever attachToParent is true.
        if (attachToParent) container.addView(root);
        return new MemberRechargeNormalBinding(root);
    }

    public View getRoot() { return root; }
}
