/*
 * Real-name verification screen that collects a name and an ID card number and posts them, with
 * the game id, to the verification endpoint. A successful response closes the hosting
 * HuoLoginActivity. The exit button lets the registered exit listener handle the request first and
 * otherwise shuts the game down. The view reports that it intercepts exit, overriding the base
 * view's answer.
 */
package com.game.sdk.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.game.sdk.HuosdkManager;
import com.game.sdk.domain.BaseResultBean;
import com.game.sdk.domain.KYCRequestBean;
import com.game.sdk.http.ApiUrls;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.listener.OnExitListener;
import com.game.sdk.log.T;
import com.game.sdk.ui.HuoLoginActivity;
import com.game.sdk.util.GsonUtil;
import com.game.sdk.util.ResIdUtil;
import com.game.sdk.util.ValidationUtil;
import com.kymjs.rxvolley.RxVolley;

import java.lang.reflect.Method;

public class HuoKYCView extends HuoBaseView implements OnClickListener {
    private HuoLoginActivity activity;
    private LoginNavigator navigator;

    private Button exitButton;
    private Button submitButton;
    private EditText idCardInput;
    private EditText realNameInput;

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public HuoKYCView(Context context) {
        super(context);
        initViews();
    }

    public HuoKYCView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public HuoKYCView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public HuoKYCView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    @Override
    public boolean isExitIntercepted() {
        return true;
    }

    private void submitKyc() {
        String realName = realNameInput.getText().toString().trim();
        String idCard = idCardInput.getText().toString().trim();
        // The ID number is checked before the name, so with both wrong only the ID error toast
        // appears; either failure returns before any request is built. Both inputs are trimmed
        // first, so a name of only spaces counts as empty.
        if (!ValidationUtil.isIdCard(idCard)) {
            T.s(activity, "身份证号码不合法");
            return;
        }
        if (TextUtils.isEmpty(realName)) {
            T.s(activity, "姓名不能为空");
            return;
        }

        KYCRequestBean bean = new KYCRequestBean();
        bean.setGame_id(gameId);
        bean.setName(realName);
        bean.setIdNum(idCard);
        HttpParamsBuild params = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<BaseResultBean> callback = new HttpCallbackDecode<BaseResultBean>(activity, params.getAuthkey()) {
            @Override
            public void onDataSuccess(BaseResultBean data) {
                // Only a non-null result closes the activity; a null result or a failure leaves
                // the form open for another try.
                if (data != null) {
                    HuoKYCView.this.activity.close(null);
                }
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        // A non-cancelable dialog with the submitting message is shown while the request runs.
        callback.setShowLoading(true);
        callback.setLoadMsg("正在提交...");
        RxVolley.post(ApiUrls.getKycUrl(), params.getHttpParams(), callback);
    }

    private void initViews() {
        activity = (HuoLoginActivity) getContext();
        navigator = activity.getNavigator();

        LayoutInflater.from(getContext()).inflate(ResIdUtil.getIdentifier(getContext(), "layout", "huo_sdk_include_kyc"), this);
        exitButton = findViewById(ResIdUtil.getIdByRName(activity, "R.id.exit_game"));
        submitButton = findViewById(ResIdUtil.getIdByRName(activity, "R.id.submit"));
        idCardInput = findViewById(ResIdUtil.getIdByRName(activity, "R.id.id_card"));
        realNameInput = findViewById(ResIdUtil.getIdByRName(activity, "R.id.real_name"));

        exitButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == exitButton.getId()) {
            // 优先交给开发者设置的退出监听处理
            OnExitListener onexitlistener = HuosdkManager.getInstance().getExitListener();
            // If the listener returns true it has handled the exit and nothing else runs; with no
            // listener or a false return, the code tries the engine's graceful exit below.
            if (onexitlistener == null || !onexitlistener.onRequestExitGame()) {
                try {
                    // 平行空间获取实例LSBEngine.get()
                    Class<?> engineClz = Class.forName("com.pelnefen.sandbox.engine.LSBEngine");
                    Object obj_engine = engineClz.getDeclaredMethod("get").invoke(null);
                    Method m_gentlyExitTopApp = engineClz.getDeclaredMethod("gentlyExitTopApp");
                    // Taking the graceful path also closes the activity; otherwise the process is
                    // killed.
                    if (obj_engine != null && m_gentlyExitTopApp != null) {
                        m_gentlyExitTopApp.invoke(obj_engine);
                        activity.close(null);
                    } else {
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                } catch (Throwable e) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        } else if (v.getId() == submitButton.getId()) {
            submitKyc();
        }
    }
}
