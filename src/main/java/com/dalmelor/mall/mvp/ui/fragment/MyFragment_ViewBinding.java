/*
 * Connects the views of MyFragment's inflated layout to the fragment's fields, and later releases
 * them. The constructor looks up each view by its resource id in the given root view, checks its
 * type and stores it straight into a field of the fragment. unbind sets every one of those fields
 * back to null and forgets the fragment. Both methods share one piece of state, the held target,
 * and must run in order: construct once after the layout exists, then unbind once when the view is
 * torn down.
 */
package com.dalmelor.mall.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.lihang.ShadowLayout;
import com.dalmelor.mall.R;

/**
 * One instance serves one inflated view of one MyFragment; a new view needs a new instance,
 * because this one cannot be reused after unbind.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled; a null value means unbind has already run, and unbind
   * relies on that to reject a second call.
   */
  private MyFragment target;

  /**
   * Every lookup is required: if source lacks any of these ids, or a view is not the type named,
   * Butter Knife's Utils throws an IllegalStateException at that line. Fields set above that line
   * stay assigned and the rest keep their old values. So source must be the root of the fully
   * inflated layout holding all these ids.
   */
  public MyFragment_ViewBinding(MyFragment target, View source) {
    // Kept so that unbind can reach the same fragment later.
    this.target = target;

    // The quoted text only names the field in the error raised when the view is absent or of the
    // wrong type; a missing R.id.user_image, for example, produces an error that mentions field
    // 'user_image'.
    target.user_image = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'user_image'", ImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.user_card = Utils.findRequiredViewAsType(source, R.id.user_card, "field 'user_card'", ImageView.class);
    target.user_invite = Utils.findRequiredViewAsType(source, R.id.user_invite, "field 'user_invite'", TextView.class);
    target.user_copy = Utils.findRequiredViewAsType(source, R.id.user_copy, "field 'user_copy'", TextView.class);
    target.user_fans = Utils.findRequiredViewAsType(source, R.id.user_fans, "field 'user_fans'", TextView.class);
    target.rl_two = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rl_two'", RelativeLayout.class);
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_upgrade = Utils.findRequiredViewAsType(source, R.id.tv_upgrade, "field 'tv_upgrade'", TextView.class);
    target.tv_open_member = Utils.findRequiredViewAsType(source, R.id.tv_open_member, "field 'tv_open_member'", TextView.class);
    target.user_gold = Utils.findRequiredViewAsType(source, R.id.user_gold, "field 'user_gold'", TextView.class);
    target.tv_user_save = Utils.findRequiredViewAsType(source, R.id.tv_user_save, "field 'tv_user_save'", TextView.class);
    target.user_gold_withdrawal = Utils.findRequiredViewAsType(source, R.id.user_gold_withdrawal, "field 'user_gold_withdrawal'", TextView.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    target.img_set = Utils.findRequiredViewAsType(source, R.id.img_set, "field 'img_set'", ImageView.class);
    target.tv_buy_again = Utils.findRequiredViewAsType(source, R.id.tv_buy_again, "field 'tv_buy_again'", TextView.class);
    target.rl_task_one = Utils.findRequiredViewAsType(source, R.id.rl_task_one, "field 'rl_task_one'", RelativeLayout.class);
    target.rl_task_two = Utils.findRequiredViewAsType(source, R.id.rl_task_two, "field 'rl_task_two'", RelativeLayout.class);
    target.rl_task_serven = Utils.findRequiredViewAsType(source, R.id.rl_task_serven, "field 'rl_task_serven'", RelativeLayout.class);
    target.img_one = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'img_one'", ImageView.class);
    target.img_two = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'img_two'", ImageView.class);
    target.tv_free_one = Utils.findRequiredViewAsType(source, R.id.tv_free_one, "field 'tv_free_one'", TextView.class);
    target.tv_free_two = Utils.findRequiredViewAsType(source, R.id.tv_free_two, "field 'tv_free_two'", TextView.class);
    target.tv_grade_two = Utils.findRequiredViewAsType(source, R.id.tv_grade_two, "field 'tv_grade_two'", TextView.class);
    target.tv_star = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tv_star'", TextView.class);
    target.rl_task_three = Utils.findRequiredViewAsType(source, R.id.rl_task_three, "field 'rl_task_three'", RelativeLayout.class);
    target.ll_one = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'll_one'", LinearLayout.class);
    // ShadowLayout comes from the com.lihang library; the view in the layout must be that class,
    // not a plain layout, or the type check fails.
    target.mShadowLayout_one = Utils.findRequiredViewAsType(source, R.id.mShadowLayout_one, "field 'mShadowLayout_one'", ShadowLayout.class);
    target.mShadowLayout_two = Utils.findRequiredViewAsType(source, R.id.mShadowLayout_two, "field 'mShadowLayout_two'", ShadowLayout.class);
    target.rl_task_four = Utils.findRequiredViewAsType(source, R.id.rl_task_four, "field 'rl_task_four'", RelativeLayout.class);
    target.rl_task_five = Utils.findRequiredViewAsType(source, R.id.rl_task_five, "field 'rl_task_five'", RelativeLayout.class);
    target.rl_task_six = Utils.findRequiredViewAsType(source, R.id.rl_task_six, "field 'rl_task_six'", RelativeLayout.class);
    target.rl_order_one = Utils.findRequiredViewAsType(source, R.id.rl_order_one, "field 'rl_order_one'", RelativeLayout.class);
    target.ll_order_pay = Utils.findRequiredViewAsType(source, R.id.ll_order_pay, "field 'll_order_pay'", LinearLayout.class);
    target.ll_order_settle = Utils.findRequiredViewAsType(source, R.id.ll_order_settle, "field 'll_order_settle'", LinearLayout.class);
    target.ll_order_fail = Utils.findRequiredViewAsType(source, R.id.ll_order_fail, "field 'll_order_fail'", LinearLayout.class);
    target.ll_order_complete = Utils.findRequiredViewAsType(source, R.id.ll_order_complete, "field 'll_order_complete'", LinearLayout.class);
    target.t_tixian = Utils.findRequiredViewAsType(source, R.id.t_tixian, "field 't_tixian'", TextView.class);
    target.rl_five = Utils.findRequiredViewAsType(source, R.id.rl_five, "field 'rl_five'", RelativeLayout.class);
    target.ll_four = Utils.findRequiredViewAsType(source, R.id.ll_four, "field 'll_four'", LinearLayout.class);
    target.img_message = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'img_message'", ImageView.class);
    // The scroll container is bound as the AndroidX NestedScrollView, so the layout must use that
    // class rather than the platform ScrollView.
    target.sc_one = Utils.findRequiredViewAsType(source, R.id.sc_one, "field 'sc_one'", NestedScrollView.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.ll_card_one = Utils.findRequiredViewAsType(source, R.id.ll_card_one, "field 'll_card_one'", LinearLayout.class);
    target.ll_card_two = Utils.findRequiredViewAsType(source, R.id.ll_card_two, "field 'll_card_two'", LinearLayout.class);
    // Bound as a RelativeLayout, although ll_card_one and ll_card_two are LinearLayouts. The type
    // here, the field type in MyFragment and the tag in the layout must all agree.
    target.ll_card_ones = Utils.findRequiredViewAsType(source, R.id.ll_card_ones, "field 'll_card_ones'", RelativeLayout.class);
    target.tv_red_icon = Utils.findRequiredViewAsType(source, R.id.tv_red_icon, "field 'tv_red_icon'", TextView.class);
    target.rl_collection = Utils.findRequiredViewAsType(source, R.id.rl_collection, "field 'rl_collection'", RelativeLayout.class);
    target.tv_free_two_three = Utils.findRequiredViewAsType(source, R.id.tv_free_two_three, "field 'tv_free_two_three'", TextView.class);
    target.tv_free_one_three = Utils.findRequiredViewAsType(source, R.id.tv_free_one_three, "field 'tv_free_one_three'", TextView.class);
    target.ll_card_three = Utils.findRequiredViewAsType(source, R.id.ll_card_three, "field 'll_card_three'", LinearLayout.class);
    target.img_one_three = Utils.findRequiredViewAsType(source, R.id.img_one_three, "field 'img_one_three'", ImageView.class);
    target.rl_task_money = Utils.findRequiredViewAsType(source, R.id.rl_task_money, "field 'rl_task_money'", RelativeLayout.class);
    target.tv_show_member_day = Utils.findRequiredViewAsType(source, R.id.tv_show_member_day, "field 'tv_show_member_day'", TextView.class);
    target.rl_show_day = Utils.findRequiredViewAsType(source, R.id.rl_show_day, "field 'rl_show_day'", RelativeLayout.class);
    target.im_close_member_show = Utils.findRequiredViewAsType(source, R.id.im_close_member_show, "field 'im_close_member_show'", ImageView.class);
    target.tv_botom = Utils.findRequiredViewAsType(source, R.id.tv_botom, "field 'tv_botom'", TextView.class);
    target.rl_show_member = Utils.findRequiredViewAsType(source, R.id.rl_show_member, "field 'rl_show_member'", RelativeLayout.class);
    target.my_img_close = Utils.findRequiredViewAsType(source, R.id.my_img_close, "field 'my_img_close'", ImageView.class);
    target.my_buy_member = Utils.findRequiredViewAsType(source, R.id.my_buy_member, "field 'my_buy_member'", TextView.class);
    target.rl_bg_color = Utils.findRequiredViewAsType(source, R.id.rl_bg_color, "field 'rl_bg_color'", RelativeLayout.class);
    target.tv_red_order_one = Utils.findRequiredViewAsType(source, R.id.tv_red_order_one, "field 'tv_red_order_one'", TextView.class);
    target.tv_red_order_two = Utils.findRequiredViewAsType(source, R.id.tv_red_order_two, "field 'tv_red_order_two'", TextView.class);
    target.tv_red_order_three = Utils.findRequiredViewAsType(source, R.id.tv_red_order_three, "field 'tv_red_order_three'", TextView.class);
    target.tv_my_zongzhuan = Utils.findRequiredViewAsType(source, R.id.tv_my_zongzhuan, "field 'tv_my_zongzhuan'", TextView.class);
    target.tv_my_zongshen = Utils.findRequiredViewAsType(source, R.id.tv_my_zongshen, "field 'tv_my_zongshen'", TextView.class);
    target.tv_red_task = Utils.findRequiredViewAsType(source, R.id.tv_red_task, "field 'tv_red_task'", TextView.class);
    target.tv_red_zhongjiang = Utils.findRequiredViewAsType(source, R.id.tv_red_zhongjiang, "field 'tv_red_zhongjiang'", TextView.class);
    // Bound as an ImageView, not a RelativeLayout; the declared type decides what works, not the
    // prefix of the name.
    target.rl_bg_img = Utils.findRequiredViewAsType(source, R.id.rl_bg_img, "field 'rl_bg_img'", ImageView.class);
    // The banner is a BGABanner view; only the view reference is set here, and nothing in this
    // class loads its content.
    target.banner_image = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'banner_image'", BGABanner.class);
  }

  /**
   * Releases every view reference the constructor took. It may run only once per binding: a second
   * call finds target null and throws.
   */
  @Override
  public void unbind() {
    // Read into a local so that the field can be cleared before the views are released.
    MyFragment target = this.target;
    // A second call, after the field below has been set to null, ends here with an
    // IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so from this point the binding counts as used up and this object
    // no longer keeps the fragment reachable.
    this.target = null;

    // Setting each field to null drops the fragment's hold on the old view tree, so those views
    // are not kept alive through these fields after the fragment's view is gone. Code in
    // MyFragment that reads one of these fields after this point sees null.
    target.user_image = null;
    target.user_name = null;
    target.user_card = null;
    target.user_invite = null;
    target.user_copy = null;
    target.user_fans = null;
    target.rl_two = null;
    target.tv_one = null;
    target.tv_upgrade = null;
    target.tv_open_member = null;
    target.user_gold = null;
    target.tv_user_save = null;
    target.user_gold_withdrawal = null;
    target.tv_buy = null;
    target.img_set = null;
    target.tv_buy_again = null;
    target.rl_task_one = null;
    target.rl_task_two = null;
    target.rl_task_serven = null;
    target.img_one = null;
    target.img_two = null;
    target.tv_free_one = null;
    target.tv_free_two = null;
    target.tv_grade_two = null;
    target.tv_star = null;
    target.rl_task_three = null;
    target.ll_one = null;
    target.mShadowLayout_one = null;
    target.mShadowLayout_two = null;
    target.rl_task_four = null;
    target.rl_task_five = null;
    target.rl_task_six = null;
    target.rl_order_one = null;
    target.ll_order_pay = null;
    target.ll_order_settle = null;
    target.ll_order_fail = null;
    target.ll_order_complete = null;
    target.t_tixian = null;
    target.rl_five = null;
    target.ll_four = null;
    target.img_message = null;
    target.sc_one = null;
    target.tv_line = null;
    target.tv_two = null;
    target.ll_card_one = null;
    target.ll_card_two = null;
    target.ll_card_ones = null;
    target.tv_red_icon = null;
    target.rl_collection = null;
    target.tv_free_two_three = null;
    target.tv_free_one_three = null;
    target.ll_card_three = null;
    target.img_one_three = null;
    target.rl_task_money = null;
    target.tv_show_member_day = null;
    target.rl_show_day = null;
    target.im_close_member_show = null;
    target.tv_botom = null;
    target.rl_show_member = null;
    target.my_img_close = null;
    target.my_buy_member = null;
    target.rl_bg_color = null;
    target.tv_red_order_one = null;
    target.tv_red_order_two = null;
    target.tv_red_order_three = null;
    target.tv_my_zongzhuan = null;
    target.tv_my_zongshen = null;
    target.tv_red_task = null;
    target.tv_red_zhongjiang = null;
    target.rl_bg_img = null;
    // This list matches the constructor one for one; a view added there needs a matching null
    // here, or it stays referenced after unbind.
    target.banner_image = null;
  }
}
