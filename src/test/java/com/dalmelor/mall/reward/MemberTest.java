/*
 * Walks the membership purchase on MemberActivity against the test backend. It waits for the
 * package list and the user's grade to load, then checks that pressing open with no package chosen
 * only shows a toast. It then picks the second package, chooses Alipay and pays, and after the
 * unpaid-order toast it reads the user's grade back from the backend to show it has not changed.
 */
package com.dalmelor.mall.reward;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.mvp.ui.MemberActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MemberTest extends RewardTestBase {

    /**
     * The user's card and the packages; opening without a package shows its message; a package
     * paid with Alipay, whose stand-in answers unpaid, leaves the user without membership.
     */
    @Test
    public void pickAPackageAndPayWithAlipayUnpaid() throws Exception {
        MemberActivity a = open(MemberActivity.class);
        LinearLayout meals = a.findViewById(R.id.ll_member_meals);
        // Waiting for two children means the package answer has been rendered; the test later
        // picks the second one, index 1.
        waitFor(() -> meals.getChildCount() == 2);
        assertEquals("年卡  ¥99", ((TextView) meals.getChildAt(1)).getText().toString());
        TextView grade = a.findViewById(R.id.tv_grade_name);
        waitFor(() -> grade.getText().toString().equals("普卡会员"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_pay_zfb).getVisibility());

        click(a.findViewById(R.id.tv_open));
        assertEquals("请选择会员套餐", ShadowToast.getTextOfLatestToast());

        click(meals.getChildAt(1));
        click(a.findViewById(R.id.tv_pay_zfb));
        click(a.findViewById(R.id.tv_open));
        waitFor(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the grade from the backend itself, not the screen, so a screen-only change would
        // not pass.
        assertEquals("普卡会员", api("user/userInfo").getAsJsonObject("result").get("gradeName").getAsString());
    }
}
