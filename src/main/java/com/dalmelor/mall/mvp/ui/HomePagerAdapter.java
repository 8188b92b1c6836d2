/*
 * Adds no behaviour of its own; the constructor only forwards the fragment list and the manager to
 * PagerAdapter, which takes the manager first.
 */
package com.dalmelor.mall.mvp.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dalmelor.mall.mvp.video.PagerAdapter;

import java.util.List;

/**
 * DramaActivity的页面适配器: 与视频页的PagerAdapter相同, 参数顺序为(页面列表, FragmentManager)
 */
public class HomePagerAdapter extends PagerAdapter {

    public HomePagerAdapter(List<Fragment> fragmentList, FragmentManager fm) {
        super(fm, fragmentList);
    }
}
