/*
 * A fragment base that inflates the subclass's layout, runs initFragmentData once the view exists,
 * and runs lazyLoad at most once per view, at the point where the view is created and the fragment
 * is also user-visible. Both onViewCreated and setUserVisibleHint funnel into tryLazyLoad, which
 * checks the two flags together with the visible hint. onDestroyView clears both flags, so a
 * recreated view loads again.
 */
package com.dorromex.mfts.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {

    private boolean isViewCreated;
    private boolean isLoaded;

    /**
     * 布局
     */
    protected abstract int setLayout();

    /**
     * 第一次对用户可见时加载
     */
    protected abstract void lazyLoad();

    /**
     * 视图创建后初始化
     */
    protected abstract void initFragmentData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(setLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        initFragmentData();
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        // Either caller may come first. A hint set before the view exists is skipped here and
        // picked up later by onViewCreated, and a hint of false never passes.
        if (isViewCreated && !isLoaded && getUserVisibleHint()) {
            isLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isLoaded = false;
    }

    /**
     * The fragment's own startActivity is used, so context only builds the Intent. The fragment
     * must still be attached, or startActivity throws.
     */
    public void openActivity(Context context, Class<?> cls) {
        startActivity(new Intent(context, cls));
    }
}
