/*
 * Connects an API Observable to a ProgressSubscriber through one shared, stateless instance. It
 * applies RxHelper.handleResult with the lifecycle arguments, and shows the subscriber's progress
 * dialog on subscription when asked. The result then goes through RetrofitCache.load, which
 * decides between the cached value and the network.
 */
package com.dorromex.mfts.retrofit.http;

import com.dorromex.mfts.retrofit.util.ActivityLifeCycleEvent;

import rx.Observable;
import rx.functions.Action0;
import rx.subjects.PublishSubject;

public class HttpUtil {


    private HttpUtil() {
    }

    public static HttpUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 静态内部类的单例模式
     * 懒加载
     */
    private static class SingletonHolder {
        /**
         * The holder class is initialised, and the instance created, on the first getInstance call
         * only. Class initialisation runs once even when callers arrive concurrently.
         */
        private static final HttpUtil INSTANCE = new HttpUtil();
    }

    /**
     * 订阅请求，按需读写缓存
     *
     * @param observable      对应的api，domain
     * @param subscriber      观察者
     * @param cache_key       缓存的key
     * @param lifecycleEvent  rxlifecycle绑定ondestroy时候发送的状态(可为空)
     * @param lifecycle       rxlifecycle为Activity绑定onDestroy事件传递的Activity(可为空)
     * @param isSaveCache     是否保存缓存
     * @param isNetworkOnly   是否只请求网络
     * @param isshowPDialog   订阅时是否显示加载框
     */
    public void toSubscribe(Observable observable, ProgressSubscriber subscriber,
                            String cache_key,
                            ActivityLifeCycleEvent lifecycleEvent,
                            PublishSubject<ActivityLifeCycleEvent> lifecycle, boolean isSaveCache,
                            boolean isNetworkOnly, final boolean isshowPDialog) {
        // handleResult is applied before the cache step. RetrofitCache therefore stores, and the
        // subscriber receives, whatever handleResult emits rather than the raw response.
        Observable ob = observable
                .compose(RxHelper.handleResult(lifecycleEvent, lifecycle))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // This fires only when the network leg is actually subscribed. When load
                        // serves a cached value, that leg is never subscribed and no dialog
                        // appears.
                        if (isshowPDialog) {
                            subscriber.showProgressDialog();
                        }
                    }
                });

        // Subscribing here starts the chain. The subscriber's onCompleted or onError then
        // dismisses the dialog.
        RetrofitCache.load(cache_key, ob, isSaveCache, isNetworkOnly)
                .subscribe(subscriber);
    }

}
