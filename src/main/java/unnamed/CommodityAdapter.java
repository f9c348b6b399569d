/*
 * Feeds the recharge goods grid with one of two item types, fixed by which constructor is used:
 * coin packs (amount and price) or membership goods (name and price). Items are held as Object and
 * cast back in convert, so one adapter instance must only ever get the type its constructor chose.
 * Each row's selected state mirrors the item's checked flag.
 */
package unnamed;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.GoldCommoditiesCheckBean;
import com.raldera.bwsc.bean.MallCommoditiesBean;

import java.util.List;

/** Goods grid of the recharge screens: coin goods or membership goods, by constructor. */
public class CommodityAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    private static final int TYPE_COIN = 0;
    private static final int TYPE_MEMBER = 1;
    /**
     * Chosen once in the constructor; it decides which cast convert performs for every item.
     */
    private final int type;

    /** Coin goods. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public CommodityAdapter(Context context, int layoutId, List<GoldCommoditiesCheckBean> data) {
        // The raw cast lets a typed list go to the Object-typed base adapter.
        super(layoutId, (List) data);
        type = TYPE_COIN;
    }

    /** Membership goods. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public CommodityAdapter(List<MallCommoditiesBean.DataDTO> data) {
        super(R.layout.item_member_commodity, (List) data);
        type = TYPE_MEMBER;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Adding an item of the other type to this adapter makes the cast below throw
        // ClassCastException.
        if (type == TYPE_COIN) {
            GoldCommoditiesCheckBean bean = (GoldCommoditiesCheckBean) item;
            // Gold 60 and price 6 show as "60金币" and "¥6".
            holder.setText(R.id.tv_gold, bean.getDataDTO().getGold() + "金币")
                    .setText(R.id.tv_price, "¥" + bean.getDataDTO().getPrice());
            // The row shows the checked flag only when convert runs, so changing the flag needs a
            // notify call to repaint.
            holder.itemView.setSelected(bean.isChecked());
        } else {
            MallCommoditiesBean.DataDTO bean = (MallCommoditiesBean.DataDTO) item;
            holder.setText(R.id.tv_name, bean.getName()).setText(R.id.tv_price, "¥" + bean.getPrice());
            holder.itemView.setSelected(bean.isChecked());
        }
    }
}
