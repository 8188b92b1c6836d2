/*
 * Implements a floating button that docks to the left or right screen edge, can widen to show a
 * button bar beside its icon, and fades when at rest. Each action sets the state and width first.
 * toggleExpand, collapse, hide and reset do this, updateLayout turns state, rotation and
 * navigation-bar size into edgeRect ratios, and scheduleSettle later runs settleToEdge to slide
 * the view to its edge. When the slide cannot start, refresh posts applyState. applyState turns
 * HIDDEN into EXPANDED and any other state into GONE, then fixes width, position, touch cover and
 * fade. onAttachedToWindow must run first, since it finds the child views and converts the widths
 * to pixels.
 */
package com.pelnefen.sandbox.engine.floating;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelnefen.sandbox.tools.DensityUtil;
import com.pelnefen.sandbox.tools.FlingScroller;
import com.pelnefen.sandbox.tools.NavBarUtil;
import com.pelnefen.sandbox.tools.ResourceIds;

public class AppFloatViewTraditional extends BaseAppFloatView {

	public AppFloatViewTraditional(Context context) {
		super(context);
	}

	public AppFloatViewTraditional(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public AppFloatViewTraditional(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public AppFloatViewTraditional(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	private static final float zeroOffset = 0.0f;
	private static final float zeroInset = 0.0f;

	/**
	 * Equals (119 - 46) / 119, the share of the expanded width that is not the collapsed width;
	 * used as the off-screen share in the collapsed state.
	 */
	private static final float collapsedRatio = 0.6134454f;

	/**
	 * Static, so shared by every instance; these start as raw 119 and 46 and are replaced with the
	 * pixel size of 119 dp and 46 dp in onAttachedToWindow.
	 */
	private static float expandedWidth = 119;
	private static float collapsedWidth = 46;

	private View buttonBarInnerLeft;
	private View buttonBarInnerRight;
	private ImageView leftArrow;
	private ImageView rightArrow;

	private RelativeLayout buttonBar;
	private RelativeLayout iconContainer;

	private View closeRight;
	private View moreRight;

	private ImageView icon;
	private ImageView leftIconBg;
	private ImageView rightIconBg;
	private ImageView iconBg;
	/**
	 * Which edge the view is docked to; settleToEdge rewrites it when not keeping the side, and it
	 * picks the close and more buttons, arrows and backgrounds used.
	 */
	private boolean leftDocked = false;

	/**
	 * Long and short display sides in pixels, taken once at attach; used to turn Y into a fraction
	 * of the current height and back.
	 */
	private int longSide;
	private int shortSide;

	/**
	 * Vertical position as a fraction of the screen height, saved by applyState and reapplied
	 * after a configuration change so the button keeps its relative height across rotation.
	 */
	private float yRatio;

	/**
	 * Pins the view to the right edge of its RelativeLayout parent when right is true, else to the
	 * left edge, by swapping the two parent-align rules on its existing LayoutParams.
	 */
	private void alignToSide(View view, boolean right) {
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
		if (right) {
			lp.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		} else {
			lp.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		}
	}

	@Override protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// super has already updated landscape, so the short side is the current height in
		// landscape and the long side in portrait; e.g. yRatio 0.33 on a 2400 x 1080 display gives
		// Y 356.4 in landscape. The settle that super scheduled runs later, after this Y is set.
		setY(yRatio * (landscape ? shortSide : longSide));
	}

	/**
	 * Coordinates are in this view's space, matching getBoundsIn. The icon always toggles
	 * expansion; the side buttons respond only when expanded, and the ones checked are those on
	 * the docked side.
	 */
	@Override protected void onTap(final float x, final float y) {
		final RectF rect1 = getBoundsIn(iconContainer);
		if (rect1.contains(x, y)) {
			toggleExpand();
		} else if (state == STATE_EXPANDED) {
			final RectF rect2 = getBoundsIn(leftDocked ? closeLeft : closeRight);
			final RectF rect3 = getBoundsIn(leftDocked ? moreLeft : moreRight);
			if (rect2.contains(x, y)) {
				showPanel();
			} else if (rect3.contains(x, y)) {
				showModeSwitch();
			}
		}
	}

	@Override protected void updateLayout() {
		// Bit value 2 of the last system UI visibility flags is treated as fullscreen;
		// navigation-bar offsets apply only in landscape without it.
		boolean fullscreen = (uiVisibility & 2) != 0;
		if (landscape && !fullscreen) {
			// In ROTATION_270 the bar offset goes on the left side, in ROTATION_90 on the right. A
			// negative ratio pulls the view inward: in EXPANDED with a 126 px bar and
			// expandedWidth 357 px, left is -0.353, so settleToEdge places the view at X 126, just
			// clear of the bar.
			if (rotation == Surface.ROTATION_270) {
				int navBarWidth = NavBarUtil.getNavBarSize(getContext());
				if (state == STATE_EXPANDED || state == STATE_HIDDEN) {
					edgeRect.left = -navBarWidth / expandedWidth;
					edgeRect.right = 0;
				} else if (state == STATE_COLLAPSED) {
					// Adds the collapsed off-screen share and the bar offset, both over
					// expandedWidth.
					edgeRect.left = (expandedWidth - collapsedWidth - navBarWidth) / expandedWidth;
					edgeRect.right = collapsedRatio;
				} else {
					edgeRect.left = -navBarWidth / collapsedWidth;
					edgeRect.right = 0;
				}
			} else if (rotation == Surface.ROTATION_90) {
				int navBarWidth = NavBarUtil.getNavBarSize(getContext());
				if (state == STATE_EXPANDED || state == STATE_HIDDEN) {
					edgeRect.right = -navBarWidth / expandedWidth;
					edgeRect.left = 0;
				} else if (state == STATE_COLLAPSED) {
					edgeRect.right = (expandedWidth - collapsedWidth - navBarWidth) / expandedWidth;
					edgeRect.left = collapsedRatio;
				} else {
					edgeRect.right = -navBarWidth / collapsedWidth;
					edgeRect.left = 0;
				}
			} else {
				resetEdges();
			}
		} else {
			resetEdges();
		}
	}

	/**
	 * Edge ratios with no navigation bar: the collapsed state pushes collapsedRatio of the width
	 * past the edge, and every other state sits flush with it.
	 */
	private void resetEdges() {
		if (state == STATE_EXPANDED || state == STATE_HIDDEN) {
			edgeRect.right = edgeRect.left = 0;
		} else if (state == STATE_COLLAPSED) {
			edgeRect.right = edgeRect.left = collapsedRatio;
		} else {
			edgeRect.right = edgeRect.left = 0;
		}
	}

	/**
	 * Expanded goes to COLLAPSED. Any other state goes to HIDDEN, which applyState later turns
	 * into EXPANDED; this shows the button bar and cancels the pending fade. For a left dock, X
	 * first moves left by the width difference, plus the bar width in ROTATION_270, so the settle
	 * slides the bar in from the edge.
	 */
	private void toggleExpand() {
		if (state == STATE_EXPANDED) {
			state = STATE_COLLAPSED;
			updateLayout();
		} else {
			state = STATE_HIDDEN;
			buttonBar.setVisibility(VISIBLE);
			updateLayout();
			setAlpha(1.0f);
			handler.removeMessages(MSG_ALPHA);
			if (leftDocked) {
				boolean fullscreen = (uiVisibility & 2) != 0;
				int x = 0;
				if(landscape && !fullscreen && rotation == Surface.ROTATION_270) {
					int navBarWidth = NavBarUtil.getNavBarSize(getContext());
					x = navBarWidth;
				}
				setX(-expandedWidth + collapsedWidth + x);
			}
		}
		// The settle that follows keeps the current side.
		updateLayoutParams();
		scheduleSettle(true);
	}

	/**
	 * Edits the width field of the current LayoutParams in place; the cast requires this view to
	 * hold FrameLayout params.
	 */
	private void updateLayoutParams() {
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
		if (state == STATE_EXPANDED || state == STATE_HIDDEN)
			lp.width = (int) expandedWidth;
		else
			lp.width = (int) collapsedWidth;
	}

	/**
	 * Only acts when expanded; other states are left unchanged.
	 */
	@Override protected void collapse() {
		if (state == STATE_EXPANDED) {
			state = STATE_COLLAPSED;
			updateLayout();
			updateLayoutParams();
			scheduleSettle(true);
		}
	}

	/**
	 * Does what reset does, and also hides the panel's touch cover, found by fixed id. It then
	 * makes this view INVISIBLE, which also stops settleToEdge from animating.
	 */
	@Override protected void hide() {
		state = STATE_GONE;
		buttonBar.setVisibility(GONE);
		updateLayout();
		updateLayoutParams();
		AppFloatTouchCover cover = (AppFloatTouchCover) getPanel().findViewById(1879048196);
		if (cover != null) {
			cover.setVisibility(GONE);
		}
		setVisibility(INVISIBLE);
	}

	@Override protected void reset() {
		state = STATE_GONE;
		buttonBar.setVisibility(GONE);
		updateLayout();
		updateLayoutParams();
	}

	/**
	 * Each child lookup runs only while its field is still null, so attaching again reuses the
	 * views found before; the scroller is created once with this view as its callback.
	 */
	@Override protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (closeLeft == null)
			closeLeft = findViewById(ResourceIds.getId("R.id.close_left"));
		if (moreLeft == null)
			moreLeft = findViewById(ResourceIds.getId("R.id.more_left"));
		if (closeRight == null)
			closeRight = findViewById(ResourceIds.getId("R.id.close_right"));
		if (moreRight == null)
			moreRight = findViewById(ResourceIds.getId("R.id.more_right"));
		if (buttonBar == null)
			buttonBar = (RelativeLayout) findViewById(ResourceIds.getId("R.id.button_bar"));
		if (buttonBarInnerLeft == null)
			buttonBarInnerLeft = findViewById(ResourceIds.getId("R.id.button_bar_inner_left"));
		if (buttonBarInnerRight == null)
			buttonBarInnerRight = findViewById(ResourceIds.getId("R.id.button_bar_inner_right"));
		if (iconContainer == null)
			iconContainer = (RelativeLayout) findViewById(ResourceIds.getId("R.id.icon_container"));
		if (leftIconBg == null)
			leftIconBg = (ImageView) findViewById(ResourceIds.getId("R.id.left_icon_bg"));
		if (rightIconBg == null)
			rightIconBg = (ImageView) findViewById(ResourceIds.getId("R.id.right_icon_bg"));
		if (icon == null)
			icon = (ImageView) findViewById(ResourceIds.getId("R.id.icon"));
		if (iconBg == null)
			iconBg = (ImageView) findViewById(ResourceIds.getId("R.id.icon_bg"));
		if (leftArrow == null)
			leftArrow = (ImageView) findViewById(ResourceIds.getId("R.id.left_arrow"));
		if (rightArrow == null)
			rightArrow = (ImageView) findViewById(ResourceIds.getId("R.id.right_arrow"));

		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		if (scroller == null) {
			scroller = new FlingScroller(getContext());
			scroller.setCallback(this);
		}

		// Pixel widths replace the static defaults; every later width, X and edge computation uses
		// them.
		expandedWidth = DensityUtil.dpToPx(getContext(), 119.0f);
		collapsedWidth = DensityUtil.dpToPx(getContext(), 46.0f);

		buttonBar.setVisibility(GONE);
		buttonBarInnerRight.setVisibility(GONE);

		// The first look is the left dock: icon pinned to the view's right side, toward the
		// screen, and the button bar to its left.
		buttonBarInnerRight.setVisibility(VISIBLE);
		leftArrow.setVisibility(VISIBLE);
		rightArrow.setVisibility(GONE);
		leftDocked = true;
		alignToSide(iconContainer, leftDocked);
		alignToSide(icon, leftDocked);
		alignToSide(iconBg, leftDocked);
		alignToSide(buttonBar, !leftDocked);

		setOnSystemUiVisibilityChangeListener(this);
		uiVisibility = 0;

		updateLayout();

		DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;
		landscape = (width > height);

		longSide = Math.max(width, height);
		shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
		rotation = Surface.ROTATION_0;

		// Default height is a third of the screen until applyState records the real position.
		yRatio = 0.33f;

		final Drawable iconDrawable = IconConfig.icon;
		if (iconDrawable != null) {
			icon.setImageDrawable(iconDrawable);
		}
		if (IconConfig.hideArrows) {
			leftArrow.setVisibility(GONE);
		} else {
			final Drawable leftArrowDrawable = IconConfig.leftArrow;
			if (leftArrowDrawable != null) {
				leftArrow.setImageDrawable(leftArrowDrawable);
			}
			final Drawable rightArrowDrawable = IconConfig.rightArrow;
			if (rightArrowDrawable != null) {
				rightArrow.setImageDrawable(rightArrowDrawable);
			}
		}

		// IDLE ignores touches until a settle leads to applyState, which turns it into GONE.
		state = STATE_IDLE;

		updateLayoutParams();

		// Only in float mode 1 is the view placed at the left edge a third of the way down and
		// settled; with X 0 in the left half, the settle without keepSide picks the left side.
		if (getPanel().getFloatMode() == 1) {
			setX(0);
			setY(metrics.heightPixels * yRatio);
			leftIconBg.setVisibility(VISIBLE);
			rightIconBg.setVisibility(GONE);
			iconBg.setVisibility(GONE);
			scheduleSettle(false);
		}
	}

	/**
	 * Without keepSide the nearer half picks the side: with a 1080 px parent, X 400 docks left at
	 * -width x edgeRect.left, while X 700 docks right at 1080 - width + width x edgeRect.right,
	 * e.g. 942 for a 138 px view with zero ratios.
	 */
	@Override protected void settleToEdge(boolean keepSide) {
		float destX;
		final float parentWidth = getParentWidth();
		if (keepSide) {
			if (leftDocked) {
				destX = -getWidth() * edgeRect.left;
			} else {
				destX = parentWidth - getWidth() + getWidth() * edgeRect.right;
			}
		} else {
			float curX = getX();
			if (curX < parentWidth / 2) {
				leftDocked = true;
				destX = -getWidth() * edgeRect.left;
			} else {
				leftDocked = false;
				destX = parentWidth - getWidth() + getWidth() * edgeRect.right;
			}
		}
		// Nothing moves while the view is not visible. The slide is horizontal only, so Y is kept.
		if (getVisibility() == VISIBLE) {
			if (scroller.startScroll((int) getX(), (int) getY(), (int) (destX - getX()), 0, 500)) { // 500 ms
				// Once the slide starts, backgrounds, arrows, inner bars and alignments switch to
				// the chosen side; arrows stay hidden when configured off. If the scroller reports
				// no slide, refresh finishes the state instead.
				leftIconBg.setVisibility(leftDocked ? VISIBLE : GONE);
				rightIconBg.setVisibility(leftDocked ? GONE : VISIBLE);
				if (!IconConfig.hideArrows) {
					leftArrow.setVisibility(leftDocked ? VISIBLE : GONE);
					rightArrow.setVisibility(leftDocked ? GONE : VISIBLE);
				}
				buttonBarInnerLeft.setVisibility(leftDocked ? VISIBLE : GONE);
				buttonBarInnerRight.setVisibility(leftDocked ? GONE : VISIBLE);
				iconBg.setVisibility(GONE);
				alignToSide(iconContainer, leftDocked);
				alignToSide(icon, leftDocked);
				alignToSide(iconBg, leftDocked);
				alignToSide(buttonBar, !leftDocked);
				invalidate();
			} else {
				refresh();
			}
		}
	}

	/**
	 * While dragging, the side backgrounds give way to the centered icon background; the
	 * visibility check limits this to the first move.
	 */
	@Override protected void moveBy(float x, float y, float dx, float dy) {
		super.moveBy(x, y, dx, dy);
		if (iconBg.getVisibility() != VISIBLE) {
			leftIconBg.setVisibility(GONE);
			rightIconBg.setVisibility(GONE);
			iconBg.setVisibility(VISIBLE);
		}
	}

	@Override public void refresh() {
		// Overrides the scroller callback hook set in onAttachedToWindow; applyState runs on the
		// main looper after the current call returns.
		postToHandler(() -> refreshState());
	}

	private void refreshState() {
		applyState();
	}

	/**
	 * Ends a transition: HIDDEN or EXPANDED become EXPANDED and every other state becomes GONE.
	 * Leaving COLLAPSED also hides the bar, shrinks to the collapsed width and, for a left dock,
	 * snaps X to 0 or to the bar width.
	 */
	private void applyState() {
		boolean refresh = (state ==  STATE_HIDDEN || state == STATE_EXPANDED);
		int lastState = state;
		state = refresh ? STATE_EXPANDED : STATE_GONE;
		if (lastState == STATE_COLLAPSED) {
			buttonBar.setVisibility(GONE);
			updateLayoutParams();
			if (leftDocked) {
				boolean fullscreen = (uiVisibility & 2) != 0;
				int x = 0;
				if (landscape && !fullscreen && rotation == Surface.ROTATION_270) {
					int navBarWidth = NavBarUtil.getNavBarSize(getContext());
					x = navBarWidth;
				}
				setX(x);
			}
			updateLayout();
		}

		// Saves Y over the current height for onConfigurationChanged to restore.
		yRatio = getY() / (landscape ? shortSide : longSide);
		// The touch cover, found in the panel by fixed id, is shown only while expanded.
		AppFloatTouchCover cover = (AppFloatTouchCover) getPanel().findViewById(1879048196);
		if (cover != null) {
			if (state == STATE_EXPANDED) {
				cover.setVisibility(VISIBLE);
			} else {
				cover.setVisibility(GONE);
			}
		}

		// fade the resting button after 3 seconds
		if (state == STATE_GONE) {
			// MSG_ALPHA makes the handler drop alpha to 0.5; toggleExpand restores full alpha.
			handler.sendEmptyMessageDelayed(MSG_ALPHA, 3000);
		} else {
			handler.removeMessages(MSG_ALPHA);
		}
	}
}
