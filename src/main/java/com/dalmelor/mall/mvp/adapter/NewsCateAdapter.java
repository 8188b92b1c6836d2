/*
 * Lists hot news titles, marks the top three positions with rank drawables and opens WebActivity
 * when a row is tapped. convert picks the badge from the row's layout position, sets the title,
 * and replaces the row's click handler. The handler drops taps that
 * ButtonUtils.isFastDoubleClick() flags, then passes the item's link as img_url and its title as
 * title_name.
 */
package com.dalmelor.mall.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmelor.mall.R;
import com.dalmelor.mall.bean.HotNewsBean;
import com.dalmelor.mall.mvp.ui.WebActivity;
import com.dalmelor.mall.utils.ButtonUtils;

public class NewsCateAdapter extends BaseQuickAdapter<HotNewsBean, BaseViewHolder> {

    private Context context;
    private OnItemSelectListener mSelectListener;

    /**
     * context supplies the rank drawables and starts WebActivity without FLAG_ACTIVITY_NEW_TASK,
     * so an Activity context is expected.
     */
    public NewsCateAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;

    }

    public void setOnItemSelectListener(OnItemSelectListener selectListener) {
        mSelectListener = selectListener;
    }

    public interface OnItemSelectListener {
        void onItemSelect(int pos, String userSex);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotNewsBean item) {
        ImageView imageView = helper.getView(R.id.img_num);
        RelativeLayout relativeLayout = helper.getView(R.id.main_content);
        // The position is read at bind time. Only positions 0, 1 and 2 get a rank badge; rows from
        // position 3 on have their background cleared here.
        if (helper.getLayoutPosition() == 0) {
            imageView.setBackground(context.getResources().getDrawable(R.mipmap.icon_num_one));
        } else if (helper.getLayoutPosition() == 1) {
            imageView.setBackground(context.getResources().getDrawable(R.mipmap.icon_num_two));
        } else if (helper.getLayoutPosition() == 2) {
            imageView.setBackground(context.getResources().getDrawable(R.mipmap.icon_num_three));
        } else {
            imageView.setBackground(null);
        }
        // The title goes to tv_news and is also sent as title_name when the row is tapped.
        helper.setText(R.id.tv_news,item.getTitle());

        // A new listener is set on every bind, so a recycled row opens the item bound to it last.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }

                // The extra keys are read by WebActivity: img_url carries getLink() and title_name
                // carries getTitle().
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("img_url", item.getLink());
                intent.putExtra("title_name", item.getTitle());
                context.startActivity(intent);

            }
        });


    }
}
