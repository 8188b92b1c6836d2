/*
 * Renders a row of selectable platform tabs. Each Platform shows its title, an optional badge
 * count, and a highlight (indicator visible, orange title) when its tag is "1". Tapping a row
 * reports its current layout position to the listener. The adapter never changes tags itself, so
 * the host must update the data and refresh the list for the highlight to move.
 */
package com.dalmelor.mall.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmelor.mall.R;
import com.dalmelor.mall.bean.Platform;

public class EarningMuenAdapter extends BaseQuickAdapter<Platform, BaseViewHolder> {
    private Context context;
    private int currentPosition;
    private OnItemSelectListener mSelectListener;
    private TextView product_ticket;

    public interface OnItemSelectListener {

        void onItemSelect(int position);
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.mSelectListener = listener;
    }

    public EarningMuenAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Platform platform) {
        LinearLayout llChoose=helper.getView(R.id.ll_choose);
        RelativeLayout mainContent=helper.getView(R.id.main_content);
        TextView tvRed=helper.getView(R.id.tv_red);
        TextView tvTitle=helper.getView(R.id.title);

        // The badge hides for null, empty or "0", so a zero count never appears; any other string
        // is shown as-is.
        if (TextUtils.isEmpty(platform.getRed()) || platform.getRed().equals("0")) {
            tvRed.setVisibility(View.GONE);
        }else {
            tvRed.setVisibility(View.VISIBLE);
            tvRed.setText(platform.getRed());
        }
        tvTitle.setText(platform.getTitle());
        // Both branches set the indicator's visibility and the title colour, so a recycled row
        // never keeps a stale highlight.
        if (platform.getTag().equals("1")) {
            llChoose.setVisibility(View.VISIBLE);
            tvTitle.setTextColor(context.getResources().getColor(R.color.color_FF6900));
        }else {
            llChoose.setVisibility(View.GONE);
            tvTitle.setTextColor(context.getResources().getColor(R.color.color_222222));
        }

        mainContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, which keeps it correct if rows have
                // shifted since binding.
                mSelectListener.onItemSelect(helper.getLayoutPosition());
            }
        });

    }

}
