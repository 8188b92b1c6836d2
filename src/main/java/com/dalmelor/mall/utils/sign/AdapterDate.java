/*
 * Backs a month grid of sign-in days. The constructor builds two parallel lists, days and status,
 * for the current month, with zero cells at the front so that day 1 falls under its weekday
 * column. setNewData marks signed days and records today. getView paints each cell as signed, not
 * yet due, or open for a make-up sign-in. A tap on an unsigned cell goes to OnClickBottomListener
 * as the day number in string form.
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

import java.util.ArrayList;
import java.util.List;

public class AdapterDate extends BaseAdapter {

    /**
     * One entry per grid cell: 0 for a leading blank, otherwise the day of the month. status runs
     * parallel to it at the same size.
     */
    private List<Integer> days = new ArrayList<>();
    private List<Boolean> status = new ArrayList<>();
    private Context context;
    /**
     * Stays 0 until setNewData is called. In that state every day is treated as today or later, so
     * no cell offers a make-up sign-in.
     */
    private int nowDay;


    public AdapterDate(Context context) {
        this.context = context;
        //获取当前月第一天：
        int firstDay = DateUtil.getFirstDayOfMonth();
        //当前月的天数
        int maxDay = DateUtil.getCurrentMonthLastDay();
        // firstDay runs from 1 for Sunday to 7 for Saturday, so firstDay-1 blanks are added. For
        // example, a month starting on Wednesday (4) gets three blanks, and day 1 lands in the
        // fourth column.
        for (int i = 0; i < firstDay-1; i++) {
            days.add(0);
            status.add(false);
        }
        for (int i = 0; i < maxDay; i++) {
            days.add(i + 1);
            status.add(false);
        }
    }

    /**
     * signDays holds day numbers as strings such as "5". A null list only updates nowDay. Entries
     * are only ever set to true, never cleared, so repeated calls add up.
     */
    public void setNewData(List<String> signDays,int nowDay){
        this.nowDay = nowDay;
        if (signDays == null){
            return;
        }
        // 判断是否签到是否在days 如果存在替换
        for (int i = 0; i < status.size(); i++) {
            // Blank cells are skipped. Matching uses the plain string form, so a padded value like
            // "05" would not match day 5.
            if (days.get(i) > 0 && signDays.contains(""+days.get(i))){
                status.set(i,true);
            }
        }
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
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder is stored as the view's tag, but its fields are looked up again on every call
        // below. A recycled view therefore always gets current references.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gv, null);
            holder=new ViewHolder();
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }
        holder.tv = (TextView) convertView.findViewById(R.id.tvWeek);
        holder.rlItem = (RelativeLayout) convertView.findViewById(R.id.rlItem);
        holder.ll_bu = (LinearLayout) convertView.findViewById(R.id.ll_bu);
        holder.tv.setText(String.valueOf(days.get(position)) + "");
        holder.tv_bu = (TextView) convertView.findViewById(R.id.tv_bu);
        // Blank cells keep their grid slot and hide only their content, so the weekday columns
        // stay aligned.
        if (days.get(position) == 0){
            holder.rlItem.setVisibility(View.GONE);
        }else {
            holder.rlItem.setVisibility(View.VISIBLE);
        }
        if (status.get(position)){ // 已经签到 白字
            holder.tv.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv_bu.setText("已签");
            holder.tv_bu.setBackground(null);
            holder.tv_bu.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv.setBackground(context.getDrawable(R.drawable.sign_data_circular_bg));
        }else {
            // The test day > nowDay - 1 means day >= today, so an unsigned today shows as not
            // signed rather than as a make-up. For example, with nowDay 10, days 10 and later show
            // "未签" and days 1 to 9 show "补签".
            if (days.get(position) > nowDay -1){ // 大于当前日 不能补签
                holder.tv.setTextColor(context.getResources().getColor(R.color.text_sub2));
                holder.tv.setBackground(context.getDrawable(R.drawable.sign_data_circular_bg_white));
                holder.tv_bu.setText("未签");
                holder.tv_bu.setTextColor(context.getResources().getColor(R.color.text_sub2));
                holder.tv_bu.setBackground(null);
            }else{ // 小于当前 能补签
                holder.tv.setTextColor(context.getResources().getColor(R.color.text_sub2));
                holder.tv.setBackground(context.getDrawable(R.drawable.sign_data_circular_bg_white));
                holder.tv_bu.setText("补签");
                holder.tv_bu.setTextColor(context.getResources().getColor(R.color.red));
                holder.tv_bu.setBackground(context.getDrawable(R.mipmap.icon_sign_bu));
            }
        }
        // A new listener is attached on every bind because recycled views change position. Signed
        // cells ignore taps, and any other cell sends its day value as a string.
        // onClickBottomListener must be set before the first tap, because it is called with no
        // null check.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!status.get(position)) {
                    onClickBottomListener.onItemDateClick(days.get(position) + "");
                }
            }
        });
        return convertView;
    }

    public OnClickBottomListener onClickBottomListener;

    /**
     * Returns the adapter itself so the setter can be chained after the constructor.
     */
    public AdapterDate setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return AdapterDate.this;
    }

    class ViewHolder{
        TextView tv,tv_bu;
        RelativeLayout rlItem;
        LinearLayout ll_bu;
    }
    public interface OnClickBottomListener {
        void onItemDateClick(String content);
    }
}
