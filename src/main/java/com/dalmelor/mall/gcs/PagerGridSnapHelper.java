/*
 * Snaps a PagerGridLayoutManager grid to whole pages. A fling faster than PagerConfig's threshold
 * along the manager's orientation becomes a smooth scroll to the first position of the next or
 * previous page. Slower flings return false, so SnapHelper's own idle handling uses findSnapView
 * and calculateDistanceToFinalSnap to settle on the nearest page. Every override falls back to a
 * no-op result for any other layout manager, and the scroller needs the RecyclerView kept by
 * attachToRecyclerView.
 */
package com.dalmelor.mall.gcs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * 配合PagerGridLayoutManager整页对齐: 抛动速度超过PagerConfig的阈值时翻到前/后一页, 否则停下后回到最近的页
 */
public class PagerGridSnapHelper extends SnapHelper {

    /**
     * Must be set before onFling or createScroller runs, since both read it without a null check.
     */
    private RecyclerView mRecyclerView;

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        // super throws IllegalStateException if the RecyclerView already has another
        // OnFlingListener, and then this field is left unchanged.
        super.attachToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (!(layoutManager instanceof PagerGridLayoutManager) || mRecyclerView.getAdapter() == null) {
            return false;
        }
        int threshold = PagerConfig.getFlingThreshold();
        // With both axes at or under the threshold the fling counts as slow, and returning false
        // lets it run normally until the idle snap finishes the page.
        if (Math.abs(velocityX) <= threshold && Math.abs(velocityY) <= threshold) {
            return false;
        }
        int targetPosition = findTargetSnapPosition(layoutManager, velocityX, velocityY);
        if (targetPosition == RecyclerView.NO_POSITION) {
            return false;
        }
        RecyclerView.SmoothScroller scroller = createScroller(layoutManager);
        if (scroller == null) {
            return false;
        }
        scroller.setTargetPosition(targetPosition);
        // Returning true consumes the fling, so the RecyclerView does not also fling by itself.
        layoutManager.startSmoothScroll(scroller);
        return true;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        // For any other manager {0, 0} means no snap movement; otherwise the manager gives the
        // offset for the target's adapter position.
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return new int[2];
        }
        return ((PagerGridLayoutManager) layoutManager).getSnapOffset(layoutManager.getPosition(targetView));
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return null;
        }
        return ((PagerGridLayoutManager) layoutManager).findSnapView();
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        // Only the axis the pages move along counts. For example, with a threshold of 1000, a
        // velocity of 1500 goes to the next page and -1500 to the previous one, while 800 gives
        // NO_POSITION and onFling returns false.
        int velocity = manager.getOrientation() == PagerGridLayoutManager.HORIZONTAL ? velocityX : velocityY;
        int threshold = PagerConfig.getFlingThreshold();
        if (velocity > threshold) {
            return manager.findNextPageFirstPos();
        } else if (velocity < -threshold) {
            return manager.findPrePageFirstPos();
        }
        return RecyclerView.NO_POSITION;
    }

    @Override
    protected RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
        // Under SnapHelper's contract a null scroller makes onFling decline the fling.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return null;
        }
        return new PagerGridLayoutManager.PagerGridSmoothScroller(mRecyclerView);
    }
}
