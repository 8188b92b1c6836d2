/*
 * Shows a list of image strings, each loaded into item_goods_imgss with Glide and passed through
 * GlideRoundTransform with a value of 5. A tap on the item's main_content returns early when
 * ButtonUtils reports a fast double click. A listener registered through setOnItemSelectListener
 * is kept in mSelectListener.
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
import com.dalmelor.mall.utils.ButtonUtils;
import com.dalmelor.mall.widget.GlideRoundTransform;

/**
 * PushImageAdapter
 */
public class PushImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    private OnItemSelectListener mSelectListener;

    public PushImageAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }


    //定义接口
    public interface OnItemSelectListener {
        void onItemSelect(int posi,String weekTime);
    }


    //实例化接口
    public void setOnItemSelectListener(OnItemSelectListener listener) {
        mSelectListener = listener;
    }


    @Override
    protected void convert(BaseViewHolder helper, String itemBean) {
        ImageView goods_img = helper.getView(R.id.item_goods_imgss);
        LinearLayout content = helper.getView(R.id.main_content);
        // Each item string is handed to Glide as the image source, so it must be something Glide
        // can load, such as a URL or a file path.
        Glide.with(context).load(itemBean).transform(new GlideRoundTransform(context, 5)).into(goods_img);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
            }
        });

    }

}
