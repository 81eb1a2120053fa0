// Stand-in for RxGalleryFinal's RxBusResultDisposable (cn.finalteam.rxgalleryfinal), which is not
// served here: the subscriber that receives the picker's result (PickResultRelay calls onEvent).
package cn.finalteam.rxgalleryfinal.rxbus;

public abstract class RxBusResultDisposable<T> {
    protected abstract void onEvent(T t) throws Exception;
}
