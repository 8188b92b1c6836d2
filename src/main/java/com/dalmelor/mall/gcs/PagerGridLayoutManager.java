/*
 * Lays items out on a virtual canvas of whole pages and scrolls by moving a single offset,
 * mOffsetX or mOffsetY, across it. Only items whose cell rectangle meets the visible window are
 * bound and placed; all others go back to the recycler. onLayoutChildren derives cell size, page
 * count and the largest offset from the usable size, clamps the offset, then fills the window.
 * Each scrollBy call clamps the new offset, refills and updates the page. Page count and selected
 * page are cached so the PageListener hears only changes, and the package-private snap methods
 * expose page-start arithmetic to snapping and smooth scrolling.
 */
package com.dalmelor.mall.gcs;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页网格布局: 每页 rows 行 x columns 列, 页与页按 orientation 方向排开.
 * 第 i 项在第 i/(rows*columns) 页, 页内按行从左到右排列. 配合 PagerGridSnapHelper 整页对齐.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    /**
     * Only the chosen axis scrolls; along the other axis the content is a single page.
     */
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    private final int mRows;
    private final int mColumns;
    /**
     * Items per page. Every page calculation divides by it or by mColumns, so rows and columns
     * must be positive.
     */
    private final int mOnePageSize;
    private final int mOrientation;

    /**
     * Cell size in pixels, set in onLayoutChildren by integer division of the usable size. Any
     * remainder stays empty at the page edge: for example, 1000 px wide with 3 columns gives 333
     * px cells and leaves 1 px.
     */
    private int mItemWidth;
    private int mItemHeight;
    //已滚动的距离
    private int mOffsetX;
    /**
     * Offsets are in content coordinates and stay between 0 and the matching max value.
     */
    private int mOffsetY;
    /**
     * The start of the last page along the scrolling axis, and 0 on the other axis.
     */
    private int mMaxScrollX;
    private int mMaxScrollY;

    /**
     * -1 means not yet computed, so the first setPageCount or setPageIndex call always notifies,
     * and setPageListener replays nothing until then.
     */
    private int mPageCount = -1;
    private int mCurrentPage = -1;
    //滚动过程中是否也回调页面选中
    private boolean mChangeSelectInScrolling = true;
    private PageListener mPageListener;

    /**
     * Scratch rect reused by fill for each child's decoration insets.
     */
    private final Rect mDecorInsets = new Rect();

    /**
     * @param orientation VERTICAL 或 HORIZONTAL
     */
    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        mRows = rows;
        mColumns = columns;
        mOnePageSize = rows * columns;
        mOrientation = orientation;
    }

    public void setPageListener(PageListener pageListener) {
        mPageListener = pageListener;
        // Replays the cached count and page, so a listener attached after the first layout still
        // learns the current state.
        if (mPageListener != null && mPageCount >= 0) {
            mPageListener.onPageSizeChanged(mPageCount);
        }
        if (mPageListener != null && mCurrentPage >= 0) {
            mPageListener.onPageSelect(mCurrentPage);
        }
    }

    public void setChangeSelectInScrolling(boolean changeSelectInScrolling) {
        mChangeSelectInScrolling = changeSelectInScrolling;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // fill measures every cell exactly, so these wrap-content defaults only satisfy
        // RecyclerView's need for layout params.
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    private int getUsableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int getUsableHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /**
     * 高度不固定(如放在ScrollView里)时, 以第一项的高度乘以行数作为一页的高度
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // With an exact height or no items, default measuring is used. Otherwise the height is
        // item 0's height times the number of rows: for example, width 900 with 3 columns gives
        // 300 px cells, and a 120 px item with 2 rows gives 240 px plus padding.
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        if (heightMode == View.MeasureSpec.EXACTLY || state.getItemCount() == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        int width = View.MeasureSpec.getSize(widthSpec);
        int itemWidth = (width - getPaddingLeft() - getPaddingRight()) / mColumns;
        // Item 0 is bound only to be measured and is handed straight back to the recycler; it is
        // never added as a child.
        View child = recycler.getViewForPosition(0);
        child.measure(View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = child.getMeasuredHeight() * mRows + getPaddingTop() + getPaddingBottom();
        recycler.recycleView(child);
        if (heightMode == View.MeasureSpec.AT_MOST) {
            // An AT_MOST limit caps the height; UNSPECIFIED leaves it uncapped.
            height = Math.min(height, View.MeasureSpec.getSize(heightSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Empty adapter: all views are recycled and the listener hears 0 pages and page 0. The
        // offsets are left unchanged and are clamped on the next non-empty layout.
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            setPageCount(0);
            setPageIndex(0, false);
            return;
        }
        if (state.isPreLayout()) {
            // No views are placed in the pre-layout pass.
            return;
        }
        mItemWidth = getUsableWidth() / mColumns;
        mItemHeight = getUsableHeight() / mRows;

        // Ceiling division: for example, 10 items on 2x4 pages gives (10 + 7) / 8 = 2 pages.
        int pageCount = (getItemCount() + mOnePageSize - 1) / mOnePageSize;
        if (mOrientation == HORIZONTAL) {
            // For example, 2 pages on a 1000 px usable width allow offsets from 0 to 1000.
            mMaxScrollX = (pageCount - 1) * getUsableWidth();
            mMaxScrollY = 0;
        } else {
            mMaxScrollX = 0;
            mMaxScrollY = (pageCount - 1) * getUsableHeight();
        }
        // Keeps the offset valid after items are removed or the view shrinks: an offset of 3000
        // with a new max of 1000 becomes 1000.
        mOffsetX = Math.max(0, Math.min(mOffsetX, mMaxScrollX));
        mOffsetY = Math.max(0, Math.min(mOffsetY, mMaxScrollY));

        setPageCount(pageCount);
        // isScrolling is false, so the page is reported even when reporting during scrolling is
        // off.
        setPageIndex(getPageIndexByOffset(), false);

        fill(recycler);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (!state.isPreLayout()) {
            // Re-derives the page once the layout has finished, for example after
            // scrollToPosition's requestLayout.
            setPageIndex(getPageIndexByOffset(), false);
        }
    }

    /**
     * 重新摆放当前可见区域内的项, 移出可见区域的回收
     */
    private void fill(RecyclerView.Recycler recycler) {
        // All children are scrapped first, and items in view are then fetched again by position,
        // so views for items still in view come back from scrap. Every item is tested, so the cost
        // grows with the adapter size, not only with the visible count.
        detachAndScrapAttachedViews(recycler);
        // The visible window in content coordinates: one usable width by one usable height,
        // starting at the offset.
        int left = mOffsetX;
        int top = mOffsetY;
        int right = mOffsetX + getUsableWidth();
        int bottom = mOffsetY + getUsableHeight();
        Rect itemRect = new Rect();
        for (int i = 0; i < getItemCount(); i++) {
            getItemRect(i, itemRect);
            if (!Rect.intersects(itemRect, new Rect(left, top, right, bottom))) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            // Decoration insets shrink the measured size, while layoutDecorated places the outer
            // bounds on the full cell, so the decorations sit inside the cell.
            calculateItemDecorationsForChild(child, mDecorInsets);
            child.measure(
                    View.MeasureSpec.makeMeasureSpec(Math.max(0, mItemWidth - mDecorInsets.left - mDecorInsets.right), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(Math.max(0, mItemHeight - mDecorInsets.top - mDecorInsets.bottom), View.MeasureSpec.EXACTLY));
            // Converts content coordinates to view coordinates. For example, the first item of
            // page 1 with a 1000 px width, offset 1000 and no padding gets l = 0.
            int l = itemRect.left - mOffsetX + getPaddingLeft();
            int t = itemRect.top - mOffsetY + getPaddingTop();
            layoutDecorated(child, l, t, l + mItemWidth, t + mItemHeight);
        }
        //回收没有再用到的
        List<RecyclerView.ViewHolder> scrapList = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrapList) {
            recycler.recycleView(holder.itemView);
        }
    }

    /**
     * 第 position 项在整个内容中的位置(不含内边距)
     */
    private void getItemRect(int position, Rect rect) {
        // For example, with 2 rows, 3 columns, horizontal, item 8 is on page 1 at index 2, row 0,
        // column 2, so x = usableWidth + 2 * itemWidth and y = 0.
        int page = position / mOnePageSize;
        int index = position % mOnePageSize;
        int row = index / mColumns;
        int column = index % mColumns;
        int x;
        int y;
        if (mOrientation == HORIZONTAL) {
            x = page * getUsableWidth() + column * mItemWidth;
            y = row * mItemHeight;
        } else {
            x = column * mItemWidth;
            y = page * getUsableHeight() + row * mItemHeight;
        }
        rect.set(x, y, x + mItemWidth, y + mItemHeight);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Clamped to 0..max. The returned amount is what actually moved, and RecyclerView treats
        // the rest as not consumed at the edge.
        int newX = Math.max(0, Math.min(mOffsetX + dx, mMaxScrollX));
        int consumed = newX - mOffsetX;
        mOffsetX = newX;
        fill(recycler);
        // isScrolling is true, so the listener hears mid-drag page changes only while
        // mChangeSelectInScrolling is set.
        setPageIndex(getPageIndexByOffset(), true);
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int newY = Math.max(0, Math.min(mOffsetY + dy, mMaxScrollY));
        int consumed = newY - mOffsetY;
        mOffsetY = newY;
        fill(recycler);
        setPageIndex(getPageIndexByOffset(), true);
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // Reports the final page when scrolling stops, whatever the scrolling flag, so a
            // listener with mid-scroll reporting off still gets it.
            setPageIndex(getPageIndexByOffset(), false);
        }
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return mOffsetX;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return getUsableWidth();
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        // Scrollbar range is the whole content: for example, 3 pages of 1000 px give a range of
        // 3000 and an extent of 1000.
        return mMaxScrollX + getUsableWidth();
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return mOffsetY;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getUsableHeight();
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return mMaxScrollY + getUsableHeight();
    }

    private int getPageSize() {
        return mOrientation == HORIZONTAL ? getUsableWidth() : getUsableHeight();
    }

    private int getOffset() {
        return mOrientation == HORIZONTAL ? mOffsetX : mOffsetY;
    }

    /**
     * 离当前滚动位置最近的页
     */
    private int getPageIndexByOffset() {
        int pageSize = getPageSize();
        // Before the view has a size, page 0 is returned instead of dividing by zero.
        if (pageSize <= 0) {
            return 0;
        }
        // Rounds to the nearest page: with a 1000 px page, an offset of 1499 gives page 1 and an
        // offset of 1500 gives page 2.
        return (getOffset() + pageSize / 2) / pageSize;
    }

    private void setPageCount(int pageCount) {
        // Repeated counts are not sent again.
        if (pageCount == mPageCount) {
            return;
        }
        mPageCount = pageCount;
        if (mPageListener != null) {
            mPageListener.onPageSizeChanged(pageCount);
        }
    }

    private void setPageIndex(int pageIndex, boolean isScrolling) {
        if (pageIndex == mCurrentPage) {
            return;
        }
        // A skipped mid-scroll change leaves mCurrentPage as it was, so the new page is still
        // reported later by the idle state or a layout, which pass false.
        if (isScrolling && !mChangeSelectInScrolling) {
            return;
        }
        mCurrentPage = pageIndex;
        if (mPageListener != null) {
            mPageListener.onPageSelect(pageIndex);
        }
    }

    /**
     * 滚到 targetPosition 所在页的起点还需的距离 {dx, dy}
     */
    int[] getSnapOffset(int targetPosition) {
        // Only the scrolling axis gets a value, and the other stays 0. For example, target item 9
        // with 8 items per page, width 1000 and offset 400 gives dx = 1000 - 400 = 600.
        int page = targetPosition / mOnePageSize;
        int[] offset = new int[2];
        if (mOrientation == HORIZONTAL) {
            offset[0] = page * getUsableWidth() - mOffsetX;
        } else {
            offset[1] = page * getUsableHeight() - mOffsetY;
        }
        return offset;
    }

    /**
     * 当前页(最近的页)的第一项
     */
    View findSnapView() {
        // If the nearest page's first item is not attached, the first child is used instead. fill
        // adds children in position order, so that is the lowest visible position.
        View view = findViewByPosition(getPageIndexByOffset() * mOnePageSize);
        if (view == null && getChildCount() > 0) {
            view = getChildAt(0);
        }
        return view;
    }

    /**
     * 向后一页的第一项位置, 已是最后一页时为最后一页的第一项
     */
    int findNextPageFirstPos() {
        int pageSize = getPageSize();
        // Floor page plus one: with a 1000 px page, offset 1200 gives page 2. The result is capped
        // at the last page, and before any layout (count -1) the cap is page 0.
        int page = pageSize <= 0 ? 0 : getOffset() / pageSize + 1;
        page = Math.min(page, Math.max(0, mPageCount - 1));
        return page * mOnePageSize;
    }

    /**
     * 向前一页的第一项位置, 已是第一页时为0
     */
    int findPrePageFirstPos() {
        int pageSize = getPageSize();
        // Ceiling page minus one: offset 1200 or 2000 with a 1000 px page both give page 1.
        // Results below 0 become 0.
        int page = pageSize <= 0 ? 0 : (getOffset() + pageSize - 1) / pageSize - 1;
        page = Math.max(0, page);
        return page * mOnePageSize;
    }

    int getOrientation() {
        return mOrientation;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int[] offset = getSnapOffset(targetPosition);
        // Only the direction matters. RecyclerView uses it to keep scrolling toward a target that
        // is not yet laid out, and onTargetFound then corrects to the exact distance.
        return new PointF(Integer.signum(offset[0]), Integer.signum(offset[1]));
    }

    @Override
    public void scrollToPosition(int position) {
        // Positions out of range are ignored. The new offset is clamped and applied on the layout
        // that requestLayout triggers.
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        int page = position / mOnePageSize;
        if (mOrientation == HORIZONTAL) {
            mOffsetX = page * getUsableWidth();
        } else {
            mOffsetY = page * getUsableHeight();
        }
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Scrolls to the start of the target's page rather than to the item itself.
        RecyclerView.SmoothScroller scroller = new PagerGridSmoothScroller(recyclerView);
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    /**
     * 页数与页面选中回调
     */
    public interface PageListener {
        /**
         * @param pageSize 总页数
         */
        void onPageSizeChanged(int pageSize);

        /**
         * @param pageIndex 选中的页, 从0开始
         */
        void onPageSelect(int pageIndex);
    }

    /**
     * 滚到目标项所在页的起点, 速度取自PagerConfig
     */
    static class PagerGridSmoothScroller extends LinearSmoothScroller {

        private final RecyclerView mRecyclerView;

        PagerGridSmoothScroller(RecyclerView recyclerView) {
            super(recyclerView.getContext());
            mRecyclerView = recyclerView;
        }

        @Override
        protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
            RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
            // If the manager has been replaced, the action is not updated, so no final movement is
            // applied.
            if (!(manager instanceof PagerGridLayoutManager)) {
                return;
            }
            int[] snap = ((PagerGridLayoutManager) manager).getSnapOffset(mRecyclerView.getChildAdapterPosition(targetView));
            int dx = snap[0];
            int dy = snap[1];
            // The duration comes from the distance along the moving axis. A zero time means the
            // view is already at the page start, so no movement is set.
            int time = calculateTimeForScrolling(Math.max(Math.abs(dx), Math.abs(dy)));
            if (time > 0) {
                action.update(dx, dy, time, new DecelerateInterpolator());
            }
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel: the default 60 ms per inch on a 480 dpi screen gives 0.125,
            // so a 1000 px page takes about 125 ms.
            return PagerConfig.getMillisecondsPreInch() / displayMetrics.densityDpi;
        }
    }
}
