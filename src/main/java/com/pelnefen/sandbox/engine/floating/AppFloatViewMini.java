/*
 * Compact floating control, a 76 by 28 dp bar with close and more areas, that snaps to a screen
 * edge. updateLayout adds status and navigation bar sizes to the edge insets according to
 * orientation and rotation, then stores those insets as fractions of the view's size in edgeRect.
 * settleToEdge uses the current position to pick left or right, and top, middle or bottom, then
 * animates there with the scroller. If no animation starts, it places the usage hint and clears
 * the drag state right away. onTap maps a tap to the close or more area.
 */
package com.pelnefen.sandbox.engine.floating;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnefen.sandbox.tools.DensityUtil;
import com.pelnefen.sandbox.tools.FlingScroller;
import com.pelnefen.sandbox.tools.ResourceIds;

/**
 * @Description: 浮窗迷你形态
 */

public class AppFloatViewMini extends BaseAppFloatView {

    // 停靠的边
    private static final int EDGE_LEFT = 1;     // 左
    private static final int EDGE_TOP = 1 << 1; // 上
    private static final int EDGE_MIDDLE = 1 << 2; // 中间的贴边

    /**
     * Edge bits chosen by settleToEdge. LEFT selects the left edge over the right. TOP selects the
     * top and MIDDLE the vertical center, and with neither bit set the view docks at the bottom.
     */
    private int edgeFlags = EDGE_LEFT | EDGE_TOP;       // 吸附在屏幕边缘的哪些边，可多个边同时吸附（比如左和上）

    /**
     * A static height in pixels, replaced on each attach by 28 dp converted for the current
     * density and used to center the view in the middle band.
     */
    private static float miniHeight = 28f;

    public AppFloatViewMini(@NonNull Context context) {
        super(context);
    }

