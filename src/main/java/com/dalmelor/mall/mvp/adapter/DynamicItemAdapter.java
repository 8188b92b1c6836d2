/*
 * Binds one shared-goods entry per row: share time, goods name, prices, praise count, the first
 * goods picture with rounded corners, the collection icon and an overlay shown when goods status
 * is "0". Taps on the delete text report the item id to the listener. Taps on the collect area
 * report the item and its layout position, read at tap time. The listener must be set through
 * setOnItemDeleteListener before rows can be tapped.
 */
package com.dalmelor.mall.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmelor.mall.R;
import com.dalmelor.mall.bean.DynamicListBean;
import com.dalmelor.mall.widget.GlideRoundTransform;

public class DynamicItemAdapter extends BaseQuickAdapter<DynamicListBean.DynamicItem, BaseViewHolder> {
    private Context context;
    private int currentPosition;
    private OnItemDeleteListener mDeleteListener;

    public interface OnItemDeleteListener {

        void onItemSelect(String id);

        void onItemCollect(DynamicListBean.DynamicItem  dataBean,int position);
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        this.mDeleteListener = listener;
    }

    public DynamicItemAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicListBean.DynamicItem item) {
        ImageView imgGoods=helper.getView(R.id.item_img);
        ImageView imgCollection=helper.getView(R.id.img_collection);
        TextView tvDelect=helper.getView(R.id.tv_delete);
        LinearLayout llTwo=helper.getView(R.id.ll_one);
        RelativeLayout rlShelves=helper.getView(R.id.rl_shelves);

        helper.setText(R.id.tv_data,item.getShareTime());
        helper.setText(R.id.tv_name,item.getGoodsName());
        // Prices and the praise count are shown as the raw strings from the item, with no prefix
        // or formatting.
        helper.setText(R.id.tv_push_old_price,item.getOriginalPrice());
        helper.setText(R.id.tv_push_new_price,item.getCouponPrice());
        helper.setText(R.id.tv_ok_num,item.getPraiseQuantity());

        // Only the first goods entry's picture is shown, so the list must hold at least one entry
        // or get(0) throws. An empty link loads nothing.
        if (!TextUtils.isEmpty(item.getCommunitySharingGoodsList().get(0).getGoodsPictureLink())) {
            // The value 5 is passed to GlideRoundTransform as its corner setting, and the source
            // is cached on disk together with the transformed result.
            Glide.with(context).load(item.getCommunitySharingGoodsList().get(0).getGoodsPictureLink()).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideRoundTransform(context, 5)).into(imgGoods);
        }
        // Collection status "1" shows the filled icon; any other value shows the empty one.
        if (item.getGoodsCollectionStatus().equals("1")) {
            imgCollection.setBackground(context.getResources().getDrawable(R.mipmap.icon_collection));
        }else {
            imgCollection.setBackground(context.getResources().getDrawable(R.mipmap.icon_collection_no));
        }

        // Goods status "0" shows the shelves overlay and any other value hides it, so every bind
        // sets it either way.
        if (item.getGoodsStatus().equals("0")) {
            rlShelves.setVisibility(View.VISIBLE);
        }else {
            rlShelves.setVisibility(View.GONE);
        }

        // Only the id is reported, so the host must find the matching entry in its own data.
        tvDelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDeleteListener.onItemSelect(item.getId());
            }
        });

        tvDelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDeleteListener.onItemSelect(item.getId());
            }
        });

        llTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so it is still correct after earlier rows were
                // removed.
                mDeleteListener.onItemCollect(item,helper.getLayoutPosition());
            }
        });

    }
}
