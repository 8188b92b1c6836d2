package com.dalmelor.mall.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmelor.mall.R;

/**
 * One full-screen page per image URL for the image viewer. A tap on the image reports to the
 * OnItemBigListener, which closes the viewer.
 */
public class ImagePreviewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    private String item_posi;
    private OnItemBigListener mBigListener;

    /**
     * item_posi is the index the viewer opened at, as the caller passed it.
     */
    public ImagePreviewAdapter(Context context, String item_posi) {
        super(R.layout.item_image_preview);
        this.context = context;
        this.item_posi = item_posi;
    }

    //定义接口
    public interface OnItemBigListener {
        void onItemBig();
    }

    //实例化接口
    public void setOnItemBigListener(OnItemBigListener listener) {
        mBigListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, String url) {
        ImageView img_preview = helper.getView(R.id.img_preview);
        Glide.with(context).load(url).into(img_preview);
        img_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBigListener != null) {
                    mBigListener.onItemBig();
                }
            }
        });
    }
}
