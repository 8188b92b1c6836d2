/*
 * Checks the base activity and base fragment lifecycle with minimal subclasses. Each Sample class
 * records its hook calls in calls. A hand-written Sample*_ViewBinding sits beside it, which the
 * base class is expected to construct for the target, setting text on bind and clearing it on
 * unbind. The order checked is createPresenter, then initToolbar (activity only), then initView
 * with views bound and the presenter attached, then initData. Destroying the host must detach the
 * presenter and unbind the views, and a request composed with RxUtils.rxBaseHelper must be dropped
 * when the page is destroyed.
 */
package com.dalmelor.mall.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dalmelor.mall.utils.RxUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import butterknife.Unbinder;
import io.reactivex.subjects.PublishSubject;

/**
 * BaseMvpActivity: layout, the committed-style _ViewBinding found by name, presenter attach and
 * detach, the init order, and requests bound through RxUtils ending with the page.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseMvpActivityTest {

    public static class SamplePresenter extends BasePresenter<BaseContract.View> {
    }

    public static class SampleActivity extends BaseMvpActivity<SamplePresenter> {
        TextView text;
        final List<String> calls = new ArrayList<>();

        @Override
        protected int getLayoutId() {
            // A platform layout that contains android.R.id.text1, the id the binding class looks
            // up.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected SamplePresenter createPresenter() {
            calls.add("createPresenter");
            return new SamplePresenter();
        }

        @Override
        protected void initToolbar() {
            calls.add("initToolbar");
        }

        @Override
        protected void initView(Bundle savedInstanceState) {
            // Records whether the views were bound and the presenter attached when initView runs;
            // initView:true:true means both happened first.
            calls.add("initView:" + (text != null) + ":" + (mPresenter.mView == this));
        }

        @Override
        protected void initData() {
            calls.add("initData");
        }

        @Override
        public void showLoading(String msg, boolean cancelable) {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void showLogoutView() {
        }
    }

    //与 ButterKnife 生成的绑定类同样的形式
    public static class SampleActivity_ViewBinding implements Unbinder {
        /**
         * Kept so unbind clears the field on the same target.
         */
        private SampleActivity target;

        public SampleActivity_ViewBinding(SampleActivity target, View source) {
            this.target = target;
            // A non-null text in the tests shows that the base class built this binding over the
            // inflated layout.
            target.text = source.findViewById(android.R.id.text1);
        }

        @Override
        public void unbind() {
            // The tests check for this null after destroy to prove unbind ran.
            target.text = null;
            target = null;
        }
    }

    public static class SampleFragment extends BaseMvpFragment<SamplePresenter> {
        TextView text;
        final List<String> calls = new ArrayList<>();

        @Override
        protected int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected SamplePresenter createPresenter() {
            calls.add("createPresenter");
            return new SamplePresenter();
        }

        @Override
        protected void initView(Bundle savedInstanceState) {
            // Adds a third flag for mContext, so initView:true:true:true means bound, attached and
            // context set.
            calls.add("initView:" + (text != null) + ":" + (mPresenter.mView == this) + ":" + (mContext != null));
        }

        @Override
        protected void initData() {
            calls.add("initData");
        }
    }

    public static class SampleFragment_ViewBinding implements Unbinder {
        private SampleFragment target;

        public SampleFragment_ViewBinding(SampleFragment target, View source) {
            this.target = target;
            target.text = source.findViewById(android.R.id.text1);
        }

        @Override
        public void unbind() {
            target.text = null;
            target = null;
        }
    }

    @Test
    public void fragmentBindsViewsAndAttachesPresenter() {
        // setup() brings the host activity to resumed, so the fragment is added to a live
        // activity.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        SampleFragment fragment = new SampleFragment();
        // commitNow runs the fragment's lifecycle at once, so calls is complete when it is read
        // below.
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();

        // There is no initToolbar entry because the fragment overrides no such hook.
        assertEquals("[createPresenter, initView:true:true:true, initData]", fragment.calls.toString());
        SamplePresenter presenter = fragment.mPresenter;
        controller.pause().stop().destroy();
        // The presenter was read into a local before destroy, so its mView can be checked
        // afterwards.
        assertNull(presenter.mView);
        assertNull(fragment.text);
    }

    @Test
    public void bindsViewsAttachesPresenterAndInitsInOrder() {
        ActivityController<SampleActivity> controller = Robolectric.buildActivity(SampleActivity.class).setup();
        SampleActivity activity = controller.get();

        assertTrue(activity.text != null);
        assertSame(activity, activity.mPresenter.mView);
        // The base activity uses itself as mContext.
        assertSame(activity, activity.mContext);
        assertEquals("[createPresenter, initToolbar, initView:true:true, initData]", activity.calls.toString());

        SamplePresenter presenter = activity.mPresenter;
        controller.pause().stop().destroy();
        assertNull(presenter.mView);
        assertNull(activity.text);
    }

    @Test
    public void pendingRequestEndsWhenPageIsDestroyed() {
        ActivityController<SampleActivity> controller = Robolectric.buildActivity(SampleActivity.class).setup();
        SampleActivity activity = controller.get();
        // A PublishSubject that is never fed acts as a request that has not been answered yet.
        PublishSubject<BaseResponse<String>> request = PublishSubject.create();
        final List<String> seen = new ArrayList<>();
        // rxBaseHelper ties the stream to the activity, and BaseObserver gets the activity as its
        // view.
        request.compose(RxUtils.rxBaseHelper(activity))
                .subscribe(new BaseObserver<BaseResponse<String>>(activity) {
                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        seen.add("success");
                    }
                });
        // Runs any main-looper work that the subscription posted before the page is destroyed.
        shadowOf(Looper.getMainLooper()).idle();

        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // After destroy and idling, the subject has no observers left and onSuccess never ran, so
        // the pending chain was disposed.
        assertTrue(!request.hasObservers());
        assertTrue(seen.isEmpty());
    }
}
