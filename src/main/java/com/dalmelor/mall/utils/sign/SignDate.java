/*
 * Compound view that shows the current month as a sign-in calendar. It inflates layout_signdate
 * and writes the year and month into tvYear. It fills a seven-column weekday header through
 * AdapterWeek with today marked, and attaches an AdapterDate to the date grid. Every constructor
 * runs init, so the view is fully set up once built.
 */
package com.dalmelor.mall.utils.sign;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmelor.mall.R;

import java.util.ArrayList;
import java.util.Calendar;

public class SignDate extends LinearLayout {
    private TextView tvYear;
    private RecyclerView gvWeek;
    private InnerGridView gvDate;
    private AdapterDate adapterDate;

    private String mWeek;
    //存放数据
    private ArrayList<String> list = new ArrayList<String>() {
        {
            add("日");
            add("一");
            add("二");
            add("三");
            add("四");
            add("五");
            add("六");
        }
    };
    private GridLayoutManager centerLayoutManager;

    public SignDate(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SignDate(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SignDate(Context context) {
        super(context);
        init();
    }

    private void init() {
        View view = View.inflate(getContext(), R.layout.layout_signdate, this);
        tvYear = (TextView) view.findViewById(R.id.tvYear);
        gvWeek = (RecyclerView) view.findViewById(R.id.gvWeek);
        gvDate = (InnerGridView) view.findViewById(R.id.gvDate);
        //设置顶部年月的显示
        tvYear.setText(DateUtil.getCurrentYearAndMonth());

        // Seven columns, one for each label in list.
        centerLayoutManager = new GridLayoutManager(getContext(),7);

        gvWeek.setLayoutManager(centerLayoutManager);

        //获取今天是周几
        Calendar cal = Calendar.getInstance();
        // The "1" to "7" DAY_OF_WEEK string is the value AdapterWeek maps to a header label.
        mWeek = String.valueOf(cal.get(Calendar.DAY_OF_WEEK));
        AdapterWeek adapterWeek = new AdapterWeek(R.layout.item_week ,getContext(),mWeek);
        gvWeek.setAdapter(adapterWeek);
        adapterWeek.setNewData(list);
        adapterWeek.notifyDataSetChanged();

        //适配器
        adapterDate = new AdapterDate(getContext());
        gvDate.setAdapter(adapterDate);
    }
}
