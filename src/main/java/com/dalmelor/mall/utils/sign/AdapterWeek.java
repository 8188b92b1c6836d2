/*
 * Renders the weekday header row and underlines today's column. mWeek is Calendar.DAY_OF_WEEK as a
 * string, from "1" for Sunday to "7" for Saturday. convert maps it to the same one-character label
 * the header list uses, then shows ll_line only on the item whose text equals that label.
 */
package com.dalmelor.mall.utils.sign;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmelor.mall.R;

public class AdapterWeek extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    private String mWeek;


    private String week_tag;

    public AdapterWeek(int layoutResId, Context context,String week) {
        super(layoutResId);
        this.context = context;
        this.mWeek = week;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvWeek, item);
        // For example, mWeek "4" (Wednesday) gives "三", so only the "三" item shows its line. A
        // value outside "1" to "7" leaves week_tag at its previous value, which starts as null, so
        // no item is marked on the first bind.
        switch (mWeek){
            case "1":
                week_tag = "日";
                break;
            case "2":
                week_tag = "一";
                break;
            case "3":
                week_tag = "二";
                break;
            case "4":
                week_tag = "三";
                break;
            case "5":
                week_tag = "四";
                break;
            case "6":
                week_tag = "五";
                break;
            case "7":
                week_tag = "六";
                break;
        }
        if (item.equals(week_tag)){
            helper.setVisible(R.id.ll_line,true);
        }else {
            helper.setVisible(R.id.ll_line,false);
        }

    }
}
