/*
 * Binds each MuenDetailsItem to a row: its name goes into item_title and its type string picks one
 * of five icons for item_img. Tapping main_content opens DetailsSpeciesActivity, carrying the
 * item's name, mid and type as extras. Taps that ButtonUtils.isFastDoubleClick flags as too quick
 * are dropped.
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
import com.dalmelor.mall.bean.MuenDetailsItem;
import com.dalmelor.mall.mvp.ui.DetailsSpeciesActivity;
import com.dalmelor.mall.utils.ButtonUtils;

public class MuenDetailsItemAdapter extends BaseQuickAdapter<MuenDetailsItem, BaseViewHolder> {


    /**
     * Used both to resolve the icon drawables and to start the next activity from the click
     * handler.
     */
    private Context context;

    private String jump_str;

    private int currentPosition;
    private OnItemSelectListener mSelectListener;

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.mSelectListener = listener;
    }



    public MuenDetailsItemAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MuenDetailsItem item) {
        ImageView imageView = helper.getView(R.id.item_img);
        RelativeLayout mainContent = helper.getView(R.id.main_content);
        helper.setText(R.id.item_title,item.getName());

        // Types match only as the exact strings "1" to "5"; any other value sets no background.
        // getType() must not be null, since equals is called on it.
        if(item.getType().equals("1")){
            imageView.setBackground(context.getResources().getDrawable(R.mipmap.icon_details_one));
        }else if(item.getType().equals("2")){
            imageView.setBackground(context.getResources().getDrawable(R.mipmap.icon_details_two));
        }else if(item.getType().equals("3")){
            imageView.setBackground(context.getResources().getDrawable(R.mipmap.icon_details_three));
        }else if(item.getType().equals("4")){
            imageView.setBackground(context.getResources().getDrawable(R.mipmap.icon_details_four));
        }else if(item.getType().equals("5")){
            imageView.setBackground(context.getResources().getDrawable(R.mipmap.icon_details_five));
        }
        // A new listener is set on every bind, so it captures the item now shown in this row and
        // replaces the previous item's listener.
        mainContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps inside ButtonUtils' threshold return early, so a quick burst of
                // taps opens the activity only once.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                } else {
                    Intent intent = new Intent(context,DetailsSpeciesActivity.class);
                    // Extras are keyed title_name, materiald and type, and the receiving activity
                    // has to use these same keys to read them.
                    intent.putExtra("title_name",item.getName());
                    intent.putExtra("materiald",item.getMid());
                    intent.putExtra("type",item.getType());
                    context.startActivity(intent);

                }
            }
        });
    }

    public interface OnItemSelectListener {

        void onItemSelect(int pos, String cur);
    }
}
