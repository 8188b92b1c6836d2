/*
 * Binds the title text, the invite-code input and the submit button of InviteCodeActivity, and
 * nulls them in unbind. The one-argument constructor searches the window's decor view.
 */
package com.dalmelor.mall.mvp.ui.login;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.mall.R;

public class InviteCodeActivity_ViewBinding implements Unbinder {
    private InviteCodeActivity target;

    public InviteCodeActivity_ViewBinding(InviteCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InviteCodeActivity_ViewBinding(InviteCodeActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view class makes the lookup throw; the quoted label names the
        // field in the error.
        target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
        target.password_edit = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'password_edit'", AutoCompleteTextView.class);
        target.login_btn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'login_btn'", Button.class);
    }

    @Override
    public void unbind() {
        // Nulling the target before the fields makes a second unbind call throw.
        InviteCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title_center = null;
        target.password_edit = null;
        target.login_btn = null;
    }
}