    public AppFloatViewMini(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AppFloatViewMini(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AppFloatViewMini(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void hide() {
        setVisibility(INVISIBLE);
    }

    @Override
    protected void collapse() {
        // AppFloatViewMini从不收起，一直都是展开的
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (closeLeft == null) {
            closeLeft = findViewById(ResourceIds.getId("R.id.close"));
        }
        if (moreLeft == null) {
            moreLeft = findViewById(ResourceIds.getId("R.id.more"));
        }

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        if (scroller == null) {
            scroller = new FlingScroller(getContext());
            scroller.setTarget(this);
        }

        // The view starts one third of the way down the parent.
        setY(getParentHeight() / 3f);

        state = 1;

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        lp.width = DensityUtil.dp2px(getContext(), 76f);
        miniHeight = DensityUtil.dp2px(getContext(), 28f);
        lp.height = (int) miniHeight;

        setOnSystemUiVisibilityChangeListener(this);
        // The flags are reset to 0, which counts both system bars as visible until the system
        // reports a change.
        uiVisibility = 0;
        updateLayout();

        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        landscape = dm.widthPixels > dm.heightPixels;
        rotation = Surface.ROTATION_0;

        // The view jumps to the left edge and schedules a settle only when mini is the stored
        // mode.
        if (getPanel().getFloatMode() == AppFloatPanel.MODE_MINI) {
            setX(0);
            scheduleSettle(false);
        }
    }

    @Override
    protected void onTap(float x, float y) {
        // The tap point is tested against each child's bounds. Close wins when both contain the
        // point, and a tap anywhere else does nothing.
        RectF bounds = getBoundsIn(closeLeft);
        RectF boundsMore = getBoundsIn(moreLeft);
        if (bounds.contains(x, y)) {
            showPanel();
        } else if (boundsMore.contains(x, y)) {
            showModeSwitch();
        }
    }

    @Override
    protected void updateLayout() {
        Context context = getContext();
        boolean status = (uiVisibility & SYSTEM_UI_FLAG_FULLSCREEN) != 0;
        boolean navigation = (uiVisibility & SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();

        // Bar sizes in dp: 28 for the status bar and 48 for the navigation bar, or 0 when the
        // matching SYSTEM_UI flag hides that bar.
        float statusBarSize = status ? 0 : 28;
        float navigationBarSize = navigation ? 0 : 48;

        float leftBoundDp = 20f;
        float rightBoundDp = 20f;
        float topBoundDp = 20f;
        float bottomBoundDp = 20f;

        // For example, landscape at ROTATION_90 with both bars visible gives a 68 dp right inset,
        // a 48 dp top inset and 20 dp on the left and bottom.
        if (landscape) {
            if (rotation == Surface.ROTATION_90) {
                // 导航栏在右边
                rightBoundDp += navigationBarSize;
                topBoundDp += statusBarSize;
            } else {
                // 默认和ROTATION_270在左边
                leftBoundDp += navigationBarSize;
                topBoundDp += statusBarSize;
            }

        } else {
            if (rotation == Surface.ROTATION_0) {
                topBoundDp += statusBarSize;
                bottomBoundDp += navigationBarSize;
            } else {
                // ROTATION_180 默认和ROTATION_270
                topBoundDp += navigationBarSize + statusBarSize;
                bottomBoundDp += statusBarSize;

            }

        }

        // 换算
        float leftBound = DensityUtil.dp2px(context, leftBoundDp);
        float rightBound = DensityUtil.dp2px(context, rightBoundDp);
        float topBound = DensityUtil.dp2px(context, topBoundDp);
        float bottomBound = DensityUtil.dp2px(context, bottomBoundDp);

        // 归一化，用于动画
        edgeRect.left = -(float) leftBound / lp.width;
        edgeRect.right = -(float) rightBound / lp.width;
        edgeRect.top = -(float) topBound / lp.height;
        edgeRect.bottom = -(float) bottomBound / lp.height;
    }

    @Override
    protected void settleToEdge(boolean force) {
        float parentWidth = getParentWidth();
        float parentHeight = getParentHeight();

        // When force is true, the edges chosen before are kept and only the target point is worked
        // out again.
        if (!force) {
            // 设置其贴边停靠的位置
            edgeFlags = EDGE_LEFT | EDGE_TOP;

            float y = getY();

            // For example, in a 1800 px tall parent, y = 700 is past 600 but not past 1200, so the
            // view docks at the vertical middle; y = 1300 docks at the bottom.
            if (getX() > parentWidth / 2f) {
                edgeFlags = edgeFlags & ~EDGE_LEFT;
            }

            if (y > parentHeight * 2f / 3f) {
                edgeFlags = edgeFlags & ~EDGE_TOP;
                edgeFlags = edgeFlags & ~EDGE_MIDDLE;
            } else if (y > parentHeight / 3f) {
                edgeFlags = edgeFlags & ~EDGE_TOP;
                edgeFlags |= EDGE_MIDDLE;
            }


        }

        float destX;
        float destY;
        if ((edgeFlags & EDGE_LEFT) != 0) {
            // Negating the negative fraction turns it back into a positive inset in pixels. The
            // right-hand case takes that inset away from parentWidth minus the width in the same
            // way.
            destX = -getWidth() * edgeRect.left;
        } else {
            destX = parentWidth - getWidth() + getWidth() * edgeRect.right;
        }

        if ((edgeFlags & EDGE_TOP) != 0) {
            destY = -getHeight() * edgeRect.top;
        } else if ((edgeFlags & EDGE_MIDDLE) != 0) {
            // The middle band centers the view vertically using miniHeight rather than the current
            // height.
            destY = parentHeight / 2f - miniHeight / 2f;
        } else {
            destY = parentHeight - getHeight() + getHeight() * edgeRect.bottom;
        }

        // A hidden view keeps its edge choice but does not move. When startScroll returns false,
        // no animation runs and the hint is placed at once.
        if (getVisibility() == VISIBLE) {
            float dx = destX - getX();
            float dy = destY - getY();
            if (scroller.startScroll((int) getX(), (int) getY(), (int) dx, (int) dy, 500)) {
                invalidate();
            } else {
                updateHintLayer();
            }
        }
    }

    @Override
    public void updateHintLayer() {
        // 重置状态
        postToHandler(() -> resetDragState());

        AppFloatHintLayer hintLayout = ((AppFloatPanel) getPanel()).findViewById(AppFloatPanel.VIEW_ID_HINT);
        if (hintLayout != null) {
            // 需要算一下提示的边
            boolean moveToLeft = (edgeFlags & EDGE_LEFT) != 0;
            int pointX = (int) getX() + (moveToLeft ? getWidth() : 0);
            int pointY = (int) getY() + getHeight() / 2;
            hintLayout.setVisibility(VISIBLE);
            hintLayout.setHintPosition(moveToLeft, pointX, pointY);
        }
    }

    @Override
    protected void reset() {
        // 悬浮窗Mini从不收缩，不需要重置是否收缩动画
    }

    private void resetDragState() {
        state = 0;
    }

}
