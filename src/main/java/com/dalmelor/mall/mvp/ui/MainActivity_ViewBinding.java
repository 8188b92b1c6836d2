/*
 * Connects MainActivity to its layout. The two-argument constructor looks up each bound id under
 * the given root, casts the view to the field's declared type and stores it on the activity, and
 * unbind later sets each of those fields back to null. The lookups run one after another, so the
 * first missing id or wrong type stops the constructor with an exception and leaves the later
 * fields unassigned. The binding keeps a single reference to the activity, which unbind drops
 * before it clears the fields.
 */
package com.dalmelor.mall.mvp.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.mall.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binds the 36 view fields of MainActivity by layout id; unbind nulls them again.
 */
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * The only state here: the activity whose fields get filled. It becomes null after unbind, and
     * the repeat check in unbind tests exactly that.
     */
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source can be any view that contains all the bound ids, not only the decor view. The
     * activity must declare each field assigned below with a type the found view can be cast to.
     */
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // ImageView fields. The string argument names the field only for the exception message, so
        // it should match the field name written on the same line.
        target.img_main = Utils.findRequiredViewAsType(source, R.id.img_main, "field 'img_main'", ImageView.class);
        target.img_good = Utils.findRequiredViewAsType(source, R.id.img_good, "field 'img_good'", ImageView.class);
        target.img_stra = Utils.findRequiredViewAsType(source, R.id.img_stra, "field 'img_stra'", ImageView.class);
        target.img_video_dy = Utils.findRequiredViewAsType(source, R.id.img_video_dy, "field 'img_video_dy'", ImageView.class);
        target.img_look_novel = Utils.findRequiredViewAsType(source, R.id.img_look_novel, "field 'img_look_novel'", ImageView.class);
        target.img_video = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'img_video'", ImageView.class);
        target.img_more_video = Utils.findRequiredViewAsType(source, R.id.img_more_video, "field 'img_more_video'", ImageView.class);
        target.img_news = Utils.findRequiredViewAsType(source, R.id.img_news, "field 'img_news'", ImageView.class);
        target.img_more_news = Utils.findRequiredViewAsType(source, R.id.img_more_news, "field 'img_more_news'", ImageView.class);
        target.img_my = Utils.findRequiredViewAsType(source, R.id.img_my, "field 'img_my'", ImageView.class);
        target.image_video = Utils.findRequiredViewAsType(source, R.id.image_video, "field 'image_video'", ImageView.class);
        target.img_activi = Utils.findRequiredViewAsType(source, R.id.img_activi, "field 'img_activi'", ImageView.class);
        // TextView fields; a view with one of these ids that is not a TextView or a subclass fails
        // the type check and throws.
        target.tv_main = Utils.findRequiredViewAsType(source, R.id.tv_main, "field 'tv_main'", TextView.class);
        target.tv_good = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tv_good'", TextView.class);
        target.tv_stra = Utils.findRequiredViewAsType(source, R.id.tv_stra, "field 'tv_stra'", TextView.class);
        target.tv_video_dy_more = Utils.findRequiredViewAsType(source, R.id.tv_video_dy_more, "field 'tv_video_dy_more'", TextView.class);
        target.tv_novel = Utils.findRequiredViewAsType(source, R.id.tv_novel, "field 'tv_novel'", TextView.class);
        target.tv_more_video = Utils.findRequiredViewAsType(source, R.id.tv_more_video, "field 'tv_more_video'", TextView.class);
        target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
        target.tv_more_news = Utils.findRequiredViewAsType(source, R.id.tv_more_news, "field 'tv_more_news'", TextView.class);
        target.tv_news = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tv_news'", TextView.class);
        target.tv_my = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tv_my'", TextView.class);
        target.tv_my_shequ = Utils.findRequiredViewAsType(source, R.id.tv_my_shequ, "field 'tv_my_shequ'", TextView.class);
        // Container fields. The prefix of a field name does not fix its type: ll_good is bound as
        // a RelativeLayout, so the layout must supply a RelativeLayout or a subclass for that id.
        target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
        target.ll_good = Utils.findRequiredViewAsType(source, R.id.ll_good, "field 'll_good'", RelativeLayout.class);
        target.ll_stra = Utils.findRequiredViewAsType(source, R.id.ll_stra, "field 'll_stra'", LinearLayout.class);
        target.ll_my = Utils.findRequiredViewAsType(source, R.id.ll_my, "field 'll_my'", LinearLayout.class);
        target.ll_video = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'll_video'", LinearLayout.class);
        target.ll_video_dy_more = Utils.findRequiredViewAsType(source, R.id.ll_video_dy_more, "field 'll_video_dy_more'", LinearLayout.class);
        target.ll_more_video = Utils.findRequiredViewAsType(source, R.id.ll_more_video, "field 'll_more_video'", LinearLayout.class);
        target.ll_novel = Utils.findRequiredViewAsType(source, R.id.ll_novel, "field 'll_novel'", LinearLayout.class);
        target.ll_news = Utils.findRequiredViewAsType(source, R.id.ll_news, "field 'll_news'", LinearLayout.class);
        target.ll_more_news = Utils.findRequiredViewAsType(source, R.id.ll_more_news, "field 'll_more_news'", LinearLayout.class);
        target.ll_main_activi = Utils.findRequiredViewAsType(source, R.id.ll_main_activi, "field 'll_main_activi'", LinearLayout.class);
        // rl_video is also bound as a RelativeLayout.
        target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
        // The only lookup whose id, bottom_navigation_view, differs from its field name,
        // mBottomNavigationView. Renaming either side means changing this line and the matching
        // line in unbind together.
        target.mBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_view, "field 'mBottomNavigationView'", BottomNavigationView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // target is nulled below, so a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the same fields the constructor sets, in the same order. A field added to the
        // constructor needs a matching line here, or the activity keeps that view after unbind.
        target.img_main = null;
        target.img_good = null;
        target.img_stra = null;
        target.img_video_dy = null;
        target.img_look_novel = null;
        target.img_video = null;
        target.img_more_video = null;
        target.img_news = null;
        target.img_more_news = null;
        target.img_my = null;
        target.image_video = null;
        target.img_activi = null;
        target.tv_main = null;
        target.tv_good = null;
        target.tv_stra = null;
        target.tv_video_dy_more = null;
        target.tv_novel = null;
        target.tv_more_video = null;
        target.tv_video = null;
        target.tv_more_news = null;
        target.tv_news = null;
        target.tv_my = null;
        target.tv_my_shequ = null;
        target.ll_main = null;
        target.ll_good = null;
        target.ll_stra = null;
        target.ll_my = null;
        target.ll_video = null;
        target.ll_video_dy_more = null;
        target.ll_more_video = null;
        target.ll_novel = null;
        target.ll_news = null;
        target.ll_more_news = null;
        target.ll_main_activi = null;
        target.rl_video = null;
        target.mBottomNavigationView = null;
    }
}
