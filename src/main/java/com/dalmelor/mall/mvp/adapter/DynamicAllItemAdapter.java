/*
 * Binds one community-feed entry per row: the poster's name, avatar and membership badge, prices,
 * the praise count and a nested two-column grid of goods images. Each row's buttons are wired to
 * the OnItemDeleteListener set by the host. Each bind builds a fresh PushAllImageAdapter for the
 * grid and registers this adapter as its enlarge listener. An image tap therefore travels from the
 * inner adapter through onItemBig to the host's onBig. Collect, buy and praise taps pass the row
 * item or its id, plus the holder's layout position read at tap time. The listener must be set
 * before any row can be tapped, since every handler calls it directly.
 */
package com.dalmelor.mall.mvp.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmelor.mall.R;
import com.dalmelor.mall.bean.DynamicListBean;

public class DynamicAllItemAdapter extends BaseQuickAdapter<DynamicListBean.DynamicItem, BaseViewHolder> implements PushAllImageAdapter.OnItemBigListener{
    private Context context;
    private int currentPosition;
    /**
     * Receives every row action and every enlarge tap forwarded from the nested grids.
     */
    private OnItemDeleteListener mDeleteListener;

    /**
     * Callbacks for the row actions that the adapter passes to the host.
     */
    public interface OnItemDeleteListener {

        void onCollectSelect(DynamicListBean.DynamicItem dataBean,int position);

        void onBuySelect(DynamicListBean.DynamicItem  dataBean);

        void onPraiseSelect(String id,int position);

        /**
         * id receives the first onItemBig argument as a decimal string; position and tvImg arrive
         * unchanged from the nested adapter.
         */
        void onBig(String id, int position, ImageView tvImg);
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        this.mDeleteListener = listener;
    }

    @Override
    public void onItemBig(int posi, int pisiton, ImageView img) {
        // Appending an empty string turns the int into its decimal text, so 3 becomes "3", to
        // match onBig's String parameter.
        mDeleteListener.onBig(posi + "", pisiton, img);
    }

