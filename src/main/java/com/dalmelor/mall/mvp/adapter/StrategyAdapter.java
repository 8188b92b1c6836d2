/*
 * Renders article columns, each row showing the column name above a two-column grid of its
 * articles and a load-more link. Every bind creates a new StrategyItemAdapter for the row's inner
 * RecyclerView and fills it with the column's article list. The strategyAdapter field therefore
 * refers only to the adapter of the row bound last. Tapping load more opens the column's full list
 * in WebViewActivity.
 */
package com.dalmelor.mall.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmelor.mall.R;
import com.dalmelor.mall.bean.StrategyBean;
import com.dalmelor.mall.config.AppConfig;
import com.dalmelor.mall.mvp.ui.WebViewActivity;
import com.dalmelor.mall.utils.ButtonUtils;
import com.dalmelor.mall.utils.XUtils;

/**
 * StrategyAdapter
 */
public class StrategyAdapter extends BaseQuickAdapter<StrategyBean, BaseViewHolder> {
    private Context context;
    private int currentPosition;
    private StrategyItemAdapter strategyAdapter;

    public StrategyAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StrategyBean itemBean) {
        helper.setText(R.id.tv_title, itemBean.getColumnName());
        TextView tv_load_more = helper.getView(R.id.tv_load_more);
        RecyclerView item_goods_recyclerview = helper.getView(R.id.recyclerview_article);
        // A new GridLayoutManager with span 2 is set on each bind, replacing whatever the recycled
        // view had.
        item_goods_recyclerview.setLayoutManager(new GridLayoutManager(context, 2));
        strategyAdapter = new StrategyItemAdapter(R.layout.item_article, context);
        item_goods_recyclerview.setAdapter(strategyAdapter);
        strategyAdapter.setNewData(itemBean.getArticlesList());
        tv_load_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(context, WebViewActivity.class);
                // The column id sits in the fragment route and the token follows it as a query on
                // that route.
                intent.putExtra("img_url", AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW + "/#/strategy/list/" + itemBean.getColumnId() + "/?token=" + XUtils.getToken());
                intent.putExtra("title_name", itemBean.getColumnName());
                context.startActivity(intent);
            }
        });
    }
}
