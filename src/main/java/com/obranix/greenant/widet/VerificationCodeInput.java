/*
 * The constructor builds six single-character numeric boxes of equal width, each with its own
 * watcher and key listener. The watcher moves focus forward when a box gets a digit, then checks
 * the joined text of every box through getContent. The key listener handles delete on an empty box
 * by clearing the box before it and focusing that one.
 */
package com.obranix.greenant.widet;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Six one-digit boxes in a row. Typing moves to the next box, delete on an empty box goes back, and
 * once every box holds a digit the listener gets the whole code.
 */
public class VerificationCodeInput extends LinearLayout {
    private static final int BOX_COUNT = 6;
    private Listener mListener;

    public VerificationCodeInput(Context context) {
        this(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < BOX_COUNT; i++) {
            final int index = i;
            final EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            // With one character per box, the length of getContent equals the number of filled
            // boxes.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Returning on empty text means the setText("") in the key listener neither
                    // moves focus nor fires the listener.
                    if (s.length() == 0) return;
                    // The last box keeps focus after it is filled.
                    if (index < BOX_COUNT - 1) getChildAt(index + 1).requestFocus();
                    String content = getContent();
                    // The listener fires on every change that leaves all six boxes filled, so
                    // retyping a box in a full row reports the code again.
                    if (content.length() == BOX_COUNT && mListener != null) mListener.onComplete(content);
                }
            });
            box.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Acts only on key-down in a box that is already empty; in a filled box,
                    // delete removes that box's own digit as usual.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && box.length() == 0 && index > 0) {
                        EditText previous = (EditText) getChildAt(index - 1);
                        previous.setText("");
                        previous.requestFocus();
                        return true;
                    }
                    return false;
                }
            });
            // Zero width with weight 1 splits the row evenly among the boxes.
            addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnCompleteListener(Listener listener) {
        mListener = listener;
    }

    public String getContent() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) sb.append(((EditText) getChildAt(i)).getText());
        return sb.toString();
    }

    public interface Listener {
        void onComplete(String content);
    }
}
