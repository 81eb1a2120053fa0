/*
 * Puts a Hawk-backed cache in front of a network Observable. When isNetworkOnly is false, a value
 * stored under cacheKey is emitted instead of calling the network. When isSaveCache is true, each
 * value the network emits is written back under that same key.
 */
package com.dorromex.mfts.retrofit.http;

import com.orhanobut.hawk.Hawk;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RetrofitCache {
    /**
     * 保存和获取缓存
     * @param cacheKey 缓存Key 获取本地的key值
     * @param source 源
     * @param isSaveCache 是否保存缓存
     * @param isNetworkOnly 是否只请求网络
     * @param <T>
     * @return
     */
    public static <T> Observable<T> load(final String cacheKey, Observable<T> source, boolean isSaveCache, boolean isNetworkOnly) {

        //获取缓存数据
        Observable cache = Observable.create(new Observable.OnSubscribe<T>() {

            @Override
            public void call(Subscriber<? super T> subscriber) {
                final Object cacheData = Hawk.get(cacheKey);
                // On a hit the cache emits without completing, so takeFirst takes that value and
                // ends the stream, and the source is never subscribed. On a miss it completes at
                // once and concat moves on to the source.
                if (cacheData!=null) {
                    subscriber.onNext((T) cacheData);
                }else {
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        if (isSaveCache) {
            //保存数据Cache
            source = source.map(new Func1<T, T>() {
                @Override
                public T call(T t) {
                    Hawk.put(cacheKey, t);
                    return t;
                }
            });
        }

        if (isNetworkOnly) {
            return source;
        }else {
            return Observable.concat(cache, source).takeFirst(new Func1<T, Boolean>() {
                @Override
                public Boolean call(T t) {
                    return t!=null;
                }
            });
        }
    }
}
