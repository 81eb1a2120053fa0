// Stand-in for com.flyco.dialog.listener.OnOperItemClickL (FlycoDialog library), written from the
// app's implementation: told which entry of an ActionSheetDialog was tapped.
package com.flyco.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
