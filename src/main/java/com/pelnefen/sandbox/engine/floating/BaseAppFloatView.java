/*
 * Base for the floating button. It owns touch handling, a main-looper handler for delayed settle
 * and fade messages, the shared state code and edge ratios, and a registry of tracked activities.
 * Every touch is intercepted and either reported to the subclass as a tap or turned into a drag
 * through moveBy; releasing a drag settles the view to the nearer edge. Configuration and system
 * UI changes record orientation and flags, call updateLayout and schedule a settle on the current
 * side. Subclasses supply layout, settling, collapse, hide, reset and tap handling.
 */
package com.pelnefen.sandbox.engine.floating;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.pelnefen.sandbox.client.activity.TokenManager;
import com.pelnefen.sandbox.engine.LSBEngine;
import com.pelnefen.sandbox.mirror.app.ActivityTokens;
import com.pelnefen.sandbox.mirror.content.IntentHooks;
import com.pelnefen.sandbox.tools.FlingScroller;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class BaseAppFloatView extends RelativeLayout implements FlingScroller.Callback, View.OnSystemUiVisibilityChangeListener {

	protected static final int MSG_SETTLE = 100;
	protected static final int MSG_ALPHA = 101;

	/**
	 * Touches are ignored in IDLE, HIDDEN and COLLAPSED; drags are refused in EXPANDED.
	 */
	protected static final int STATE_GONE = 0;
	protected static final int STATE_IDLE = 1;
	protected static final int STATE_EXPANDED = 2;
	protected static final int STATE_HIDDEN = 3;
	protected static final int STATE_COLLAPSED = 4;

	protected View closeLeft;
	protected View moreLeft;

	/**
	 * Runs on the main looper, so settles and fades happen on the UI thread whatever thread posts
	 * them; MSG_SETTLE with arg1 1 keeps the current side, and MSG_ALPHA halves the opacity.
	 */
	protected Handler handler = new Handler(Looper.getMainLooper()) {
		@Override public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SETTLE:
                    settleToEdge(msg.arg1 == 1 ? true : false);
                    break;
                case MSG_ALPHA:
                    setAlpha(0.5f);
                    break;
            }
			super.handleMessage(msg);
		}
	};
    protected float touchSlop;
	// translation of each side, as a ratio of the view's width
	protected RectF edgeRect = new RectF();
	/**
	 * Starts at STATE_GONE.
	 */
	protected int state = 0;
	protected FlingScroller scroller;
	/**
	 * Last system UI flags, orientation and display rotation, kept current by the two change
	 * callbacks and read by updateLayout.
	 */
	protected int uiVisibility;
	protected boolean landscape;
	protected int rotation;

	public BaseAppFloatView(Context context) {
		super(context);
	}

	public BaseAppFloatView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public BaseAppFloatView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}


	public BaseAppFloatView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	protected abstract void onTap(float x, float y);

	protected PointF downPoint = new PointF();
	protected boolean dragging = false;

	/**
	 * Claims every touch, so child views never receive events; onTap finds the touched child by
	 * its bounds instead.
	 */
	@Override public boolean onInterceptTouchEvent(MotionEvent event) {
		return true;
	}

	@Override public boolean onTouchEvent(MotionEvent event) {
		// In these three states touches are consumed but do nothing.
		if (state == STATE_HIDDEN || state == STATE_COLLAPSED || state == STATE_IDLE) {
			return true;
		}
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// Offsets are measured in view-local coordinates from this point. Because moveBy
				// shifts the view by the same offset, the finger comes back near downPoint
				// locally, so the point never needs updating.
				downPoint.set(event.getX(), event.getY());
				dragging = false;
				break;
			// A cancel ends a drag like a release, but a cancelled touch without a drag is not a
			// tap.
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				if (!dragging) {
					if (event.getActionMasked() == MotionEvent.ACTION_UP) {
						onTap(event.getX(), event.getY());
					}
				} else {
					dragging = false;
					// A drag release sets IDLE unless expanded, then settles to the nearer edge.
					if(state != STATE_EXPANDED) {
						state = STATE_IDLE;
					}
					settleOnRelease();
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (draggable && state != STATE_EXPANDED) {
					float dx = event.getX() - downPoint.x;
					float dy = event.getY() - downPoint.y;
					// The distance test also catches diagonal moves where neither axis passes the
					// slop, e.g. dx = dy = 6 with slop 8 gives 8.49.
					if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop || Math.sqrt(dx * dx + dy * dy) > touchSlop) {
						dragging = true;
						moveBy(event.getX(), event.getY(), dx, dy);
					}
				}
				break;
		}
		return true;
	}

	protected boolean draggable; // defaults to false

	public void setDraggable(boolean draggable) {
		this.draggable = draggable;
	}

	public boolean isDraggable() {
		return draggable;
	}

	/**
	 * Per-activity record: order is the tracking sequence number; ready and good are flags set by
	 * callers.
	 */
	protected class ActivityState {

		public int order;
		public boolean ready;
		public boolean good;

	}

	/**
	 * Weak keys let an activity drop out of the map once nothing else holds it; nextOrder hands
	 * out increasing orders starting at 1.
	 */
	protected WeakHashMap<Activity, ActivityState> activityStates = new WeakHashMap<Activity, ActivityState>();
	protected int nextOrder = 1;

	/**
	 * Untracked activities count as not good.
	 */
	public boolean isActivityGood(Activity activity) {
		if (activityStates.containsKey(activity))
			return activityStates.get(activity).good;
		else
			return false;
	}

	/**
	 * Ignored for an activity that is not tracked.
	 */
	public void setActivityGood(Activity activity, boolean good) {
		if (activityStates.containsKey(activity))
			activityStates.get(activity).good = good;

	}

	/**
	 * A repeat call keeps the first record and its order.
	 */
	public void trackActivity(Activity activity) {
		if (!activityStates.containsKey(activity)) {
			ActivityState info = new ActivityState();
			info.order = nextOrder++;
			info.ready = false;
			info.good = false;
			activityStates.put(activity, info);
		}
	}

	public void setActivityReady(Activity activity, boolean ready) {
		if (activityStates.containsKey(activity)) {
			ActivityState info = activityStates.get(activity);
			info.ready = ready;
		}
	}

	public void untrackActivity(Activity activity) {
		activityStates.remove(activity);
	}

	/**
	 * While a scroll runs, moves the view to the scroller's current position and invalidates to
	 * draw the next frame.
	 */
	@Override public void computeScroll() {
		super.computeScroll();
		if (scroller.computeScrollOffset()) {
			setX(scroller.getCurrX());
			setY(scroller.getCurrY());
			invalidate();
		}
	}

	/**
	 * The settle is posted, so it runs on a later main-loop turn rather than inside this call, and
	 * it picks the nearer side.
	 */
	protected void showAt(float x, float y) {
		setVisibility(VISIBLE);
		setX(x);
		setY(y);
		BaseAppFloatView self = this;
		handler.post(() -> self.settleOnRelease());
	}

	private void settleOnRelease() {
		settleToEdge(false);
	}

	protected abstract void settleToEdge(boolean keepSide);

	protected abstract void collapse();

	protected abstract void hide();

	protected abstract void reset();

	/**
	 * Resets the button and brings forward the first of up to 100 running tasks whose top activity
	 * belongs to this app's package. It then finishes every tracked activity through its token and
	 * forgets them all.
	 */
	public void closeAll() {
		reset();
		Context context = LSBEngine.get().getContext();
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(100);
		for (ActivityManager.RunningTaskInfo task : runningTasks) {
			if (task.topActivity.getPackageName().equals(context.getPackageName())) {
				Intent intent = new Intent();
				intent.setComponent(task.topActivity);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				// The extra flag call is made only when the hook is available.
				if (IntentHooks.setHwFlags != null) {
					IntentHooks.setHwFlags.call(intent, 16);
				}
				context.startActivity(intent);
				break;
			}

		}
		for (Activity act : activityStates.keySet()) {
			// Activities without a token are skipped but still cleared from the map below.
			IBinder token = ActivityTokens.mToken.get(act);
			if (token != null) {
				TokenManager.get().finishActivity(token);
			}
		}
		activityStates.clear();
	}

	public boolean hasActivities() {
		return !activityStates.isEmpty();
	}

	/**
	 * Also true when no activity is tracked.
	 */
	public boolean allActivitiesReady() {
		for (ActivityState info : activityStates.values()) {
			if (!info.ready) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The cast requires the parent to be an AppFloatPanel; the panel helpers below all go through
	 * it.
	 */
	protected AppFloatPanel getPanel() {
		return (AppFloatPanel) getParent();
	}

	/**
	 * Both parent sizes are 0 while detached.
	 */
	protected float getParentHeight() {
		return (getParent() != null) ? ((View) getParent()).getHeight() : 0;
	}

	protected float getParentWidth() {
		return (getParent() != null) ? ((View) getParent()).getWidth() : 0;
	}

	/**
	 * Returns the good entry with the highest order, or null if none is good. Every
	 * tracked entry has order above zero.
	 */
	public Activity getTopGoodActivity() {
		Activity topActivity = null;
		int topOrder = 0;
		for (Map.Entry<Activity, ActivityState> entry : activityStates.entrySet()) {
			if (entry.getValue().good && entry.getValue().order > topOrder) {
				topActivity = entry.getKey();
				topOrder = entry.getValue().order;
			}
		}
		return topActivity;
	}

	protected void moveBy(float x, float y, float dx, float dy) {
		setX(getX() + dx);
		setY(getY() + dy);
	}

	/**
	 * Adds each ancestor's left and top offsets until reaching this view, which gives the child's
	 * rectangle in this view's coordinates; view must be a descendant of this view. E.g. a button
	 * at (10, 5) inside a bar at (40, 0) maps to left 50, top 5.
	 */
	protected RectF getBoundsIn(View view) {
		RectF rect = new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
		View parent = ((View) view.getParent());
		while (parent != this) {
			float left = parent.getLeft();
			float top = parent.getTop();
			rect.left += left;
			rect.right += left;
			rect.top += top;
			rect.bottom += top;
			parent = (View) parent.getParent();
		}
		return rect;

	}

	/**
	 * Records orientation, and rotation when the window service is present, before updateLayout
	 * reads them; the settle keeps the current side.
	 */
	@Override protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
		WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		if (windowManager != null) {
			rotation = windowManager.getDefaultDisplay().getRotation();
		}
		updateLayout();
		scheduleSettle(true);
	}

	/**
	 * Any system UI flag change recomputes the edges and re-settles on the same side.
	 */
	@Override public void onSystemUiVisibilityChange(int visibility) {
		this.uiVisibility = visibility;
		updateLayout();
		scheduleSettle(true);
	}

	abstract protected void updateLayout();

	/**
	 * Drops any pending settle first, so a burst of calls leads to one settle with the last
	 * prolong choice.
	 */
	protected void scheduleSettle(boolean prolong) {
		handler.removeMessages(MSG_SETTLE);
		Message msg = Message.obtain(this.handler, MSG_SETTLE, prolong ? 1 : 0, 0);
		handler.sendMessage(msg);
	}

	/**
	 * Both panel helpers look up a child of the panel by fixed id and do nothing when it is
	 * absent.
	 */
	protected void showModeSwitch() {
		AppFloatModeSwitchView modeSwitch = (AppFloatModeSwitchView) getPanel().findViewById(1879048195);
		if (modeSwitch != null) {
			modeSwitch.setVisibility(VISIBLE);
		}
	}

	/**
	 * Also raises the panel above its siblings.
	 */
	protected void showPanel() {
		View panel = getPanel().findViewById(1879048197);
		if (panel != null) {
			panel.setVisibility(VISIBLE);
			getPanel().bringToFront();
		}
	}

	/**
	 * Runs r on the main looper after the current call returns.
	 */
	protected void postToHandler(Runnable r) {
		handler.post(r);
	}

}
