// Stand-in for com.flyco.dialog.listener.OnBtnClickL (FlycoDialog library), written from the app's
// implementation: told that one button of a NormalDialog was tapped.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