    /**
     * The context is kept for resource lookups and Glide loads in convert.
     */
    public DynamicAllItemAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicListBean.DynamicItem item) {
        ImageView imgDynamic = helper.getView(R.id.dynamic_img);
        ImageView imgCollection = helper.getView(R.id.img_collection);
        ImageView imgOk = helper.getView(R.id.img_ok);
        RecyclerView mRecyclerView = helper.getView(R.id.recyclerview_product_image);
        TextView tvMember = helper.getView(R.id.tv_member);
        TextView tvOldPrice = helper.getView(R.id.tv_push_old_price);
        LinearLayout llTwo = helper.getView(R.id.ll_two);
        LinearLayout llBuy = helper.getView(R.id.ll_to_buy);
        LinearLayout rlShelves = helper.getView(R.id.rl_shelves);
        LinearLayout ll_par=helper.getView(R.id.ll_par);

        helper.setText(R.id.tv_name,item.getNickName());
        helper.setText(R.id.tv_update_time,item.getReleaseTime());
        helper.setText(R.id.tv_title,item.getGoodsName());
        // Both prices get a currency-sign prefix; the original price is also struck through below.
        helper.setText(R.id.tv_push_old_price,"¥"+item.getOriginalPrice());
        helper.setText(R.id.tv_push_new_price,"¥"+item.getCouponPrice());
        // The praise count is appended to a fixed label, so a count of 12 shows as the label
        // followed by 12.
        helper.setText(R.id.tv_ok_num,"点赞"+item.getPraiseQuantity());
        helper.setText(R.id.tv_buy_new_price,"¥"+item.getCouponPrice());
        helper.setText(R.id.tv_product_title,item.getGoodsName());
        helper.setText(R.id.tv_buy_gold,item.getCurrentPb()+"金币");

        // ORs the strike-through bit into the existing paint flags, so flags already set, such as
        // anti-aliasing, are kept. Repeating this on rebinds changes nothing, because OR is
        // idempotent.
        tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        // Picks a badge drawable by exact match of the grade name against five fixed labels. Any
        // other name leaves the background as it was, so a recycled holder keeps its earlier
        // badge.
        if (item.getGradeName().equals("普卡会员")) {
            tvMember.setBackground(context.getResources().getDrawable(R.mipmap.icon_ordinary_card));
        }else if (item.getGradeName().equals("银卡会员")){
            tvMember.setBackground(context.getResources().getDrawable(R.mipmap.icon_silver_card));
        }else if (item.getGradeName().equals("金卡会员")){
            tvMember.setBackground(context.getResources().getDrawable(R.mipmap.icon_gold_card));
        }else if (item.getGradeName().equals("钻石会员")){
            tvMember.setBackground(context.getResources().getDrawable(R.mipmap.icon_diamond_card));
        }else if (item.getGradeName().equals("黑卡会员")){
            tvMember.setBackground(context.getResources().getDrawable(R.mipmap.icon_black_card));
        }

        // Maps platform codes "1" to "4" to a display label; any other code leaves the previous
        // label text in place.
        if (item.getPlatform().equals("1")) {
            helper.setText(R.id.tv_buy_plamter,"拼多多");
        }else if (item.getPlatform().equals("2")) {
            helper.setText(R.id.tv_buy_plamter,"淘宝");
        }else if (item.getPlatform().equals("3")) {
            helper.setText(R.id.tv_buy_plamter,"京东");
        }else if (item.getPlatform().equals("4")) {
            helper.setText(R.id.tv_buy_plamter,"优品金选");
        }

        // 加载头像
        if (!TextUtils.isEmpty(item.getHeadPhoto())) {
            Glide.with(context).load(item.getHeadPhoto()).diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgDynamic);
        } else {
            Glide.with(context).clear(imgDynamic);
            imgDynamic.setBackground(context.getResources().getDrawable(R.mipmap.icon_man));
        }
        // Status "1" means collected and shows the filled icon with a cancel label. Any other
        // value shows the empty icon with an add label.
        if (item.getGoodsCollectionStatus().equals("1")) {
            imgCollection.setBackground(context.getResources().getDrawable(R.mipmap.icon_collection));
            helper.setText(R.id.tv_num_praise,"取消收藏");
        }else {
            imgCollection.setBackground(context.getResources().getDrawable(R.mipmap.icon_collection_no));
            helper.setText(R.id.tv_num_praise,"收藏商品");
        }

        // Goods status "0" shows the shelves overlay; any other value hides it.
        if (item.getGoodsStatus().equals("0")) {
            rlShelves.setVisibility(View.VISIBLE);
        }else {
            rlShelves.setVisibility(View.GONE);
        }

        // isPraise "1" selects the praised icon; anything else selects the unpraised one.
        if (item.getIsPraise().equals("1")) {
            imgOk.setBackground(context.getResources().getDrawable(R.mipmap.icon_boom));
        }else {
            imgOk.setBackground(context.getResources().getDrawable(R.mipmap.icon_boom_no));
        }
        //两列网格布局
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // A new nested adapter is created per bind and given this row's layout position. Its
        // enlarge taps come back through onItemBig because of the registration on the next line.
        PushAllImageAdapter mAdapter = new PushAllImageAdapter(R.layout.item_push_image, context, helper.getLayoutPosition());
        mAdapter.setOnItemBigListener(this);

        mRecyclerView.setAdapter(mAdapter);

        // Disabling nested scrolling keeps the inner grid from taking scroll gestures, so the
        // outer list scrolls as one surface.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                return false;
            }
        });

        // Hands this row's goods images to the nested grid; an empty list shows an empty grid.
        mAdapter.setNewData(item.getCommunitySharingGoodsList());

        llTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getLayoutPosition is read when the tap happens, not at bind time, so the
                // reported index follows the row if items have moved since binding.
                mDeleteListener.onCollectSelect(item,helper.getLayoutPosition());
            }
        });

        llBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole item goes to the host, which then has every field it needs to start a
                // purchase.
                mDeleteListener.onBuySelect(item);
            }
        });

        ll_par.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Praise reports only the item id and the current position; the host must update
                // the praise state and count itself.
                mDeleteListener.onPraiseSelect(item.getId(),helper.getLayoutPosition());
            }
        });


        // 拦截点击，避免穿透到下层
        rlShelves.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }




}
