/*
 * The card list given to the constructor is held until onCreate inflates the layout. initView then
 * builds the grid, binds the list to a FillCardAdapter and wires the close image. No callback
 * reaches the caller, so the dialog reports nothing back about how it ended.
 */
package com.dalmelor.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.bean.FillCheckCardBean;
import com.dalmelor.mall.mvp.adapter.FillCardAdapter;

import java.util.List;

/**
 * 我的补签卡. Lists the user's fill cards three to a row; img_close is the only way out.
 */
public class FillCheckCardDialog extends Dialog {

    private RecyclerView recyclerview_card;
    private ImageView img_close;
    private FillCardAdapter fillCardAdapter;
    private Context mContext;
    /**
     * Read only once, when initView binds it to the adapter.
     */
    private List<FillCheckCardBean> cardBeans;

    public FillCheckCardDialog(Context context, List<FillCheckCardBean> cardBeans) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.cardBeans = cardBeans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fill_check_card);
        // Outside taps are ignored, but back-key handling is not overridden, so the default Dialog
        // back behaviour still applies.
        setCanceledOnTouchOutside(false);
        // Must follow setContentView, because findViewById in initView needs the inflated layout.
        initView();
    }

    @Override
    public void show() {
        super.show();
    }

    private void initView() {
        recyclerview_card = (RecyclerView) findViewById(R.id.recyclerview_card);
        img_close = (ImageView) findViewById(R.id.img_close);

        // For example, seven cards fill two full rows of three and put one card on a third row.
        recyclerview_card.setLayoutManager(new GridLayoutManager(mContext, 3));
        fillCardAdapter = new FillCardAdapter(R.layout.item_fill_card, mContext);
        recyclerview_card.setAdapter(fillCardAdapter);
        // Bound once, because onCreate runs once per dialog instance.
        fillCardAdapter.setNewData(cardBeans);

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
