/*
 * Assigns SignInActivity's view fields from views found by resource ID under a root, casting each
 * to its declared type, including the app's own RunTextView, InnerGridView and MarqueTextView
 * widgets, and clears them in unbind. Binding must follow layout inflation, and unbind is allowed
 * only once.
 */
package com.dalmelor.mall.mvp.ui.action;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.mall.R;
import com.dalmelor.mall.utils.RunTextView;
import com.dalmelor.mall.utils.sign.InnerGridView;
import com.dalmelor.mall.widget.MarqueTextView;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  /**
   * Searches from the window's decor view, which holds these IDs only after the content view has
   * been set.
   */
  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'tvYear'", TextView.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    target.tv_all_gold = Utils.findRequiredViewAsType(source, R.id.tv_all_gold, "field 'tv_all_gold'", RunTextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.sign_rule = Utils.findRequiredViewAsType(source, R.id.sign_rule, "field 'sign_rule'", TextView.class);
    target.sign_guide = Utils.findRequiredViewAsType(source, R.id.sign_guide, "field 'sign_guide'", TextView.class);
    target.tv_all_day = Utils.findRequiredViewAsType(source, R.id.tv_all_day, "field 'tv_all_day'", TextView.class);
    // gvWeek is bound as a RecyclerView while gvDate below is an InnerGridView. The layout must
    // declare each ID with a matching class or the lookup throws.
    target.gvWeek = Utils.findRequiredViewAsType(source, R.id.gvWeek, "field 'gvWeek'", RecyclerView.class);
    target.gvDate = Utils.findRequiredViewAsType(source, R.id.gvDate, "field 'gvDate'", InnerGridView.class);
    target.mar_tv = Utils.findRequiredViewAsType(source, R.id.mar_tv, "field 'mar_tv'", MarqueTextView.class);
    target.img_buy_full = Utils.findRequiredViewAsType(source, R.id.img_buy_full, "field 'img_buy_full'", ImageView.class);
    target.fill_check = Utils.findRequiredViewAsType(source, R.id.fill_check, "field 'fill_check'", TextView.class);
    target.data_notice = Utils.findRequiredViewAsType(source, R.id.data_notice, "field 'data_notice'", TextView.class);
    target.img_hand = Utils.findRequiredViewAsType(source, R.id.img_hand, "field 'img_hand'", ImageView.class);
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is reset here; a new binding added to the constructor needs its own
    // line in this list.
    target.tv_title_center = null;
    target.tvYear = null;
    target.tv_sign = null;
    target.tv_all_gold = null;
    target.recyclerview = null;
    target.sign_rule = null;
    target.sign_guide = null;
    target.tv_all_day = null;
    target.gvWeek = null;
    target.gvDate = null;
    target.mar_tv = null;
    target.img_buy_full = null;
    target.fill_check = null;
    target.data_notice = null;
    target.img_hand = null;
  }
}
