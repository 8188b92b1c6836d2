/*
 * Binds each notice in a list to a row that shows its time and text, a "look" link that appears
 * only when the notice has a link, and an expand toggle. Every bind first resets the row to the
 * collapsed two-line state. A delayed check after layout then decides whether the toggle is shown,
 * and taps on the toggle switch the title between two lines and no limit. Tapping the link opens
 * WebActivity with the notice's link and text.
 */
package com.dalmelor.mall.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmelor.mall.R;
import com.dalmelor.mall.bean.AppNotification;
import com.dalmelor.mall.mvp.ui.WebActivity;

public class NoticesAdapter extends BaseQuickAdapter<AppNotification, BaseViewHolder> {

    /**
     * Used to load the arrow drawables and to start WebActivity from a tapped row.
     */
    private Context context;

    public NoticesAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }


    public interface OnItemSelectListener {
        public void onItemSelect(int position, String id);
    }

    private OnItemSelectListener mSelectListener;

    public void setOnItemSelectListener(OnItemSelectListener mSelectListener) {
        this.mSelectListener = mSelectListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppNotification item) {
        ImageView img_down_top = helper.getView(R.id.img_down_top);
        TextView tvLook = helper.getView(R.id.tv_look);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_load = helper.getView(R.id.tv_load);
        LinearLayout ll_load_more = helper.getView(R.id.ll_load_more);
        // setFlags replaces every paint flag with just the underline, which clears anti-aliasing,
        // so the next line turns it back on.
        tvLook.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvLook.getPaint().setAntiAlias(true); // 去掉锯齿
        // Rows are recycled, so each bind resets the arrow, label and line limit to the collapsed
        // look before applying the new item.
        img_down_top.setBackground(context.getDrawable(R.mipmap.icon_notice_down));
        tv_load.setText("展开");
        tv_title.setMaxLines(2);
        helper.setText(R.id.tv_data, item.getPushStartTime());
        helper.setText(R.id.tv_title, item.getNoticeContent());
        // Rows are recycled, so the link's visibility is set in both branches; an empty or null
        // link hides it.
        if (!TextUtils.isEmpty(item.getNoticeLink())) {
            tvLook.setVisibility(View.VISIBLE);
        } else {
            tvLook.setVisibility(View.GONE);
        }
        // The line count is read after a 100 ms delay because a TextView reports no lines until it
        // has been laid out. The two-line limit is already set, so the count is capped at two: the
        // toggle appears for notices that fill two or more lines and is hidden for a one-line
        // notice.
        tv_title.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tv_title.getLineCount() >= 2) {
                    ll_load_more.setVisibility(View.VISIBLE);
                } else {
                    ll_load_more.setVisibility(View.GONE);
                }
            }
        }, 100);

        // The link is passed under the img_url extra and the notice text under title_name.
        tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("img_url", item.getNoticeLink());
                intent.putExtra("title_name", item.getNoticeContent());
                context.startActivity(intent);
            }
        });
        ll_load_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row whose line limit is not lifted is collapsed: a tap lifts the line limit,
                // and the next tap restores the two-line limit and the down arrow.
                if (tv_title.getMaxLines() != Integer.MAX_VALUE) {
                    tv_title.setMaxLines(Integer.MAX_VALUE);
                    tv_load.setText("收起");
                    img_down_top.setBackground(context.getDrawable(R.mipmap.icon_notice_up));
                } else {
                    tv_title.setMaxLines(2);
                    tv_load.setText("展开");
                    img_down_top.setBackground(context.getDrawable(R.mipmap.icon_notice_down));
                }
            }
        });
    }
}
