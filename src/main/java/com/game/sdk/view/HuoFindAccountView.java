/*
 * Shows the accounts the server reports for this device and game, and lets the player pick one to
 * log in with. Making the view visible sets the loading flag, shows the spinner panel and posts a
 * request. The response callback refills the shared account list, clears the flag and redraws, and
 * the redraw picks the list, the empty view or the spinner. The adapter and its holders read that
 * same list. Tapping a row hands the row's account text to the login view, which then becomes the
 * only view on the navigator's stack.
 */
package com.game.sdk.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.domain.DeviceAccount;
import com.game.sdk.domain.DeviceAccountsResultBean;
import com.game.sdk.http.ApiUrls;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.ui.HuoLoginActivity;
import com.game.sdk.ui.shared.HorizontalDividerItemDecoration;
import com.game.sdk.util.DialogUtil;
import com.game.sdk.util.GsonUtil;
import com.game.sdk.util.ResIdUtil;
import com.kymjs.rxvolley.RxVolley;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HuoFindAccountView extends HuoBaseView implements OnClickListener {
    private HuoLoginActivity activity;
    private LoginNavigator navigator;

    private View backButton;
    private RecyclerView accountList;
    private View emptyView;
    private View loadingPanel;
    private ImageView loadingIcon;
    /**
     * True from the moment the view is shown until the request succeeds or fails; refreshViews
     * uses it to choose between the spinner panel and the list or empty view.
     */
    private boolean loading;

    /**
     * Backing list for the adapter; it is only replaced inside a runnable passed to runOnUiThread,
     * so the RecyclerView sees it change only on the main thread.
     */
    private List<DeviceAccount> deviceAccounts = new ArrayList<>();

    /**
     * Every constructor ends in initViews, which casts the context to HuoLoginActivity, so
     * creating this view under any other context throws ClassCastException.
     */
    public HuoFindAccountView(Context context) {
        super(context);
        initViews();
    }

    public HuoFindAccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public HuoFindAccountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public HuoFindAccountView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Posts the game id to the device-accounts endpoint. The callback's own loading dialog is
     * turned off because the view shows its loading panel instead, and the result is applied on
     * the UI thread.
     */
    public void getDeviceAccounts() {
        BaseRequestBean bean = new BaseRequestBean();
        bean.setGame_id(gameId);
        HttpParamsBuild params = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<DeviceAccountsResultBean> callback = new HttpCallbackDecode<DeviceAccountsResultBean>(activity, params.getAuthkey()) {
            @Override
            public void onDataSuccess(DeviceAccountsResultBean data) {
                // A null body leaves the previous list in place; the flag is still cleared below,
                // so the spinner stops either way.
                if (data != null) {
                    // This runnable and the later refresh both go through runOnUiThread from the
                    // same thread, so they run in order and refreshViews sees the new list when it
                    // tests isEmpty.
                    activity.runOnUiThread(() -> {
                        deviceAccounts.clear();
                        deviceAccounts.addAll(data.getDeviceAccounts());
                        accountList.getAdapter().notifyDataSetChanged();
                    });
                }
                loading = false;
                refreshViewsOnUiThread();
            }

            @Override
            public void onFailure(String t, String strMsg) {
                // Base failure handling runs first; clearing the flag then hides the spinner and
                // shows the empty view if no accounts were loaded earlier.
                super.onFailure(t, strMsg);
                loading = false;
                refreshViewsOnUiThread();
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(ApiUrls.getDeviceAccountsUrl(), params.getHttpParams(), callback);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == backButton.getId()) {
            navigator.goBack();
        }
    }

    private void refreshViewsOnUiThread() {
        activity.runOnUiThread(() -> refreshViews());
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Each show starts a fresh request, so re-entering the screen reloads the list; hiding the
        // view does nothing to a request already in flight.
        if (visibility == VISIBLE) {
            loading = true;
            refreshViewsOnUiThread();
            getDeviceAccounts();
        }
    }

    /**
     * There are three states. While loading, only the panel with the rotating icon shows; once
     * loaded with zero accounts the empty view shows; with one or more the list shows. The
     * animation is cleared on leaving the loading state so the icon stops turning.
     */
    private void refreshViews() {
        if (loading) {
            emptyView.setVisibility(GONE);
            accountList.setVisibility(GONE);
            loadingPanel.setVisibility(VISIBLE);
            loadingIcon.setAnimation(DialogUtil.rotaAnimation());
        } else {
            emptyView.setVisibility(deviceAccounts.isEmpty() ? VISIBLE : GONE);
            accountList.setVisibility(deviceAccounts.isEmpty() ? GONE : VISIBLE);
            loadingPanel.setVisibility(GONE);
            loadingIcon.clearAnimation();
        }
    }

    private void initViews() {
        activity = (HuoLoginActivity) getContext();
        navigator = activity.getNavigator();
        // Resource ids are looked up by name at runtime through ResIdUtil, so the layout and id
        // names here must match the packaged resources exactly.
        LayoutInflater.from(getContext()).inflate(ResIdUtil.getIdentifier(getContext(), "layout", "huo_sdk_include_find_account"), this);
        backButton = findViewById(ResIdUtil.getIdByRName(getContext(), "R.id.back"));
        accountList = findViewById(ResIdUtil.getIdByRName(getContext(), "R.id.list"));
        emptyView = findViewById(ResIdUtil.getIdByRName(getContext(), "R.id.empty_view"));
        loadingPanel = findViewById(ResIdUtil.getIdByRName(getContext(), "R.id.loading_panel"));
        loadingIcon = findViewById(ResIdUtil.getIdByRName(getContext(), "R.id.loading"));
        backButton.setOnClickListener(this);
        accountList.setLayoutManager(new LinearLayoutManager(activity));
        // Draws a one-pixel light grey divider between rows.
        accountList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity)
                .size(1)
                .color(Color.parseColor("#E6E6E6"))
                .build());
        accountList.setAdapter(new AccountAdapter());
    }

    private AccountViewHolder createAccountViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(activity).inflate(ResIdUtil.getIdentifier(activity, "layout", "huo_sdk_list_item_account"), parent, false);
        return new AccountViewHolder(itemView);
    }

    private abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public View getItemView() {
            return itemView;
        }

        public abstract void bindItem(T item, int position);
    }

    private class AccountViewHolder extends BaseViewHolder<DeviceAccount> {
        /**
         * Each holder owns its formatter, which uses the default locale and time zone;
         * SimpleDateFormat is not thread-safe, and here it is only used while binding on the UI
         * thread.
         */
        private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        private View accountRow;
        private View mobileRow;
        private View lastLoginRow;
        private View lastGameRow;

        private TextView accountText;
        private TextView mobileText;
        private TextView lastLoginText;
        private TextView lastGameText;

        public AccountViewHolder(View itemView) {
            super(itemView);
            accountRow = itemView.findViewById(ResIdUtil.getIdByRName(activity, "R.id.account_row"));
            mobileRow = itemView.findViewById(ResIdUtil.getIdByRName(activity, "R.id.mobile_row"));
            lastLoginRow = itemView.findViewById(ResIdUtil.getIdByRName(activity, "R.id.last_login_row"));
            lastGameRow = itemView.findViewById(ResIdUtil.getIdByRName(activity, "R.id.last_game_row"));
            accountText = itemView.findViewById(ResIdUtil.getIdByRName(activity, "R.id.account"));
            mobileText = itemView.findViewById(ResIdUtil.getIdByRName(activity, "R.id.mobile"));
            lastLoginText = itemView.findViewById(ResIdUtil.getIdByRName(activity, "R.id.last_login"));
            lastGameText = itemView.findViewById(ResIdUtil.getIdByRName(activity, "R.id.last_game"));
            itemView.setOnClickListener(v -> onAccountClicked(v));
        }

        private void onAccountClicked(View v) {
            HuoLoginView loginView = activity.getLoginView();
            // Reads the displayed text rather than the bound item, which is why bindItem resets
            // the text to empty for a row without an account; otherwise a recycled holder would
            // hand over the previous row's account.
            loginView.setAccount(accountText.getText().toString());
            // Clearing the stack before showing the login view makes it the root, so back does not
            // return to this list or to the views before it.
            navigator.clearBackStack();
            navigator.showView(loginView);
        }

        @Override
        public void bindItem(DeviceAccount item, int position) {
            if (TextUtils.isEmpty(item.getAccount())) {
                accountRow.setVisibility(GONE);
                accountText.setText("");
            } else {
                accountRow.setVisibility(VISIBLE);
                accountText.setText(item.getAccount());
            }

            if (TextUtils.isEmpty(item.getMobile())) {
                mobileRow.setVisibility(GONE);
            } else {
                mobileRow.setVisibility(VISIBLE);
                // 将中间4位替换为****
                String mobile = item.getMobile();
                // Numbers of 11 or more characters keep the first three and everything from index
                // 7, e.g. 13812345678 becomes 138****5678; shorter ones are shown unmasked.
                if (mobile.length() >= 11) {
                    mobileText.setText(mobile.substring(0, 3) + "****" + mobile.substring(7));
                } else {
                    mobileText.setText(mobile);
                }
            }

            // Zero or a negative value means no login time; any other value is taken as
            // milliseconds since the epoch.
            if (item.getLastLogin() <= 0) {
                lastLoginRow.setVisibility(GONE);
            } else {
                lastLoginRow.setVisibility(VISIBLE);
                lastLoginText.setText(dateFormat.format(new Date(item.getLastLogin())));
            }

            if (TextUtils.isEmpty(item.getLastGame())) {
                lastGameRow.setVisibility(GONE);
            } else {
                lastGameRow.setVisibility(VISIBLE);
                lastGameText.setText(item.getLastGame());
            }
        }
    }

    /**
     * Item count and binding both read deviceAccounts directly, so notifyDataSetChanged after
     * replacing its contents is enough to redraw every row.
     */
    private class AccountAdapter extends RecyclerView.Adapter<BaseViewHolder<DeviceAccount>> {
        @NonNull
        @Override
        public BaseViewHolder<DeviceAccount> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createAccountViewHolder(parent);
        }

        @Override
        public int getItemCount() {
            return deviceAccounts.size();
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder<DeviceAccount> holder, int position) {
            holder.bindItem(deviceAccounts.get(position), position);
        }
    }
}
