/*
 * Binds category records for a top strip and routes clicks in the same order as the sibling
 * category adapter, with fewer cases. Every web link opens WebViewActivity with just the link and
 * title, without the token or pdd_type extras. "ui" codes cover last characters 1 to 5. Every
 * "page" string becomes a hosted web page. The jump string lives in a field shared by all cells
 * and is reloaded from the clicked item on each click.
 */
package com.dalmelor.mall.mvp.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.dalmelor.mall.mvp.ui.ProductListActivity;
import com.dalmelor.mall.mvp.ui.WebViewActivity;
import com.dalmelor.mall.mvp.ui.action.HappyMoneyActivity;
import com.dalmelor.mall.mvp.ui.action.SignInActivity;
import com.dalmelor.mall.mvp.ui.action.TaskCenterActivity;
import com.dalmelor.mall.utils.ButtonUtils;
import com.dalmelor.mall.utils.MD5Utils;
import com.dalmelor.mall.utils.XUtils;

public class CategoryTopAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {
    private int currentPosition;
    private Context context;
    private OnItemSelectListener mSelectListener;
    /**
     * Written at the start of every click from that cell's item, so a value extended with query
     * parameters lasts only for that click.
     */
    private String jump_str;

    public CategoryTopAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }
    public void setOnItemSelectListener(OnItemSelectListener listener) {
        mSelectListener = listener;
    }
    public interface OnItemSelectListener {
        void onItemSelect(int position, String title);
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
            // Reassigned on each api click; it keeps only the last intent this row's listener
            // built.
            private Intent intent_product_web;

            @Override
            public void onClick(View view) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                jump_str = item.getJumpUrl();
                if (jump_str.contains("http") || jump_str.contains("https")){
                    Intent intent = new Intent(context, WebViewActivity.class);
                    // Appends mobile, channel_user_id (also the mobile) and a sign with "&", so
                    // the link is expected to already carry a query string. The sign is MD5
                    // applied twice to mobile + the channel literal + mobile + the uppercased key
                    // literal.
                    if (jump_str.contains("shangjb")) {
                        String jbSign = MD5Utils.md5(MD5Utils.md5(
                                XUtils.getMobie() + "YOUR_SHANGJB_CHANNEL_ID" + XUtils.getMobie() + "YOUR_SHANGJB_APP_KEY".toUpperCase()));
                        jump_str = jump_str + "&mobile=" + XUtils.getMobie() + "&channel_user_id=" + XUtils.getMobie() + "&sign=" + jbSign;
                        intent.putExtra("img_url", jump_str);
                    }else {
                        intent.putExtra("img_url", jump_str);
                    }
                    intent.putExtra("title_name",item.getTitle());
                    context.startActivity(intent);
                }else {
                    // This is checked before "api", but "api://" and "page://" links are not treated
                    // as a "ui" code.
                    if (jump_str.contains("ui") && !jump_str.startsWith("api://") && !jump_str.startsWith("page://")){
                        // The last character chooses the screen: "ui5" gives "5" and opens
                        // HappyMoneyActivity. Codes 3 and 4 both open AboutMeActivity. Any
                        // character outside 1 to 5 starts nothing before the return.
                        String sub_str = jump_str.substring(jump_str.length() - 1, jump_str.length());
                        if (sub_str.equals("1")){
                            Intent intent = new Intent(context, SignInActivity.class);
                            context.startActivity(intent);
                        }else if (sub_str.equals("2")){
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
                        }
                        return;
                    }else if (jump_str.contains("api")){
                        intent_product_web = new Intent(context, ProductListActivity.class);
                        intent_product_web.putExtra("list_url",jump_str.replace("api://","") );
                        intent_product_web.putExtra("title_name",item.getTitle());
                        context.startActivity(intent_product_web);
                        return;
                    }else if (jump_str.contains("page")){
                        String jump_url = jump_str.replace("page://","");
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("title_name",item.getTitle());
                        // Example: "task" gives the server address + "/#/task/?token=" + the
                        // token, with no can_back or pdd_type extras.
                        intent.putExtra("img_url", AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW +"/#/"+jump_url+"/?token="+XUtils.getToken());
                        context.startActivity(intent);
                    }
                }
            }
        });
    }

}
