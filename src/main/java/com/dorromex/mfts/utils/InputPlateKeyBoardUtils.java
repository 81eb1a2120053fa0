package com.dorromex.mfts.utils;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.github.lanvetix.keyboard.R;

/**
 * 车牌输入键盘：绑定后点按输入框时，在页面底部显示车牌键盘代替系统软键盘。
 * 输入框为空时显示省份简称，有内容后显示数字和字母。
 */
public class InputPlateKeyBoardUtils {

    private static final InputPlateKeyBoardUtils INSTANCE = new InputPlateKeyBoardUtils();

    private InputPlateKeyBoardUtils() {
    }

    public static InputPlateKeyBoardUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Each call inflates another keyboard and adds it to the page content, so bind a given
     * EditText only once.
     */
    public void bindKeyBoard(final Activity activity, final EditText editText) {
        final Keyboard provinceKeyboard = new Keyboard(activity, R.xml.keyboard_vehicle_province_0);
        final Keyboard numberKeyboard = new Keyboard(activity, R.xml.keyboard_vehicle_number);
        final View board = LayoutInflater.from(activity).inflate(R.layout.keyboard_vehicle_plate, null);
        final KeyboardView keyboardView = (KeyboardView) board.findViewById(R.id.keyboard_view);
        // 键盘叠放在页面内容的底部，先隐藏
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // Gravity.BOTTOM pins the board to the bottom edge, where it overlays the page without
        // resizing it.
        content.addView(board, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        board.setVisibility(View.GONE);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                Editable text = editText.getText();
                // Delete on an empty field does nothing.
                if (primaryCode == Keyboard.KEYCODE_DELETE) {
                    if (text.length() > 0) text.delete(text.length() - 1, text.length());
                } else {
                    // Every other key code is appended as a character, so the keyboard XML codes
                    // must be character codes.
                    text.append((char) primaryCode);
                }
                // The layout is rechecked after every key. Deleting the last character brings back
                // the province keys.
                keyboardView.setKeyboard(text.length() == 0 ? provinceKeyboard : numberKeyboard);
            }

            @Override
            public void onPress(int primaryCode) {
            }

            @Override
            public void onRelease(int primaryCode) {
            }

            @Override
            public void onText(CharSequence text) {
            }

            @Override
            public void swipeLeft() {
            }

            @Override
            public void swipeRight() {
            }

            @Override
            public void swipeDown() {
            }

            @Override
            public void swipeUp() {
            }
        });
        board.findViewById(R.id.keyboard_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commit only hides the board and the field keeps focus, so the focus listener
                // will not fire again. A later tap reopens the board through the click listener.
                board.setVisibility(View.GONE);
            }
        });

        // 输入框不再唤起系统软键盘，获得焦点或被点按时显示车牌键盘，失去焦点时收起
        editText.setInputType(InputType.TYPE_NULL);
        final View.OnClickListener show = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                // Closes any system keyboard that opened before TYPE_NULL took effect.
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                // The layout is chosen from the field's current length, because its text may have
                // changed while the board was hidden.
                keyboardView.setKeyboard(editText.length() == 0 ? provinceKeyboard : numberKeyboard);
                board.setVisibility(View.VISIBLE);
            }
        };
        editText.setOnClickListener(show);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Gaining focus runs the same code as a tap, so programmatic focus also shows
                    // the board.
                    show.onClick(v);
                } else {
                    board.setVisibility(View.GONE);
                }
            }
        });
    }
}
