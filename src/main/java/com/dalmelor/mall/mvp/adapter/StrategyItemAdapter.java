/*
 * Binds the articles of one column to grid cells showing a read count, a cover image with rounded
 * corners and a title, and opens the article's page in WebViewActivity on tap. StrategyAdapter
 * creates one of these per column row. The page address combines AppConfig's web base, the article
 * id and the current token, and the id is also passed on its own as the articles_id extra.
 */
package com.dalmelor.mall.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmelor.mall.R;
import com.dalmelor.mall.bean.StrategyBean;
import com.dalmelor.mall.config.AppConfig;
import com.dalmelor.mall.mvp.ui.WebViewActivity;
import com.dalmelor.mall.utils.ButtonUtils;
import com.dalmelor.mall.utils.XUtils;
import com.dalmelor.mall.widget.GlideRoundTransform;

/**
 * StrategyItemAdapter
 */
public class StrategyItemAdapter extends BaseQuickAdapter<StrategyBean.ArticlesListBean, BaseViewHolder> {
    private Context context;
    private int currentPosition;
    private long lastClickTime = 0;
    private int FAST_CLICK_DELAY_TIME = 1000;

    public StrategyItemAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StrategyBean.ArticlesListBean itemBean) {
        TextView tv_num = helper.getView(R.id.tv_num);
        LinearLayout content = helper.getView(R.id.main_content);
        // getViews() is a number, so 10000 is added before the text is appended: 250 shows as
        // "10250人阅读".
        tv_num.setText(itemBean.getViews() + 10000 + "人阅读");
        // An alpha of 55 out of 255, about 22% opaque black, gives the count a translucent
        // background.
        tv_num.setBackgroundColor(Color.argb(55,0,0,0));
        ImageView imageView = helper.getView(R.id.img_article);
        // mContext is the base adapter's own context, not the context field passed to the
        // constructor.
        Glide.with(mContext).load(itemBean.getCoverImage()).transform(new GlideRoundTransform(mContext,10)).into(imageView);
        helper.setText(R.id.tv_title, itemBean.getTitle());
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("img_url", AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW + "/#/strategy/news/" + itemBean.getId() + "/?token=" + XUtils.getToken());
                intent.putExtra("title_name", itemBean.getTitle());
                // Appending "" turns the id into a String, so the extra is read back as a string
                // whatever type getId returns.
                intent.putExtra("articles_id", itemBean.getId() + "");
                context.startActivity(intent);
            }
        });
    }

}
