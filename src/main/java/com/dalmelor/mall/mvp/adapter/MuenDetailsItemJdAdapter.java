/*
 * Binds each MuenDetailsJdItem to a row: its title goes into item_title and its sign string picks
 * one of five icons for item_img. Tapping main_content opens JdListActivity, carrying the title
 * and eliteId as extras. Taps that ButtonUtils.isFastDoubleClick flags as too quick are dropped.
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
import com.dalmelor.mall.bean.MuenDetailsJdItem;
import com.dalmelor.mall.mvp.ui.JdListActivity;
import com.dalmelor.mall.utils.ButtonUtils;

public class MuenDetailsItemJdAdapter extends BaseQuickAdapter<MuenDetailsJdItem, BaseViewHolder> {


    /**
     * Used both to resolve the icon drawables and to start JdListActivity from the click handler.
     */
    private Context context;

    private OnItemSelectListener mSelectListener;

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.mSelectListener = listener;
    }

    public MuenDetailsItemJdAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MuenDetailsJdItem item) {
        ImageView imageView = helper.getView(R.id.item_img);
        RelativeLayout mainContent = helper.getView(R.id.main_content);
        helper.setText(R.id.item_title,item.getTitle());

        // Signs match only as the exact strings "1" to "5"; any other value sets no background.
        // getSign() must not be null.
        if(item.getSign().equals("1")){
            imageView.setBackground(context.getResources().getDrawable(R.mipmap.icon_jd_one));
        }else if(item.getSign().equals("2")){
            imageView.setBackground(context.getResources().getDrawable(R.mipmap.icon_jd_two));
        }else if(item.getSign().equals("3")){
            imageView.setBackground(context.getResources().getDrawable(R.mipmap.icon_jd_three));
        }else if(item.getSign().equals("4")){
            imageView.setBackground(context.getResources().getDrawable(R.mipmap.icon_jd_four));
        }else if(item.getSign().equals("5")){
            imageView.setBackground(context.getResources().getDrawable(R.mipmap.icon_jd_five));
        }
        // Set again on every bind, so the handler always captures the item currently shown in this
        // row.
        mainContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A burst of quick taps opens JdListActivity only once.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                } else {
                    Intent i =new Intent(context, JdListActivity.class);
                    i.putExtra("title_name",item.getTitle());
                    // The list screen receives only the title and eliteId; sign is not passed on.
                    i.putExtra("eliteId",item.getEliteId());
                    context.startActivity(i);

                }
            }
        });
    }

    public interface OnItemSelectListener {

        void onItemSelect(int pos, String cur);
    }
}
