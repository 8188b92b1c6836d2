/*
 * Shows the ad's dislike reasons as a plain list of names and reports the tapped FilterWord back.
 * The reasons are read from DislikeInfo once, in the constructor. onCreate builds a name list in
 * the same order, so a list position indexes both.
 */
package com.dalmelor.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.dalmelor.mall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义广告不感兴趣dialog, handed to the ad through setDislikeDialog. Lists the ad's dislike
 * reasons; a tap on one reports it to the listener and closes the dialog, tv_cancel just closes.
 */
public class DislikeDialog extends Dialog {

    private ListView lv_dislike;
    private TextView tv_cancel;
    private List<FilterWord> filterWords;

    private OnDislikeItemClick onDislikeItemClick;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context, R.style.CustomDialog);
        // Kept as the list returned and read again in onCreate, which iterates it without a null
        // check.
        this.filterWords = dislikeInfo.getFilterWords();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_dislike);
        initView();
    }

    private void initView() {
        lv_dislike = findViewById(R.id.lv_dislike);
        tv_cancel = findViewById(R.id.tv_cancel);

        List<String> names = new ArrayList<>();
        for (FilterWord word : filterWords) {
            names.add(word.getName());
        }
        // This ArrayAdapter constructor needs item_dislike to be a layout whose root is a
        // TextView.
        lv_dislike.setAdapter(new ArrayAdapter<>(getContext(), R.layout.item_dislike, names));
        lv_dislike.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onDislikeItemClick != null) {
                    // Position 2 maps to the third FilterWord because names was filled in
                    // filterWords order.
                    onDislikeItemClick.onItemClick(filterWords.get(position));
                }
                // Closes even with no listener, after the callback returns.
                dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Read at tap time, so it may be set before or after show.
     */
    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        this.onDislikeItemClick = onDislikeItemClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }
}
