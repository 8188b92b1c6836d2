package com.dalmelor.mall.mvp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmelor.mall.R;
import com.dalmelor.mall.bean.MallBean;
import com.dalmelor.mall.widget.GlideRoundTransform;

import java.util.List;

/**
 * Binds one mall: logo, name, sales, the three shop scores and the pictures of its first three
 * goods. A mall with fewer goods leaves the spare pictures empty.
 */
public class MallsAdapter extends BaseQuickAdapter<MallBean.ListBean, BaseViewHolder> {

    public MallsAdapter() {
        super(R.layout.item_mall);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallBean.ListBean item) {
        ImageView img_logo = helper.getView(R.id.img_logo);
        helper.setText(R.id.tv_mall_name, item.getMallName());
        helper.setText(R.id.tv_sales, "已售" + item.getSalesTip());
        helper.setText(R.id.tv_score, "描述 " + item.getDescTxt() + "  服务 " + item.getServTxt() + "  物流 " + item.getLgstTxt());
        Glide.with(mContext).load(item.getImgUrl()).transform(new GlideRoundTransform(mContext, 5)).into(img_logo);

        ImageView[] goodsImgs = new ImageView[]{helper.getView(R.id.img_goods_one), helper.getView(R.id.img_goods_two), helper.getView(R.id.img_goods_three)};
        List<MallBean.ListBean.GoodsDetailVoListBean> goods = item.getGoodsDetailVoList();
        for (int i = 0; i < goodsImgs.length; i++) {
            if (goods != null && i < goods.size()) {
                Glide.with(mContext).load(goods.get(i).getGoodsThumbnailUrl()).transform(new GlideRoundTransform(mContext, 5)).into(goodsImgs[i]);
            } else {
                // A recycled row must not keep another mall's picture.
                Glide.with(mContext).clear(goodsImgs[i]);
            }
        }
    }
}
