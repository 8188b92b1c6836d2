/*
 * Inflates each layout named in CONTROLS under the app theme and checks that every listed view is
 * present and draws something visible, gathering all misses into one failure message instead of
 * stopping at the first. Layout and view names are resolved by reflection on the generated R
 * classes. A name that no longer exists in R throws at once instead of being listed.
 * drawsSomething decides what counts as visible output. The fragment_my root is kept aside for the
 * closing check on the prize dot.
 */
package com.dalmelor.mall.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmelor.mall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The controls and red dots that the code neither words nor paints draw something of their own:
 * a background, a picture, their own text or a worded TextView child. The prize dot starts hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlsShowTest {
    /**
     * Wrapping the application in R.style.AppTheme lets theme attributes that the layouts refer to
     * resolve as they would inside the app's own screens.
     */
    private final ContextThemeWrapper context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /**
     * Each row is a layout resource name, then view id names separated by single spaces; a double
     * space would yield an empty name, and getField("") then throws NoSuchFieldException and ends
     * the test.
     */
    private static final String[][] CONTROLS = {
            {"activit_product_list", "ll_back"},
            {"activity_about_me", "ll_back rl_one rl_two rl_three rl_four"},
            {"activity_content_alliacnce_viewpager", "ll_back"},
            {"activity_dynamic_list", "ll_back"},
            {"activity_good_list", "ll_back"},
            {"activity_happy_money", "ll_back rl_item_one rl_item_alchemy_three"},
            {"activity_image", "go_back"},
            {"activity_invite", "ll_back"},
            {"activity_invite_code", "iv_title_left"},
            {"activity_login", "iv_clear_num iv_clear_psw login_btn_wx"},
            {"activity_login_by_code", "ll_back login_by_wx iv_clear_text login_by_dy"},
            {"activity_main", "ll_game tv_my_shequ"},
            {"activity_my_collection", "ll_back"},
            {"activity_my_earning", "ll_back"},
            {"activity_order", "ll_back ll_all_type rl_pdd ll_search_order tv_red_order_one tv_red_order_two"
                    + " tv_red_order_three tv_red_order_all"},
            {"activity_push_dynamic", "ll_back"},
            {"activity_registers", "ll_back"},
            {"activity_registers_two", "ll_back"},
            {"activity_run", "ll_back"},
            {"activity_set_pay_password", "ll_back"},
            {"activity_sign_in", "iv_title_left img_buy_full"},
            {"activity_spend_details", "ll_back rl_three rl_four"},
            {"activity_task_center", "ll_back rl_one rl_two rl_three rl_four rl_five rl_six"},
            {"activity_webview", "ll_title ll_back rl_one ll_finsh ll_delete ll_push_share ll_close"},
            {"activity_withdrawal", "ll_title"},
            {"dialog_fill_check_sure_one", "ll_close"},
            {"dialog_get_fill_check", "ll_close"},
            {"dialog_get_gold_success", "tv_dissmis"},
            {"dialog_gong_gao", "img_close"},
            {"dialog_member_back", "ll_close"},
            {"dialog_open_member", "ll_close"},
            {"dialog_sign_gold", "tv_buy"},
            {"dialog_sign_rule", "close"},
            {"dialog_sign_success", "ll_close"},
            {"dialog_tixian_fair", "main_click"},
            {"fragment_goods", "ll_back ll_home"},
            {"fragment_home", "ll_close img_buy_full rl_one"},
            {"fragment_my", "img_set rl_task_one rl_task_two rl_task_serven rl_task_three mShadowLayout_one"
                    + " mShadowLayout_two rl_task_four rl_task_five rl_task_six ll_order_pay ll_order_settle"
                    + " ll_order_fail ll_order_complete tv_red_order_one tv_red_order_two tv_red_order_three rl_five"
                    + " img_message ll_card_one ll_card_two ll_card_ones tv_red_icon rl_collection ll_card_three"
                    + " rl_task_money tv_my_zongzhuan tv_red_task tv_red_zhongjiang im_close_member_show my_img_close"},
            {"fragment_news", "ll_close"},
            {"fragment_video", "ll_close"},
            {"item_collection", "ll_collection_dismiss"},
            {"item_earning_muen", "ll_choose tv_red"},
            {"item_notices", "ll_load_more"},
            {"item_order_platform", "tv_red_order"},
            {"pop_main_search", "img_close"},
            {"pop_member_info", "img_close"},
            {"pop_no_member_info", "no_member_img_close"},
    };

    @Test
    public void everyListedControlDrawsSomething() throws Exception {
        // Holds "layout: id" for every control that is missing or blank, so one run reports all of
        // them together.
        List<String> blank = new ArrayList<>();
        // Stays null unless a fragment_my row is present; the visibility check after the loop
        // would then throw NullPointerException.
        View my = null;
        for (String[] row : CONTROLS) {
            View root = inflate(row[0]);
            if (row[0].equals("fragment_my")) my = root;
            for (String name : row[1].split(" ")) {
                // An id name missing from R.id throws NoSuchFieldException here, ending the test
                // rather than adding to blank.
                View v = root.findViewById(R.id.class.getField(name).getInt(null));
                // A null view means the id exists in R but not in this layout.
                if (v == null || !drawsSomething(v)) blank.add(row[0] + ": " + name);
            }
        }
        // Blank entries are joined one per line, so the failure message lists every offending
        // control.
        assertTrue("draw nothing:\n" + String.join("\n", blank), blank.isEmpty());
        // only MyFragment's answer to EventUpdateJiang shows the prize dot
        assertEquals(View.GONE, my.findViewById(R.id.tv_red_zhongjiang).getVisibility());
    }

    private View inflate(String layout) throws Exception {
        // The same reflective lookup as for ids; a FrameLayout parent with attachToRoot false lets
        // the root's layout params be built without attaching it anywhere.
        int id = R.layout.class.getField(layout).getInt(null);
        return LayoutInflater.from(context).inflate(id, new FrameLayout(context), false);
    }

    /**
     * Checks run in order: any background counts first, so an ImageView with a background but no
     * drawable passes. An ImageView or TextView without a background is judged only by its own
     * drawable or text. Any other ViewGroup passes only if a direct child TextView, including a
     * Button, has non-empty text; grandchildren and child images are not looked at. Example: a
     * LinearLayout holding an ImageView and a TextView with text "x" passes through the loop, but
     * one holding only the ImageView fails.
     */
    private static boolean drawsSomething(View v) {
        if (v.getBackground() != null) return true;
        if (v instanceof ImageView) return ((ImageView) v).getDrawable() != null;
        if (v instanceof TextView) return ((TextView) v).getText().length() > 0;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                if (c instanceof TextView && ((TextView) c).getText().length() > 0) return true;
            }
        }
        return false;
    }
}
