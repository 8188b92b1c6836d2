/*
 * Binds withdrawal option rows. Type "0" draws its amount from zfbGold and every other type from
 * wxGold. When isDouble is not "0", the amount is shown doubled, with the undoubled amount struck
 * through beside a badge. The choose flag selects a red or white background, and the withdType and
 * status codes pick fixed Chinese labels. A tap reports the row's current position and its
 * isDouble value to the registered listener.
 */
package com.dalmelor.mall.mvp.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmelor.mall.R;
import com.dalmelor.mall.bean.WithItemBean;

public class WithDrawalAdapter extends BaseQuickAdapter<WithItemBean, BaseViewHolder> {

    private Context context;
    private OnItemSelectListener mSelectListener;


    public WithDrawalAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    public void setOnItemSelectListener(OnItemSelectListener mSelectListener) {
        this.mSelectListener = mSelectListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, WithItemBean item) {

        TextView mTvStatus = helper.getView(R.id.tv_status);
        TextView mTVGold = helper.getView(R.id.tv_gold);
        TextView mTvShow = helper.getView(R.id.tv_show);
        RelativeLayout mRlChoose = helper.getView(R.id.rl_choose);
        ImageView mIvDouble = helper.getView(R.id.img_double);
        TextView mTvGoldSale = helper.getView(R.id.tv_gold_sale);
        // The strike-through bit is OR-ed into the existing paint flags so the other flags stay as
        // they are. It is set on every bind, even for rows where the view ends up hidden.
        mTvGoldSale.getPaint().setFlags(mTvGoldSale.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // getType and getIsDouble are called with equals directly, so the bean must never return
        // null for them.
        if (item.getType().equals("0")) {
            // An empty amount leaves tv_gold untouched, so a recycled row keeps the text of the
            // item bound before it.
            if (!TextUtils.isEmpty(item.getZfbGold())) {

                if (item.getIsDouble().equals("0")) {
                    mTVGold.setText(item.getZfbGold());
                } else {
                    // The doubled value is a double turned into text, so "5" shows as "10.0". A
                    // non-numeric amount throws NumberFormatException out of convert.
                    mTVGold.setText(2 * Double.parseDouble(item.getZfbGold()) + "");
                }
            }
        } else {
            if (!TextUtils.isEmpty(item.getWxGold())) {
                if (item.getIsDouble().equals("0")) {
                    mTVGold.setText(item.getWxGold());
                } else {
                    mTVGold.setText(2 * Double.parseDouble(item.getWxGold()) + "");
                }
            }
        }

        // The badge and the struck-through original amount only appear together, for doubled
        // items.
        if (item.getIsDouble().equals("0")) {
            mIvDouble.setVisibility(View.GONE);
            mTvGoldSale.setVisibility(View.GONE);
        } else {
            mIvDouble.setVisibility(View.VISIBLE);
            mTvGoldSale.setVisibility(View.VISIBLE);
            if (item.getType().equals("0")) {
                if (!TextUtils.isEmpty(item.getZfbGold())) {
                    mTvGoldSale.setText(item.getZfbGold());
                }

            } else {
                if (!TextUtils.isEmpty(item.getWxGold())) {
                    mTvGoldSale.setText(item.getWxGold());

                }
            }

        }

        // "0" gets the red background and every other value gets the white one.
        if (item.getChoose().equals("0")) {
            mRlChoose.setBackground(context.getResources().getDrawable(R.drawable.bg_with_red_08));

        } else {
            mRlChoose.setBackground(context.getResources().getDrawable(R.drawable.bg_with_white_08));
        }

        // Codes "1" to "6" have labels; any other code leaves tv_show with whatever text it had
        // before.
        if (!TextUtils.isEmpty(item.getWithdType())) {
            switch (item.getWithdType()) {
                case "1":
                    mTvShow.setText("每天可提");
                    break;
                case "2":
                    mTvShow.setText("连续签到3天");
                    break;
                case "3":
                    mTvShow.setText("连续签到7天");
                    break;
                case "4":
                    mTvShow.setText("连续签到15天");
                    break;
                case "5":
                    mTvShow.setText("连续签到20天");
                    break;
                case "6":
                    mTvShow.setText("连续签到25天");
                    break;
            }

        }

        if (!TextUtils.isEmpty(item.getStatus())) {

            // Status "3" shows the item's day text instead of a fixed label; unknown codes leave
            // tv_status unchanged.
            switch (item.getStatus()) {
                case "1":
                    mTvStatus.setText("已使用");
                    break;
                case "2":
                    mTvStatus.setText("已达标");
                    break;
                case "3":
                    mTvStatus.setText(item.getDay());
                    break;
            }
        }

        mRlChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read when the tap happens rather than at bind time, so it
                // reflects the row's current place in the layout. The listener must be set before
                // any tap.
                mSelectListener.onItemSelect(helper.getLayoutPosition(), item.getIsDouble());
            }
        });

    }

    public interface OnItemSelectListener {
        void onItemSelect(int position, String isDouble);
    }
}
