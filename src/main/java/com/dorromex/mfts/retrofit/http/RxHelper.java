/*
 * Turns the server's HttpResult envelope into plain data for subscribers. Result unwrapping,
 * thread switching and lifecycle cancellation are bundled into one transformer, so a request
 * applies them together through a single compose call.
 */
package com.dorromex.mfts.retrofit.http;

import com.dorromex.mfts.retrofit.model.HttpResult;
import com.dorromex.mfts.retrofit.util.ActivityLifeCycleEvent;
import com.orhanobut.hawk.Hawk;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class RxHelper {

    /**
     * 处理返回结果：code 200 发出 data，其他 code 抛出 ApiException(code, msg)；
     * 每次返回的 msg 存入 Hawk "msg"；收到 lifecycle 的 event 时停止；在 io 线程请求，主线程回调
     */
    public static <T> Observable.Transformer<HttpResult<T>, T> handleResult(final ActivityLifeCycleEvent event,
                                                                            final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject) {
        return new Observable.Transformer<HttpResult<T>, T>() {
            @Override
            public Observable<T> call(Observable<HttpResult<T>> tObservable) {
                Observable<T> result = tObservable.flatMap(new Func1<HttpResult<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(HttpResult<T> httpResult) {
                        // Saved before the code check, so the key holds the latest reply's message
                        // for success and failure alike, and each reply overwrites the last.
                        Hawk.put("msg", httpResult.getMsg());
                        if (httpResult.getCode() == 200) {
                            // If data is null, RxJava 1 emits that null to subscribers instead of
                            // failing.
                            return Observable.just(httpResult.getData());
                        }
                        return Observable.error(new ApiException(httpResult.getCode(), httpResult.getMsg()));
                    }
                });
                // subscribeOn acts on the source, so the Retrofit call itself runs on the io
                // scheduler. observeOn then delivers the mapped data and any ApiException on the
                // main thread.
                result = result.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                if (lifecycleSubject != null) {
                    // takeFirst completes on the first matching event, and takeUntil then
                    // unsubscribes the request; events that don't match pass without effect. With
                    // a null subject, the request is never cut short this way.
                    result = result.takeUntil(lifecycleSubject.takeFirst(new Func1<ActivityLifeCycleEvent, Boolean>() {
                        @Override
                        public Boolean call(ActivityLifeCycleEvent activityLifeCycleEvent) {
                            return activityLifeCycleEvent == event;
                        }
                    }));
                }
                return result;
            }
        };
    }
}
