/*
 * Renders one coin-ledger entry per row and opens a spending-detail screen on tap. convert first
 * picks a layout from jbFrom, then from type. That choice sets which of the order number, second
 * label, cash and status views are visible. It also decides whether the amount shows as income
 * with "+" or as spending with "-". Later steps override the cash view's visibility from the cash
 * field and set the status text and the anomaly row. Only rows of type "2" whose jbTo is neither
 * "5" nor "6" start SpendDetailsActivity with the row id.
 */
package com.dalmelor.mall.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmelor.mall.R;
import com.dalmelor.mall.bean.EarningBean;
import com.dalmelor.mall.mvp.ui.SpendDetailsActivity;

public class EarningOrderAdapter extends BaseQuickAdapter<EarningBean.EarningItem, BaseViewHolder> {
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

    public EarningOrderAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EarningBean.EarningItem item) {

        TextView tvNum = helper.getView(R.id.tv_num);
        TextView tvOne = helper.getView(R.id.tv_one);
        TextView tvTwo = helper.getView(R.id.tv_two);
        TextView tvMoney = helper.getView(R.id.tv_money);
        TextView tvStatus = helper.getView(R.id.tv_status);
        RelativeLayout mainContent = helper.getView(R.id.main_content);
        LinearLayout llOne = helper.getView(R.id.ll_one);
        // jbFrom "16" is tested first and wins over any type. Its label is the item's remark, and
        // it shows income like the types below.
        if (!TextUtils.isEmpty(item.getJbFrom()) && item.getJbFrom().equals("16")) {
            tvNum.setVisibility(View.VISIBLE);
            tvTwo.setVisibility(View.VISIBLE);
            tvMoney.setVisibility(View.GONE);
            tvStatus.setVisibility(View.VISIBLE);
            tvOne.setText(item.getRemark());
            helper.setText(R.id.tv_unit, "+" + item.getIncomeAmout() + "金币");
        }else if (item.getType().equals("1")) {
            tvNum.setVisibility(View.VISIBLE);
            tvTwo.setVisibility(View.VISIBLE);
            tvMoney.setVisibility(View.GONE);
            tvStatus.setVisibility(View.VISIBLE);
            tvOne.setText(context.getResources().getString(R.string.order_item));
            helper.setText(R.id.tv_unit, "+" + item.getIncomeAmout() + "金币");
        }else if (item.getType().equals("5")) {
            tvOne.setText(context.getResources().getString(R.string.task_end_time));
            tvNum.setVisibility(View.GONE);
            tvTwo.setVisibility(View.GONE);
            tvMoney.setVisibility(View.VISIBLE);
            tvStatus.setVisibility(View.GONE);
            helper.setText(R.id.tv_unit, "+" + item.getIncomeAmout() + "金币");
        }else if (item.getType().equals("3")) {
            tvOne.setText(context.getResources().getString(R.string.order_item));
            tvNum.setVisibility(View.VISIBLE);
            tvTwo.setVisibility(View.VISIBLE);
            tvMoney.setVisibility(View.VISIBLE);
            tvStatus.setVisibility(View.GONE);
            helper.setText(R.id.tv_unit, "+" + item.getIncomeAmout() + "金币");
        } else if (item.getType().equals("6")) {
            tvOne.setText(context.getResources().getString(R.string.order_item));
            tvNum.setVisibility(View.VISIBLE);
            tvTwo.setVisibility(View.VISIBLE);
            tvMoney.setVisibility(View.VISIBLE);
            tvStatus.setVisibility(View.GONE);
            helper.setText(R.id.tv_unit, "+" + item.getIncomeAmout() + "金币");
        }else {
            tvNum.setVisibility(View.GONE);
            tvTwo.setVisibility(View.GONE);
            tvMoney.setVisibility(View.VISIBLE);
            tvStatus.setVisibility(View.GONE);

            // The label is cleared first, so an empty or unknown jbTo shows no text instead of a
            // recycled row's label.
            tvOne.setText("");
            if (!TextUtils.isEmpty(item.getJbTo())) {
                if (item.getJbTo().equals("1")) {
                    tvOne.setText("金币提现 - " + item.getRemark());
                } else if (item.getJbTo().equals("3")) {
                    tvOne.setText("兑换尊享会员 - " + item.getRemark());
                } else if (item.getJbTo().equals("4")) {
                    tvOne.setText(item.getRemark());
                } else if (item.getJbTo().equals("5")) {
                    tvOne.setText("金币抵扣");
                    tvNum.setVisibility(View.VISIBLE);
                    tvNum.setText(item.getOrderSn());
                } else if (item.getJbTo().equals("6")) {
                    tvOne.setText("金币购买补签卡");
                    tvNum.setVisibility(View.GONE);
                }
            }
            helper.setText(R.id.tv_unit, "-" + item.getChangeAmout() + "金币");
        }

        // The order number text is set for every row; the branches above only decide whether it is
        // visible.
        tvNum.setText(item.getOrderSn());
        helper.setText(R.id.tv_time, item.getCreateTime());

        // Runs after the branches and overrides their choice for tvMoney. Non-empty cash always
        // shows it, so a type "1" row with cash still displays the amount.
        if (TextUtils.isEmpty(item.getCash())) {
            tvMoney.setVisibility(View.GONE);
            tvMoney.setText("");
        } else {
            tvMoney.setVisibility(View.VISIBLE);
            tvMoney.setText("" + item.getCash());
        }
        // Status "0", "1" and "2" map to cancelled, not issued and issued labels. Empty or other
        // values leave the text unchanged, and it is seen only where a branch made the status view
        // visible.
        if (!TextUtils.isEmpty(item.getIncomeStatus())) {
            if (item.getIncomeStatus().equals("0")) {
                tvStatus.setText("已取消");
            } else if (item.getIncomeStatus().equals("1")) {
                tvStatus.setText("未发放");
            } else if (item.getIncomeStatus().equals("2")) {
                tvStatus.setText("已发放");
            }
        }



        // The anomaly row is shown exactly when the alipayAnomaly field is non-empty.
        if (!TextUtils.isEmpty(item.getAlipayAnomaly())){
            llOne.setVisibility(View.VISIBLE);
        } else { llOne.setVisibility(View.GONE);}

        mainContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only spending rows of type "2" open details. Rows with jbTo "5" (deduction) and
                // "6" (makeup-card purchase) return early and do nothing.
                if (item.getType().equals("2")) {
                    if ("5".equals(item.getJbTo())||"6".equals(item.getJbTo())) {
                        return;
                    }
                    Intent intent = new Intent(context, SpendDetailsActivity.class);
                    // The detail screen receives the row id under the "spend_id" extra key.
                    intent.putExtra("spend_id", item.getId());
                    context.startActivity(intent);
                }

            }
        });


    }
}
