/*
 * Backs a month grid of daily step counts. The constructor pads days and listDays with leading
 * blanks for the weekday of the 1st. It then fills days with 1 to maxDay and appends the caller's
 * StepBean list after the null blanks, so dayList is taken as one entry per day, in day order.
 * getView shows each day's step count and highlights the days whose isComplete is "1".
 */
package com.dalmelor.mall.utils.sign;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.bean.StepBean;

import java.util.ArrayList;
import java.util.List;

public class AdapterRunDate extends BaseAdapter {

    private List<Integer> days = new ArrayList<>();
    private int[] week = {1, 2, 3, 4, 5, 6, 7};
    /**
     * Aligned with days by position: null for blanks, then the dayList entries in order. getView
     * reads this list at every position, so dayList needs at least as many entries as the month
     * has days.
     */
    private List<StepBean> listDays = new ArrayList<>();
    private List<Boolean> status = new ArrayList<>();
    private Context context;


    public AdapterRunDate(Context context, List<StepBean> dayList) {
        this.context = context;
        //获取当前月第一天是星期几：1-7   星期日-星期六
        int firstDay = DateUtil.getFirstDayOfMonth();
        //当前月的天数
        int maxDay = DateUtil.getCurrentMonthLastDay();

        for (int i = 0; i < firstDay-1; i++) {
            days.add(0);
            listDays.add(null);
            status.add(false);
        }
        for (int i = 0; i < maxDay; i++) {
            days.add(i + 1);
            status.add(false);
        }
        // For example, in a month starting on Tuesday (3) there are two nulls, so dayList[0] maps
        // to day 1 at position 2.
        listDays.addAll(dayList);
    }

    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public Object getItem(int position) {
        return days.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_run_day, null);
            holder=new ViewHolder();
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }
        holder.tv = (TextView) convertView.findViewById(R.id.tvWeek);
        holder.tv_step = (TextView) convertView.findViewById(R.id.tv_step);
        holder.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
        holder.rlItem = (RelativeLayout) convertView.findViewById(R.id.rlItem);
        holder.tv.setText(String.valueOf(days.get(position)) + "");
        // A cell with a StepBean shows its count followed by "步". A blank position gets empty step
        // text.
        if (listDays != null && listDays.size() > 0){
            if (listDays.get(position) != null){
                holder.tv_step.setText(listDays.get(position).getStep()+"步");
            }else{
                holder.tv_step.setText("");
            }
        }
        if (days.get(position) == 0){
            holder.rlItem.setVisibility(View.GONE);
        }else {
            holder.rlItem.setVisibility(View.VISIBLE);
        }
        // Only the exact string "1" counts as goal reached. Blanks and all other values get the
        // plain white style.
        if (listDays.get(position) != null && listDays.get(position).getIsComplete().equals("1")) {// 已经完成目标
            holder.tv.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv.setBackground(context.getDrawable(R.drawable.sign_data_circular_bg));
        } else {// 还未完成
            holder.tv.setTextColor(context.getResources().getColor(R.color.color_222222));
            holder.tv.setBackground(context.getDrawable(R.drawable.sign_data_circular_bg_white));
        }


        // The listener does nothing, so taps on a cell are taken with no effect.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return convertView;
    }


    private OnSignedSuccess onSignedSuccess;

    public void setOnSignedSuccess(OnSignedSuccess onSignedSuccess) {
        this.onSignedSuccess = onSignedSuccess;
    }

    class ViewHolder{
        TextView tv,tv_step;
        RelativeLayout rlItem;
        LinearLayout ll_item;
    }
}
