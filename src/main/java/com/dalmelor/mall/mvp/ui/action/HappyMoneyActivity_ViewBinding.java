/*
 * Fills the view fields of HappyMoneyActivity by looking each one up by resource ID under a root
 * view and casting it to the declared type, then clears them all in unbind. The constructor must
 * run once the layout containing every ID is in place. unbind may be called only once, and
 * afterwards the activity holds no references to these views.
 */
package com.dalmelor.mall.mvp.ui.action;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dalmelor.mall.R;

public class HappyMoneyActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this object fills. It is set in the constructor and reset to null by
   * unbind, so a null value marks that the bindings were already cleared.
   */
  private HappyMoneyActivity target;

  /**
   * Uses the window's decor view as the search root, so it has to be called after the activity's
   * content view is set. Called earlier, the decor view does not yet contain these IDs and the
   * first required lookup fails.
   */
  public HappyMoneyActivity_ViewBinding(HappyMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches only under source, so any root can be passed as long as every ID below sits inside
   * it. Fields are assigned in order, and a failure partway leaves the later fields unset.
   */
  public HappyMoneyActivity_ViewBinding(HappyMoneyActivity target, View source) {
    this.target = target;

    // Each required lookup finds the view with this ID under source and casts it to the given
    // class. If the ID is missing or the view is of another type it throws, and the quoted field
    // description in the message says which field failed. For example, a layout lacking ll_back
    // stops binding here and every field below stays unassigned.
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.rl_item_one = Utils.findRequiredViewAsType(source, R.id.rl_item_one, "field 'rl_item_one'", RelativeLayout.class);
    target.rl_item_alchemy_three = Utils.findRequiredViewAsType(source, R.id.rl_item_alchemy_three, "field 'rl_item_alchemy_three'", RelativeLayout.class);
    target.tv_item1_two = Utils.findRequiredViewAsType(source, R.id.tv_item1_two, "field 'tv_item1_two'", TextView.class);
    target.tv_item1_get = Utils.findRequiredViewAsType(source, R.id.tv_item1_get, "field 'tv_item1_get'", TextView.class);
    target.tv_item1_task_one = Utils.findRequiredViewAsType(source, R.id.tv_item1_task_one, "field 'tv_item1_task_one'", TextView.class);
    target.tv_item_task_two = Utils.findRequiredViewAsType(source, R.id.tv_item_task_two, "field 'tv_item_task_two'", TextView.class);
    target.tv_monery_desc = Utils.findRequiredViewAsType(source, R.id.tv_monery_desc, "field 'tv_monery_desc'", TextView.class);
    target.tv_button_morning = Utils.findRequiredViewAsType(source, R.id.tv_button_morning, "field 'tv_button_morning'", TextView.class);
    target.tv_monring_time = Utils.findRequiredViewAsType(source, R.id.tv_monring_time, "field 'tv_monring_time'", TextView.class);
    target.tv_item1_task_two = Utils.findRequiredViewAsType(source, R.id.tv_item1_task_two, "field 'tv_item1_task_two'", TextView.class);
    target.tv_item_task_three = Utils.findRequiredViewAsType(source, R.id.tv_item_task_three, "field 'tv_item_task_three'", TextView.class);
    target.tv_noon_time = Utils.findRequiredViewAsType(source, R.id.tv_noon_time, "field 'tv_noon_time'", TextView.class);
    target.tv_noon_desc = Utils.findRequiredViewAsType(source, R.id.tv_noon_desc, "field 'tv_noon_desc'", TextView.class);
    target.tv_button_noon = Utils.findRequiredViewAsType(source, R.id.tv_button_noon, "field 'tv_button_noon'", TextView.class);
    target.tv_item1_task_three = Utils.findRequiredViewAsType(source, R.id.tv_item1_task_three, "field 'tv_item1_task_three'", TextView.class);
    target.tv_item_task_four = Utils.findRequiredViewAsType(source, R.id.tv_item_task_four, "field 'tv_item_task_four'", TextView.class);
    target.tv_evening_time = Utils.findRequiredViewAsType(source, R.id.tv_evening_time, "field 'tv_evening_time'", TextView.class);
    target.tv_evening_desc = Utils.findRequiredViewAsType(source, R.id.tv_evening_desc, "field 'tv_evening_desc'", TextView.class);
    target.tv_button_evening = Utils.findRequiredViewAsType(source, R.id.tv_button_evening, "field 'tv_button_evening'", TextView.class);
    target.tv_item_alchemy_two = Utils.findRequiredViewAsType(source, R.id.tv_item_alchemy_two, "field 'tv_item_alchemy_two'", TextView.class);
    target.tv_item_alchemy_run_num = Utils.findRequiredViewAsType(source, R.id.tv_item_alchemy_run_num, "field 'tv_item_alchemy_run_num'", TextView.class);
    target.tv_item_alchemy_count = Utils.findRequiredViewAsType(source, R.id.tv_item_alchemy_count, "field 'tv_item_alchemy_count'", TextView.class);
    target.tv_button_run = Utils.findRequiredViewAsType(source, R.id.tv_button_run, "field 'tv_button_run'", TextView.class);
    target.tv_item_game_one = Utils.findRequiredViewAsType(source, R.id.tv_item_game_one, "field 'tv_item_game_one'", TextView.class);
    target.tv_item_alchemy_game = Utils.findRequiredViewAsType(source, R.id.tv_item_alchemy_game, "field 'tv_item_alchemy_game'", TextView.class);
    target.tv_button_game = Utils.findRequiredViewAsType(source, R.id.tv_button_game, "field 'tv_button_game'", TextView.class);
    target.rl_item_task_one = Utils.findRequiredViewAsType(source, R.id.rl_item_task_one, "field 'rl_item_task_one'", RelativeLayout.class);
    target.rl_item_task_two = Utils.findRequiredViewAsType(source, R.id.rl_item_task_two, "field 'rl_item_task_two'", RelativeLayout.class);
    target.rl_item_task_three = Utils.findRequiredViewAsType(source, R.id.rl_item_task_three, "field 'rl_item_task_three'", RelativeLayout.class);
    target.rl_item_alchemy_two = Utils.findRequiredViewAsType(source, R.id.rl_item_alchemy_two, "field 'rl_item_alchemy_two'", RelativeLayout.class);
    target.rl_item_alchemy_one = Utils.findRequiredViewAsType(source, R.id.rl_item_alchemy_one, "field 'rl_item_alchemy_one'", RelativeLayout.class);
    target.tv_item_alchemy_one = Utils.findRequiredViewAsType(source, R.id.tv_item_alchemy_one, "field 'tv_item_alchemy_one'", TextView.class);
    target.tv_item_alchemy_three = Utils.findRequiredViewAsType(source, R.id.tv_item_alchemy_three, "field 'tv_item_alchemy_three'", TextView.class);
    target.tv_look_video = Utils.findRequiredViewAsType(source, R.id.tv_look_video, "field 'tv_look_video'", TextView.class);
    target.tv_item_name_news = Utils.findRequiredViewAsType(source, R.id.tv_item_name_news, "field 'tv_item_name_news'", TextView.class);
    target.rl_item_alchemy_four = Utils.findRequiredViewAsType(source, R.id.rl_item_alchemy_four, "field 'rl_item_alchemy_four'", RelativeLayout.class);
    target.tv_show_news = Utils.findRequiredViewAsType(source, R.id.tv_show_news, "field 'tv_show_news'", TextView.class);
    target.tv_look_news = Utils.findRequiredViewAsType(source, R.id.tv_look_news, "field 'tv_look_news'", TextView.class);
    // The banner is looked up as the library's BGABanner class, so the layout must declare that
    // widget or a subclass of it at this ID.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.tv_item_game_xiao = Utils.findRequiredViewAsType(source, R.id.tv_item_game_xiao, "field 'tv_item_game_xiao'", TextView.class);
    target.tv_item_alchemy_xiao = Utils.findRequiredViewAsType(source, R.id.tv_item_alchemy_xiao, "field 'tv_item_alchemy_xiao'", TextView.class);
    target.rl_item_alchemy_xiao = Utils.findRequiredViewAsType(source, R.id.rl_item_alchemy_xiao, "field 'rl_item_alchemy_xiao'", RelativeLayout.class);
    target.tv_button_xiao = Utils.findRequiredViewAsType(source, R.id.tv_button_xiao, "field 'tv_button_xiao'", TextView.class);
    // img_remind_sign and img_remind_eat bind as ImageView, unlike the TextView and RelativeLayout
    // fields around them.
    target.img_remind_sign = Utils.findRequiredViewAsType(source, R.id.img_remind_sign, "field 'img_remind_sign'", ImageView.class);
    target.img_remind_eat = Utils.findRequiredViewAsType(source, R.id.img_remind_eat, "field 'img_remind_eat'", ImageView.class);
    target.tv_meng = Utils.findRequiredViewAsType(source, R.id.tv_meng, "field 'tv_meng'", TextView.class);
    target.rl_item_alchemy_meng = Utils.findRequiredViewAsType(source, R.id.rl_item_alchemy_meng, "field 'rl_item_alchemy_meng'", RelativeLayout.class);
    target.tv_item_alchemy_meng = Utils.findRequiredViewAsType(source, R.id.tv_item_alchemy_meng, "field 'tv_item_alchemy_meng'", TextView.class);
    target.tv_item_alchemy_meng_two = Utils.findRequiredViewAsType(source, R.id.tv_item_alchemy_meng_two, "field 'tv_item_alchemy_meng_two'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local first so the check and the clearing below work on one
    // reference. A second call finds null and throws IllegalStateException instead of silently
    // doing nothing.
    HappyMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields marks the binding as spent even if clearing the
    // fields is interrupted. After this, this object no longer keeps the activity reachable.
    this.target = null;

    // Nulls every field the constructor set so the activity stops holding views after its layout
    // is gone. This list must stay in step with the constructor, since a field bound there but not
    // cleared here keeps its view alive after unbind.
    target.ll_back = null;
    target.rl_item_one = null;
    target.rl_item_alchemy_three = null;
    target.tv_item1_two = null;
    target.tv_item1_get = null;
    target.tv_item1_task_one = null;
    target.tv_item_task_two = null;
    target.tv_monery_desc = null;
    target.tv_button_morning = null;
    target.tv_monring_time = null;
    target.tv_item1_task_two = null;
    target.tv_item_task_three = null;
    target.tv_noon_time = null;
    target.tv_noon_desc = null;
    target.tv_button_noon = null;
    target.tv_item1_task_three = null;
    target.tv_item_task_four = null;
    target.tv_evening_time = null;
    target.tv_evening_desc = null;
    target.tv_button_evening = null;
    target.tv_item_alchemy_two = null;
    target.tv_item_alchemy_run_num = null;
    target.tv_item_alchemy_count = null;
    target.tv_button_run = null;
    target.tv_item_game_one = null;
    target.tv_item_alchemy_game = null;
    target.tv_button_game = null;
    target.rl_item_task_one = null;
    target.rl_item_task_two = null;
    target.rl_item_task_three = null;
    target.rl_item_alchemy_two = null;
    target.rl_item_alchemy_one = null;
    target.tv_item_alchemy_one = null;
    target.tv_item_alchemy_three = null;
    target.tv_look_video = null;
    target.tv_item_name_news = null;
    target.rl_item_alchemy_four = null;
    target.tv_show_news = null;
    target.tv_look_news = null;
    // Only drops the activity's reference to the banner; no method is called on the banner itself
    // here.
    target.banner = null;
    target.tv_item_game_xiao = null;
    target.tv_item_alchemy_xiao = null;
    target.rl_item_alchemy_xiao = null;
    target.tv_button_xiao = null;
    target.img_remind_sign = null;
    target.img_remind_eat = null;
    target.tv_meng = null;
    target.rl_item_alchemy_meng = null;
    target.tv_item_alchemy_meng = null;
    // Last field cleared; after this point any access to these fields in the activity sees null.
    target.tv_item_alchemy_meng_two = null;
  }
}
