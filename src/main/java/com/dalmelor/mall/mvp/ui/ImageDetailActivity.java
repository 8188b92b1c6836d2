/*
 * Shows a full-screen image gallery in a horizontal RecyclerView whose PagerSnapHelper stops on
 * one image at a time. The images come from the "dynamicItems" string list extra, and the gallery
 * opens at the index given in the "item_posi" extra. Both a back press and the adapter's item
 * callback close the screen with finishAfterTransition.
 */
package com.dalmelor.mall.mvp.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.mvp.adapter.ImagePreviewAdapter;
import com.dalmelor.mall.widget.PhotoViewPager;

import java.util.ArrayList;
import java.util.List;

public class ImageDetailActivity extends AppCompatActivity implements ImagePreviewAdapter.OnItemBigListener {

    private ImagePreviewAdapter mAdapter;
    private List<String> imgs = new ArrayList<>();

    private PhotoViewPager vp_image_preview_pager;
    /**
     * Start index kept as a string: it is passed to the adapter and also parsed with parseInt, so
     * it must be a decimal number.
     */
    private String item_posi;
    private ArrayList<String> show_big_images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_detail);
        show_big_images = getIntent().getStringArrayListExtra("dynamicItems");
        item_posi = getIntent().getStringExtra("item_posi");
        initView();
    }
    private void initView() {
        RecyclerView recycler = (RecyclerView) findViewById(R.id.recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(layoutManager);
        //整页对齐滑动
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recycler);

        mAdapter = new ImagePreviewAdapter(this,item_posi);
        recycler.setAdapter(mAdapter);
        mAdapter.setOnItemBigListener(this);
        mAdapter.setNewData(show_big_images);
        // Scrolls only after setNewData so the target position exists; e.g. "2" opens the third
        // image.
        recycler.scrollToPosition(Integer.parseInt(item_posi));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishAfterTransition();
    }

    @Override
    public void onItemBig() {
        finishAfterTransition();
    }
}
