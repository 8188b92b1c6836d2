/*
 * Shows a vertical list of notifications inside a popup that closes through an image button. The
 * constructor keeps the context and the list. onCreate inflates the layout and sets up the
 * RecyclerView with a vertical LinearLayoutManager. It then creates a NoticesAdapter bound to
 * item_notices and hands it the list. Because the list reaches the adapter only in onCreate, it
 * has to be supplied at construction time.
 */
package com.dalmelor.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.bean.AppNotification;
import com.dalmelor.mall.mvp.adapter.NoticesAdapter;

import java.util.List;

/**
 * 公告dialog
 */

public class GongGaoDialog extends Dialog {
    private TextView tv_look;
    private NoticesAdapter noticesAdapter;
    private RecyclerView recyclerview_gong;
    private ImageView img_close;
    private Context mContext;
    private List<AppNotification> mNotifications;

    public GongGaoDialog(Context context, List<AppNotification> mNotifications) {
        super(context,R.style.CustomDialog);
        this.mContext=context;
        this.mNotifications = mNotifications;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gong_gao);
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    @Override
    public void show() {
        super.show();
    }

    private void initView() {
        recyclerview_gong=(RecyclerView) findViewById(R.id.recyclerview_gong);
        img_close=(ImageView) findViewById(R.id.img_close);

        // The context stored by the constructor is given to both the layout manager and the
        // adapter.
        recyclerview_gong.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        noticesAdapter=new NoticesAdapter(R.layout.item_notices,mContext);
        recyclerview_gong.setAdapter(noticesAdapter);
        // The list is handed over as received, with no null or empty check here.
        noticesAdapter.setNewData(mNotifications);

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    private void initEvent() {

    }

    public interface  OnClickDataListener{
        void onDataClick();
    }
    public OnClickDataListener onClickDataListener;
    /**
     * Stores the listener and returns this, so the call can be chained onto the constructor.
     */
    public GongGaoDialog setOnClickDataListener(OnClickDataListener onClickBottomListener){
        this.onClickDataListener=onClickBottomListener;
        return this;
    }
}
