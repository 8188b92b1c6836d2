/*
 * Binds MemberActivity's nine view fields by id and clears them again on unbind. The constructors
 * look up every field in one pass. unbind nulls the same nine fields and may be called only once.
 */
package com.dalmelor.mall.mvp.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.mall.R;

/**
 * ButterKnife binding for MemberActivity. findRequiredViewAsType throws if a view id is missing
 * from activity_member or has a different type.
 */
public class MemberActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private MemberActivity target;

  public MemberActivity_ViewBinding(MemberActivity target) {
    // Searches the activity's whole decor view, so the layout must already be set or the lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public MemberActivity_ViewBinding(MemberActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when a lookup fails.
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    target.tv_grade_name = Utils.findRequiredViewAsType(source, R.id.tv_grade_name, "field 'tv_grade_name'", TextView.class);
    target.tv_expired = Utils.findRequiredViewAsType(source, R.id.tv_expired, "field 'tv_expired'", TextView.class);
    target.tv_pay_wx = Utils.findRequiredViewAsType(source, R.id.tv_pay_wx, "field 'tv_pay_wx'", TextView.class);
    target.tv_pay_zfb = Utils.findRequiredViewAsType(source, R.id.tv_pay_zfb, "field 'tv_pay_zfb'", TextView.class);
    target.tv_open = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tv_open'", TextView.class);
    target.ll_member_meals = Utils.findRequiredViewAsType(source, R.id.ll_member_meals, "field 'll_member_meals'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MemberActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any access to these fields in MemberActivity sees null.
    target.ll_back = null;
    target.img_head = null;
    target.tv_nick_name = null;
    target.tv_grade_name = null;
    target.tv_expired = null;
    target.tv_pay_wx = null;
    target.tv_pay_zfb = null;
    target.tv_open = null;
    target.ll_member_meals = null;
  }
}
