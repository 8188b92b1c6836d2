/*
 * Binds the task center screen's views to fields on the activity and later releases them. The
 * constructors find each view by its resource id under a root view and store it on the activity,
 * cast to its widget type. unbind reverses this by setting the same fields back to null. This
 * instance holds the activity only until unbind runs. The layout must therefore be in place before
 * binding, and unbind may be called once.
 */
package com.dalmelor.mall.mvp.ui.action;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.mall.R;

/**
 * Implements Unbinder so the owner can release every bound view through a single call.
 */
public class TaskCenterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from construction until unbind, and null
   * afterwards marks the bindings as cleared.
   */
  private TaskCenterActivity target;

  /**
   * Binds against the window's decor view, which holds the activity's content. The layout must
   * already be set, or the first lookup fails.
   */
  public TaskCenterActivity_ViewBinding(TaskCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up the views one by one in the order listed. If an id is absent under source or has a
   * different widget type, the call throws with the quoted field name in the message. Fields after
   * that point stay unassigned.
   */
  public TaskCenterActivity_ViewBinding(TaskCenterActivity target, View source) {
    this.target = target;

    target.tv_sign_in = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'tv_sign_in'", TextView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
    target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
    target.tv_add_vitality_check = Utils.findRequiredViewAsType(source, R.id.tv_add_vitality_check, "field 'tv_add_vitality_check'", TextView.class);
    target.tv_browse = Utils.findRequiredViewAsType(source, R.id.tv_browse, "field 'tv_browse'", TextView.class);
    target.tv_add_vitality_browse = Utils.findRequiredViewAsType(source, R.id.tv_add_vitality_browse, "field 'tv_add_vitality_browse'", TextView.class);
    target.tv_complete_browse = Utils.findRequiredViewAsType(source, R.id.tv_complete_browse, "field 'tv_complete_browse'", TextView.class);
    target.tv_add_vitality_share = Utils.findRequiredViewAsType(source, R.id.tv_add_vitality_share, "field 'tv_add_vitality_share'", TextView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    target.tv_complete_share = Utils.findRequiredViewAsType(source, R.id.tv_complete_share, "field 'tv_complete_share'", TextView.class);
    target.tv_add_vitality_buy = Utils.findRequiredViewAsType(source, R.id.tv_add_vitality_buy, "field 'tv_add_vitality_buy'", TextView.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    target.tv_complete_buy = Utils.findRequiredViewAsType(source, R.id.tv_complete_buy, "field 'tv_complete_buy'", TextView.class);
    target.tv_add_vitality_invitation = Utils.findRequiredViewAsType(source, R.id.tv_add_vitality_invitation, "field 'tv_add_vitality_invitation'", TextView.class);
    target.tv_invitation = Utils.findRequiredViewAsType(source, R.id.tv_invitation, "field 'tv_invitation'", TextView.class);
    target.tv_complete_invitation = Utils.findRequiredViewAsType(source, R.id.tv_complete_invitation, "field 'tv_complete_invitation'", TextView.class);
    target.tv_add_vitality_game = Utils.findRequiredViewAsType(source, R.id.tv_add_vitality_game, "field 'tv_add_vitality_game'", TextView.class);
    target.tv_game = Utils.findRequiredViewAsType(source, R.id.tv_game, "field 'tv_game'", TextView.class);
    target.tv_complete_game = Utils.findRequiredViewAsType(source, R.id.tv_complete_game, "field 'tv_complete_game'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.rl_one = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rl_one'", RelativeLayout.class);
    target.rl_two = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rl_two'", RelativeLayout.class);
    target.rl_three = Utils.findRequiredViewAsType(source, R.id.rl_three, "field 'rl_three'", RelativeLayout.class);
    target.rl_four = Utils.findRequiredViewAsType(source, R.id.rl_four, "field 'rl_four'", RelativeLayout.class);
    target.rl_five = Utils.findRequiredViewAsType(source, R.id.rl_five, "field 'rl_five'", RelativeLayout.class);
    target.rl_six = Utils.findRequiredViewAsType(source, R.id.rl_six, "field 'rl_six'", RelativeLayout.class);
    target.tv_today_one = Utils.findRequiredViewAsType(source, R.id.tv_today_one, "field 'tv_today_one'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
    target.tv_four = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tv_four'", TextView.class);
    target.tv_five = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tv_five'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the reference to a local before clearing the field, so the rest of the method can
    // still reach the activity.
    TaskCenterActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing, because the first call has
    // already cleared the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first means a later unbind hits the check above even if nulling the views
    // below were interrupted.
    this.target = null;

    // Nulling each view field drops the activity's references to views from the discarded layout.
    // Code that dereferences one of these fields after unbind gets a NullPointerException.
    target.tv_sign_in = null;
    target.ll_back = null;
    target.tv_integral = null;
    target.rl_bg = null;
    target.tv_check = null;
    target.tv_add_vitality_check = null;
    target.tv_browse = null;
    target.tv_add_vitality_browse = null;
    target.tv_complete_browse = null;
    target.tv_add_vitality_share = null;
    target.tv_share = null;
    target.tv_complete_share = null;
    target.tv_add_vitality_buy = null;
    target.tv_buy = null;
    target.tv_complete_buy = null;
    target.tv_add_vitality_invitation = null;
    target.tv_invitation = null;
    target.tv_complete_invitation = null;
    target.tv_add_vitality_game = null;
    target.tv_game = null;
    target.tv_complete_game = null;
    target.recyclerview = null;
    target.rl_one = null;
    target.rl_two = null;
    target.rl_three = null;
    target.rl_four = null;
    target.rl_five = null;
    target.rl_six = null;
    target.tv_today_one = null;
    target.tv_two = null;
    target.tv_three = null;
    target.tv_four = null;
    target.tv_five = null;
  }
}
