// Stand-in for Kuaishou's content page (short-video feed): a plain androidx Fragment with an empty
// view; the page listener hears enter, resume, pause and leave. No media, no network.
package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class KsContentPage {
    private final KsScene scene;
    private final ContentFragment fragment = new ContentFragment();
    private PageListener pageListener;
    private VideoListener videoListener;
    // 当前页面内容（本地替身只有一页，无视频）
    private final ContentItem item = new ContentItem();

    KsContentPage(KsScene scene) {
        this.scene = scene;
        fragment.page = this;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setPageListener(PageListener listener) {
        this.pageListener = listener;
    }

    /**
     * This stub stores the video listener but never calls it, since the page holds no video; the
     * real content page reports play start, pause, resume, completion and errors to it.
     */
    public void setVideoListener(VideoListener listener) {
        this.videoListener = listener;
    }

    /** 页面内没有可返回的层级，交给宿主处理 */
    public boolean onBackPressed() {
        return false;
    }

    public static class ContentItem {
        public int materialType;

        @Override
        public String toString() {
            return "ContentItem{materialType=" + materialType + "}";
        }
    }

    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    public static class ContentFragment extends Fragment {
        KsContentPage page;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            // Returns an empty FrameLayout, where the real page shows its feed.
            return new FrameLayout(inflater.getContext());
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            if (page != null && page.pageListener != null) {
                page.pageListener.onPageEnter(page.item);
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            if (page != null && page.pageListener != null) {
                page.pageListener.onPageResume(page.item);
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            if (page != null && page.pageListener != null) {
                page.pageListener.onPagePause(page.item);
            }
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            if (page != null && page.pageListener != null) {
                page.pageListener.onPageLeave(page.item);
            }
        }
    }
}
