/*
 * Shows one editable box-number row and writes every edit back into
 * UpLoadImageListActivity.inputNoList at the row's adapter position. setData fills the field and
 * attaches a new watcher. The constructor makes focus changes on the field bring up the soft
 * keyboard on the given window.
 */
package com.dorromex.mfts.viewholer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.dorromex.mfts.R;
import com.dorromex.mfts.view.order.UpLoadImageListActivity;

public class BindTwoBoxHolder extends BaseViewHolder<String> {

    EditText et_box_no;
    private TextWatcher watcher;

    public BindTwoBoxHolder(ViewGroup parent , final Window window) {
        super(parent, R.layout.bind_two_box_item_layout);

        et_box_no=$(R.id.et_box_no);
        // Runs on gaining and on losing focus alike: clearing FLAG_ALT_FOCUSABLE_IM and setting
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE lets the window show the keyboard for the field.
        et_box_no.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                window.clearFlags(WindowManager.LayoutParams.
                        FLAG_ALT_FOCUSABLE_IM);
                window.setSoftInputMode(
                        WindowManager.LayoutParams.
                                SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        });
    }


    @Override
    public void setData(String data) {
        super.setData(data);

        // The previous bind's watcher is taken off first, so setting this row's text writes nothing
        // and one edit fires one watcher.
        et_box_no.removeTextChangedListener(watcher);
        et_box_no.setText(data);
        et_box_no.addTextChangedListener(watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The position is read when the edit happens, not when the row is bound, so typing
                // in row 2 sets entry 2; inputNoList must already hold an entry at that index.
                UpLoadImageListActivity.inputNoList.set(getAdapterPosition(),s.toString());
            }
        });
    }
}
