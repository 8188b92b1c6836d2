/*
 * Hosts a two-page screen, a drama feed and a book page, switched by a tab bar and launched
 * through the companion start helper. onCreate inflates the layout and styles the status bar. It
 * then initialises and starts the drama SDK through DJXHolder and posts the start result on Bus as
 * a DJXStartEvent for the feed page, and finally builds the tabs. mTitles, mRes and the fragment
 * list are filled in the same order, so a tab position indexes all three.
 */
package com.dalmelor.mall.mvp.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bytedance.sdk.demo.djx.mian.MyDramaDrawFragment
import com.bytedance.sdk.demo.novel.main.MyStoryHomeFragment
import com.google.android.material.tabs.TabLayout
import com.dalmelor.mall.R
import com.dalmelor.mall.mvp.ui.dramafragment.Bus
import com.dalmelor.mall.mvp.ui.dramafragment.DJXStartEvent
import com.dalmelor.mall.utils.DJXHolder
import com.dalmelor.mall.utils.StatusBarUtil
import com.dalmelor.mall.widget.NoScrollViewPager

class DramaActivity : AppCompatActivity() {

    /**
     * Lazy, so the lookup first runs in initTabs, after setContentView has inflated the layout;
     * the !! turns a missing view id into an immediate crash.
     */
    private val pager: NoScrollViewPager by lazy { findViewById<NoScrollViewPager>(R.id.vp_pager)!! }
    private val tabLayout: TabLayout by lazy { findViewById<TabLayout>(R.id.tl_tabs)!! }

    private val mTitles = mutableListOf<String>()
    /**
     * Icon pair for each tab: first is the selected drawable and second is the unselected one.
     */
    private val mRes = mutableListOf<Pair<Int, Int>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drama)
        setStatusBar()

        // 启动短剧SDK, 结果经 Bus 交给短剧页 (MyDramaDrawFragment)
        DJXHolder.init(application)
        // it is the start success flag; message and error are only logged inside DJXHolder.
        DJXHolder.start { Bus.getInstance().sendEvent(DJXStartEvent(it)) }
        initTabs()
    }

    /**
     * With the top-level helpers as written, full-screen mode is off, so the bar is given the
     * white color resource and then switched to dark icons.
     */
    private fun setStatusBar() {
        if (isUseFullScreenMode()) {
            StatusBarUtil.transparencyBar(this)
        } else {
            StatusBarUtil.setStatusBarColor(this, getStatusBarColor())
        }
        if (isUseBlackFontWithStatusBar()) {
            StatusBarUtil.setLightStatusBar(this, true, isUseFullScreenMode())
        }
    }

    private fun initTabs() {
        val list = arrayListOf<Fragment>()

        // 创建短剧页面
        list.add(MyDramaDrawFragment())
        mTitles.add("短剧")
        mRes.add(R.drawable.ic_drama_draw_selected to R.drawable.ic_drama_draw_unselected)

        list.add(MyStoryHomeFragment())
        mRes.add(R.drawable.ic_story_home_selected to R.drawable.ic_story_home_unselected)
        mTitles.add("书城")

        pager.adapter = HomePagerAdapter(list, supportFragmentManager)
        // A limit equal to the page count, 2 here, keeps both fragments alive while the other page
        // is shown.
        pager.offscreenPageLimit = list.size

        // Registered before any tabs are added, so the first addTab below, which selects the first
        // tab of an empty TabLayout, already fires onTabSelected and swaps in that tab's selected
        // icon.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                tab.setIcon(mRes[tab.position].first)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.setIcon(mRes[tab.position].second)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.setIcon(mRes[tab.position].first)
            }

        })
        // Links tab selection and page changes in both directions and fills tabs from the adapter;
        // those tabs are then replaced with ones carrying icons, in the same order, so tab i still
        // maps to page i.
        tabLayout.setupWithViewPager(pager)

        tabLayout.removeAllTabs()
        for (i in mTitles.indices) {
            val mView: TabLayout.Tab = tabLayout.newTab()
            mView.let { mv ->
                mv.setIcon(mRes[i].second)
                mv.text = mTitles[i]
                tabLayout.addTab(mv)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing after super drops what the framework just saved, fragment state included, so a
        // recreated activity builds new fragments instead of restoring the old ones.
        outState.clear()
    }

    companion object {
        private const val TAG = "DrawDramaActivity"

        private const val LOCK_SET = -1
        private const val DRAMA_FREE = "drama_free"
        private const val DRAMA_DETAIL_FREE = "drama_detail_free"
        private const val DRAMA_TOP_ID = "drama_top_id"
        private const val HIDE_LIKE = "HIDE_LIKE"
        private const val HIDE_FAVOR = "HIDE_FAVOR"
        private const val CHANNEL_TYPE = "channel_type"
        private const val CONTENT_TYPE = "content_type"
        private const val IS_CUSTOM_DETAIL = "is_custom_detail"
        private const val HIDE_INFO = "hide_info"
        private const val HIDE_ENTER = "hide_enter"
        private const val INSERT_CUSTOM_VIEW = "insert_custom_view"

        /**
         * Packs every option into extras under the companion keys, adds FLAG_ACTIVITY_NEW_TASK and
         * launches this activity from the given one.
         */
        fun start(
            activity: Activity,
            channelType: Int,
            contentType: Int,
            isCustomDetail: Boolean,
            hideLike: Boolean,
            hideFavor: Boolean,
            hideInfo: Boolean,
            hideEnter: Boolean,
            insertCustomView: Boolean,
            dramaFree: Int,
            dramaDetailFree: Int,
            dramaTopId: Int
        ) {
            val intent = Intent(activity, DramaActivity::class.java)
            intent.putExtra(HIDE_LIKE, hideLike)
            intent.putExtra(HIDE_FAVOR, hideFavor)
            intent.putExtra(CHANNEL_TYPE, channelType)
            intent.putExtra(CONTENT_TYPE, contentType)
            intent.putExtra(IS_CUSTOM_DETAIL, isCustomDetail)
            intent.putExtra(HIDE_INFO, hideInfo)
            intent.putExtra(HIDE_ENTER, hideEnter)
            intent.putExtra(INSERT_CUSTOM_VIEW, insertCustomView)
            intent.putExtra(DRAMA_FREE, dramaFree)
            intent.putExtra(DRAMA_DETAIL_FREE, dramaDetailFree)
            intent.putExtra(DRAMA_TOP_ID, dramaTopId)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }
    }
}

private fun setStatusBar() {}

/**
 * Returns a color resource id, not a resolved color value.
 */
fun getStatusBarColor() = R.color.white

fun isUseBlackFontWithStatusBar() = true

fun isUseFullScreenMode() = false
