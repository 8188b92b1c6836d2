/*
 * Shows a product type's header image and goods list from data the caller passes in as JSON, with
 * no network call of its own. onCreate parses the extra once, fills the title and image, then
 * hands the goods list to SelfGoodsAdapter.
 */
package com.dalmelor.mall.mvp.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.dalmelor.mall.R;
import com.dalmelor.mall.bean.SelfProductBean;
import com.dalmelor.mall.mvp.adapter.SelfGoodsAdapter;

/**
 * 自营爆款: 首页把它已取到的自营商品 (SelfProductBean 的 JSON, extra "selfProductBean") 交过来,
 * 这里显示自营头图和商品列表; 点商品由 SelfGoodsAdapter 打开商品详情网页.
 */
public class SelfProductActivity extends AppCompatActivity {

    private SelfProductBean selfProductBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_product);

        // The extra must hold SelfProductBean JSON, since every line below reads selfProductBean
        // without a null check.
        selfProductBean = new Gson().fromJson(getIntent().getStringExtra("selfProductBean"), SelfProductBean.class);

        LinearLayout ll_back = findViewById(R.id.ll_back);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageView img_self = findViewById(R.id.img_self);
        RecyclerView recyclerview_goods = findViewById(R.id.recyclerview_goods);

        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 标题用首页自营栏目的名称
        if (!TextUtils.isEmpty(selfProductBean.getGoo_product_type())) {
            // The title falls back to the fixed text when the type name is null or empty.
            tv_title.setText(selfProductBean.getGoo_product_type());
        } else {
            tv_title.setText("自营爆款");
        }
        // The image view is hidden rather than left blank when no image URL came with the data.
        if (!TextUtils.isEmpty(selfProductBean.getSelfImg())) {
            img_self.setVisibility(View.VISIBLE);
            Glide.with(this).load(selfProductBean.getSelfImg()).into(img_self);
        } else {
            img_self.setVisibility(View.GONE);
        }

        // The layout manager is set before the adapter, so the list can lay out as soon as data
        // arrives.
        recyclerview_goods.setLayoutManager(new LinearLayoutManager(this));
        SelfGoodsAdapter goodsAdapter = new SelfGoodsAdapter(R.layout.item_details_goods, this);
        recyclerview_goods.setAdapter(goodsAdapter);
        // Sets the goods once; this screen has no refresh or paging, so the list never changes
        // afterwards.
        goodsAdapter.setNewData(selfProductBean.getSelfBeans());
    }
}
