/*
 * Binds each category record to a cell (title text and icon) and turns a click into navigation
 * chosen by the record's jump string. Web links open one of two web screens with the login token.
 * Strings containing "ui" pick a native screen by their last character. Strings containing "api"
 * open a product list. Strings containing "page" open a store screen or a hosted web page built
 * from AppConfig's server address and the token. The host must register a listener through
 * setOnItemSelectListener before a "ui" code ending in 8 is clicked, because that code calls it
 * directly.
 */
package com.dalmelor.mall.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmelor.mall.R;
import com.dalmelor.mall.bean.CategoryBean;
import com.dalmelor.mall.config.AppConfig;
import com.dalmelor.mall.mvp.ui.AboutMeActivity;
import com.dalmelor.mall.mvp.ui.MoreGameActivity;
import com.dalmelor.mall.mvp.ui.MuenDetailsActivity;
import com.dalmelor.mall.mvp.ui.MuenDetailsJdActivity;
import com.dalmelor.mall.mvp.ui.ProductListActivity;
import com.dalmelor.mall.mvp.ui.WebActivity;
import com.dalmelor.mall.mvp.ui.WebViewActivity;
import com.dalmelor.mall.mvp.ui.action.HappyMoneyActivity;
import com.dalmelor.mall.mvp.ui.action.SignInActivity;
import com.dalmelor.mall.mvp.ui.action.TaskCenterActivity;
import com.dalmelor.mall.mvp.video.ContentAllianceViewPagerActivity;
import com.dalmelor.mall.utils.ButtonUtils;
import com.dalmelor.mall.utils.MD5Utils;
import com.dalmelor.mall.utils.XUtils;

public class CategoryAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {
    private int currentPosition;
    private Context context;
    private OnItemSelectListener mSelectListener;
    /**
     * Shared by the click handlers of every cell. Each click first reloads it from its own item,
     * so a query appended during an earlier click never carries over to the next one.
     */
    private String jump_str;

