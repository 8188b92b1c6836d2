// Stand-in for Android-PickerView's TimePickerView: a bottom dialog of NumberPickers that hands the chosen Date to the listener.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * 年、月、日、时、分、秒六列，setType 决定显示哪几列。可选范围由 setRangDate 限定，
 * 每列的上下限随高位列变化（如 2 月只到 28/29 日）。点“确定”把选中时间交给 OnTimeSelectListener。
 */
public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder mBuilder;
    private final Dialog mDialog;
    private final NumberPicker[] mPickers = new NumberPicker[6];
    private final Calendar mStart;
    private final Calendar mEnd;
    private Calendar mCurrent;

    private TimePickerView(Builder builder) {
        mBuilder = builder;
        Context context = builder.context;
        if (builder.startDate != null) {
            mStart = builder.startDate;
        } else {
            mStart = Calendar.getInstance();
            mStart.set(1900, 0, 1, 0, 0, 0);
        }
        if (builder.endDate != null) {
            mEnd = builder.endDate;
        } else {
            mEnd = Calendar.getInstance();
            mEnd.set(2100, 11, 31, 23, 59, 59);
        }
        mCurrent = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        // 顶栏：取消、确定
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = buttonView(context, builder.cancelText, builder.cancelColor);
        cancel.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        TextView submit = buttonView(context, builder.submitText, builder.submitColor);
        submit.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (mBuilder.listener != null) {
                    // The view argument is always null here, whereas the library passes the view
                    // given to show(View), an overload this stub lacks.
                    mBuilder.listener.onTimeSelect(mCurrent.getTime(), null);
                }
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);

        // 各列
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            if (!builder.type[i]) {
                continue;
            }
            final int index = i;
            // NumberPicker wraps around by default once a column has enough values, so these
            // columns behave as cyclic, whereas the library's wheels wrap only when set cyclic.
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // Text color and size reach the wheels only on Android 10 and up, where NumberPicker
            // gained these setters, so older devices keep the system look, whereas the library
            // applies both on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                picker.setTextColor(builder.textColorCenter);
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        builder.contentSize, context.getResources().getDisplayMetrics()));
            }
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    select(index, FIELDS[index] == Calendar.MONTH ? newVal - 1 : newVal);
                }
            });
            mPickers[i] = picker;
            wheels.addView(picker);
            if (builder.labels[i] != null && builder.labels[i].length() > 0) {
                TextView label = new TextView(context);
                label.setText(builder.labels[i]);
                label.setTextColor(builder.textColorCenter);
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentSize);
                wheels.addView(label);
            }
        }
        root.addView(wheels);

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        // The dialog simply appears at the bottom, full width, without the library's slide-in
        // animation.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        select(0, mCurrent.get(Calendar.YEAR));
    }

    private static TextView buttonView(Context context, String text, int color) {
        TextView view = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return view;
    }

    /**
     * 第 index 列选了 value（月份从 0 起），从高位到低位重算每列的上下限并把值夹在范围内，再刷新各列。
     */
    private void select(int index, int value) {
        int[] values = new int[6];
        for (int i = 0; i < 6; i++) {
            values[i] = mCurrent.get(FIELDS[i]);
        }
        values[index] = value;

        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], 0, 1, 0, 0, 0);
        boolean atStart = true;
        boolean atEnd = true;
        int[] min = new int[6];
        int[] max = new int[6];
        for (int i = 0; i < 6; i++) {
            int field = FIELDS[i];
            min[i] = atStart ? mStart.get(field) : c.getActualMinimum(field);
            max[i] = atEnd ? mEnd.get(field) : c.getActualMaximum(field);
            values[i] = Math.max(min[i], Math.min(max[i], values[i]));
            c.set(field, values[i]);
            atStart = atStart && values[i] == mStart.get(field);
            atEnd = atEnd && values[i] == mEnd.get(field);
        }
        mCurrent = c;

        for (int i = 0; i < 6; i++) {
            NumberPicker picker = mPickers[i];
            if (picker == null) {
                continue;
            }
            int shift = FIELDS[i] == Calendar.MONTH ? 1 : 0;
            picker.setMinValue(0);
            picker.setMaxValue(max[i] + shift);
            picker.setMinValue(min[i] + shift);
            picker.setValue(values[i] + shift);
        }
    }

    public void show() {
        mDialog.show();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        private int textColorCenter = 0xFF2A2A2A;
        private int contentSize = 18;
        private int cancelColor = 0xFF057DFF;
        private int submitColor = 0xFF057DFF;
        private String cancelText = "取消";
        private String submitText = "确定";
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** 六个布尔值依次对应年、月、日、时、分、秒是否显示 */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** 标签总是显示在每列旁边，此设置不起作用 */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        /** 系统 NumberPicker 不能改分割线颜色，此设置不起作用 */
        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        /** 系统 NumberPicker 只有一种文字颜色，此设置不起作用 */
        public Builder setTextColorOut(int textColorOut) {
            return this;
        }

        /** 文字大小，单位 sp */
        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        /** 初始选中的时间，不设则为当前时间 */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /** 系统 NumberPicker 行距固定，此设置不起作用 */
        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            return this;
        }

        /** 系统 NumberPicker 文字居中，此设置不起作用 */
        public Builder setTextXOffset(int year, int month, int day, int hours, int mins, int seconds) {
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** 总以对话框显示，不挂到 decorView 上 */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
