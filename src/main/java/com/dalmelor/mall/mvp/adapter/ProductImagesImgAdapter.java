/*
 * Binds each AdBean to one list row by loading its picture URL into the item_img view with Glide,
 * using the Context passed at construction for every load.
 */
package com.dalmelor.mall.mvp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmelor.mall.R;
import com.dalmelor.mall.bean.AdBean;

/**
 * ProductImagesImgAdapter
 */
public class ProductImagesImgAdapter extends BaseQuickAdapter<AdBean, BaseViewHolder> {
    private Context context;
    public ProductImagesImgAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AdBean imageBean) {
        ImageView ad_img = helper.getView(R.id.item_img);
        Glide.with(context).load(imageBean.getPicUrl()).into(ad_img);

    }

}