    public CategoryAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }
    public void setOnItemSelectListener(OnItemSelectListener listener) {
        mSelectListener = listener;
    }
    public interface OnItemSelectListener {
        void onItemSelect(int position, String title);
        void onSelfProductClick();
    }
    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        ImageView category_img = (ImageView) helper.getView(R.id.category_img);
        RelativeLayout main_content = (RelativeLayout) helper.getView(R.id.main_content);
        helper.setText(R.id.category_tv,item.getTitle());
        Glide.with(context)
                .load(item.getIconUrl())
                .into(category_img);
        main_content.setOnClickListener(new View.OnClickListener() {
            // Fields of the anonymous listener, reassigned on every click. Each bound row's
            // listener only keeps the intent it built last.
            private Intent intent_web;
            private Intent intent_product_web;
            @Override
            public void onClick(View view) {
                // Returns before any navigation when ButtonUtils.isFastDoubleClick() reports true,
                // so that tap starts no screen.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                jump_str = item.getJumpUrl();
                // A string containing "http" anywhere counts as a web link, even mid-string. This
                // branch is tested first, so it wins over every custom scheme handled below.
                if (jump_str.contains("http") || jump_str.contains("https")){
                    // Links containing this host fragment open WebActivity and all other web links
                    // open WebViewActivity. Both receive the same token, link, title and pdd_type
                    // extras.
                    if (jump_str.contains("p.pinduoduo")){
                        intent_web = new Intent(context, WebActivity.class);
                    }else {
                        intent_web= new Intent(context, WebViewActivity.class);
                    }
                    intent_web.putExtra("login_token", XUtils.getToken());
                    // For links containing this marker, the user's mobile is appended twice (as
                    // mobile and channel_user_id) along with a sign. The sign is MD5 applied twice
                    // to mobile + the channel literal + mobile + the key literal. toUpperCase
                    // binds only to the key literal, not to the whole concatenation. Parameters
                    // are joined with "&", so the link is expected to already carry a query
                    // string.
                    if (jump_str.contains("shangjb")) {
                        String jbSign = MD5Utils.md5(MD5Utils.md5(
                                XUtils.getMobie() + "YOUR_SHANGJB_CHANNEL_ID" + XUtils.getMobie() + "YOUR_SHANGJB_APP_KEY".toUpperCase()));
                        jump_str = jump_str + "&mobile=" + XUtils.getMobie() + "&channel_user_id=" + XUtils.getMobie() + "&sign=" + jbSign;
                        intent_web.putExtra("img_url", jump_str);
                    }else {
                        intent_web.putExtra("img_url", jump_str);
                    }
                    intent_web.putExtra("title_name",item.getTitle());
                    // Set to "1" on every web link from this adapter, whichever of the two screens
                    // opens.
                    intent_web.putExtra("pdd_type","1");
                    context.startActivity(intent_web);
                }else {
                    // Order matters here: a link containing "ui" is handled as a "ui" code unless
                    // it is an "api://" or "page://" link.
                    if (jump_str.contains("ui") && !jump_str.startsWith("api://") && !jump_str.startsWith("page://")){
                        String sub_str = jump_str.substring(jump_str.length() - 1, jump_str.length());
                        if (sub_str.equals("1")){//签到
                            Intent intent = new Intent(context, SignInActivity.class);
                            context.startActivity(intent);
                        }else if (sub_str.equals("2")){//我的任务
                            Intent intent = new Intent(context, TaskCenterActivity.class);
                            context.startActivity(intent);
                        }else if (sub_str.equals("3")){
                            Intent intent = new Intent(context, AboutMeActivity.class);
                            context.startActivity(intent);
                        }else if (sub_str.equals("4")){
                            Intent intent = new Intent(context, AboutMeActivity.class);
                            context.startActivity(intent);
                        }else if (sub_str.equals("5")){
                            Intent intent = new Intent(context, HappyMoneyActivity.class);
                            context.startActivity(intent);
                        }else if (sub_str.equals("6")){
                            Intent intent = new Intent(context, ContentAllianceViewPagerActivity.class);
                            context.startActivity(intent);
                        }else if (sub_str.equals("7")){
                            //更多应用
                            Intent intent = new Intent(context, MoreGameActivity.class);
                            context.startActivity(intent);
                        }else if (sub_str.equals("8")){
                            //自营爆款
                            mSelectListener.onSelfProductClick();
                        }
                        return;
                    }else if (jump_str.contains("api")){
                        intent_product_web = new Intent(context, ProductListActivity.class);
                        intent_product_web.putExtra("list_url",jump_str.replace("api://","") );
                        intent_product_web.putExtra("title_name",item.getTitle());
                        context.startActivity(intent_product_web);
                        return;
                    }else if (jump_str.contains("page")){
                        // Both store substrings are tested on the whole string, prefix included.
                        // Each opens its own store screen with a fixed title. Only when neither
                        // matches is a hosted web page built.
                        if (jump_str.contains("ali")){
                            Intent intent = new Intent(context, MuenDetailsActivity.class);
                            intent.putExtra("title_name", "淘宝");
                            context.startActivity(intent);
                        }else if (jump_str.contains("jd")){
                            Intent intent = new Intent(context, MuenDetailsJdActivity.class);
                            intent.putExtra("title_name", "京东");
                            context.startActivity(intent);
                        } else {
                            String jump_url = jump_str.replace("page://","");
                            Intent intent_page = new Intent(context, WebViewActivity.class);
                            intent_page.putExtra("title_name",item.getTitle());
                            intent_page.putExtra("open_type", "1");
                            intent_page.putExtra("need_finish", true);
                            if (!TextUtils.isEmpty(jump_url)) {
                                if (jump_url.equals("planttrees")) {
                                    intent_page.putExtra("can_back", "1");//页面是否能返回
                                }
                            }
                            // Puts the token after the fragment marker. For "planttrees" the link
                            // is the server address + "/#/planttrees/?token=" + the token.
                            intent_page.putExtra("img_url", AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW +"/#/"+jump_url+"/?token="+XUtils.getToken());
                            // Only the "qas" path opens without pdd_type; every other path gets
                            // "1".
                            if (!jump_url.equals("qas")){
                                intent_page.putExtra("pdd_type","1");
                            }
                            context.startActivity(intent_page);
                        }


                    }
                }
            }
        });
    }

}
