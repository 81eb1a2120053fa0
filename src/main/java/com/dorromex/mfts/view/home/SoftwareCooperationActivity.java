/*
 * Shows a static screen by inflating the software cooperation layout; nothing is loaded or bound
 * in code.
 */
package com.dorromex.mfts.view.home;

import android.os.Bundle;

import com.dorromex.mfts.R;
import com.dorromex.mfts.base.BaseActivity;

public class SoftwareCooperationActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_software_cooperation);
    }

    /**
     * Left empty, so this screen fetches no data.
     */
    @Override
    protected void initData() {

    }
}
