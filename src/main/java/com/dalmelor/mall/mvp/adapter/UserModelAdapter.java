/*
 * Shows each UserModelBean as a row with its mode name and an image loaded from its link. A tap on
 * the row passes the item's mode type to the listener registered through setOnItemSelectListener.
 */
package com.dalmelor.mall.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmelor.mall.R;
import com.dalmelor.mall.bean.UserModelBean;

public class UserModelAdapter extends BaseQuickAdapter<UserModelBean, BaseViewHolder> {
    private Context context;
    private OnItemSelectListener mSelectListener;
    private int currentPosition;

    public UserModelAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    public void setOnItemSelectListener(OnItemSelectListener mSelectListener) {
        this.mSelectListener = mSelectListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final UserModelBean item) {
        ImageView mImgModel = helper.getView(R.id.img_model);
        RelativeLayout mMainContent = helper.getView(R.id.main_content_show);
        helper.setText(R.id.tv_model, item.getModeName());
        // DiskCacheStrategy.ALL keeps both the fetched and the decoded image in Glide's disk
        // cache, so rows scrolled back into view can load without fetching again.
        Glide.with(context).load(item.getLink()).diskCacheStrategy(DiskCacheStrategy.ALL).into(mImgModel);
        mMainContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a check, so setOnItemSelectListener has to run
                // before the first tap. The value passed is the item's mode type, which arrives in
                // the callback's modeCode parameter.
                mSelectListener.onItemSelect(item.getModeType());
            }
        });
    }

    public interface OnItemSelectListener {
        void onItemSelect(String modeCode);
    }
}
