/*
 * Shows the images of one dynamic post as a list, loading each image's goods picture link into
 * item_goods_imgss with rounded corners, and reports taps on an image to an OnItemBigListener. The
 * outer list position given at construction is kept and sent with every callback. A single
 * listener shared across posts can therefore tell which post and which image in it was tapped, and
 * it also receives the tapped ImageView.
 */
package com.dalmelor.mall.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmelor.mall.R;
import com.dalmelor.mall.bean.DynamicListBean;
import com.dalmelor.mall.utils.ButtonUtils;
import com.dalmelor.mall.widget.GlideRoundTransform;

/**
 * PushAllImageAdapter
 */
public class PushAllImageAdapter extends BaseQuickAdapter<DynamicListBean.DynamicItem.DynamicImage, BaseViewHolder> {

    private Context context;
    /**
     * Position of the enclosing post in its own list, fixed for the lifetime of this adapter.
     */
    private int item_posi;
    private OnItemBigListener mBigListener;

    public PushAllImageAdapter(int layoutResId, Context context,int item_posi) {
        super(layoutResId);
        this.context = context;
        this.item_posi = item_posi;
    }


    //定义接口
    public interface OnItemBigListener {
        void onItemBig(int posi,int item_posi,ImageView view);
    }


    //实例化接口
    public void setOnItemBigListener(OnItemBigListener listener) {
        mBigListener = listener;
    }


    @Override
    protected void convert(BaseViewHolder helper, DynamicListBean.DynamicItem.DynamicImage itemBean) {
        ImageView goods_img = helper.getView(R.id.item_goods_imgss);
        LinearLayout content = helper.getView(R.id.main_content);
        Glide.with(context).load(itemBean.getGoodsPictureLink()).transform(new GlideRoundTransform(context, 5)).into(goods_img);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
            }
        });

        goods_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //回调返回位置
                mBigListener.onItemBig(helper.getLayoutPosition(),item_posi,goods_img);
            }
        });
    }

}
