/*
 * Binds each brand record to a list row: title, subtitle, start and end time text, plus a rounded
 * thumbnail loaded through Glide. A click on the row container opens WebViewActivity for that
 * record. Data flows one way, from the bound item into the views and the intent, and nothing is
 * reported back to the list or its host.
 */
package com.dalmelor.mall.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmelor.mall.R;
import com.dalmelor.mall.bean.GrandBean;
import com.dalmelor.mall.mvp.ui.WebViewActivity;
import com.dalmelor.mall.widget.GlideRoundTransform;

public class BrandAdapter extends BaseQuickAdapter<GrandBean, BaseViewHolder> {
    private int currentPosition;
    private Context context;
    private OnItemSelectListener mSelectListener;

    public BrandAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }
    public void setOnItemSelectListener(OnItemSelectListener listener) {
        mSelectListener = listener;
    }
    public interface OnItemSelectListener {
        void onItemSelect(int position, String title);
    }
    @Override
    protected void convert(BaseViewHolder helper, GrandBean item) {
        ImageView brand_img = (ImageView) helper.getView(R.id.brand_img);
        RelativeLayout main_content = (RelativeLayout) helper.getView(R.id.main_content);
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_show,item.getSubTitle());
        helper.setText(R.id.tv_start_time,item.getStartTime());
        helper.setText(R.id.tv_end_time,item.getEndTime());
        // Glide is asked to keep both the source and the transformed image in its disk cache
        // (ALL). GlideRoundTransform gets the context and a radius argument of 5 to round the
        // corners.
        Glide.with(context)
                .load(item.getPicUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideRoundTransform(context,5))
                .into(brand_img);
        // The anonymous listener captures the item bound in this call. Each rebind of a recycled
        // row therefore installs a new listener for the newly shown record. It sends the jump link
        // under the extra key img_url and the record title under title_name.
        main_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("img_url",item.getJumpUrl());
                intent.putExtra("title_name",item.getTitle());
                context.startActivity(intent);
            }
        });
    }

}
