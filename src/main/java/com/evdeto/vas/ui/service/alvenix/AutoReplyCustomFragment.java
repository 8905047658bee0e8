/*
 * Free-text editor for a custom auto reply, with a live character count. A TextWatcher reports
 * each edit, after it is applied, both to the count label and to the listener. onEditClick empties
 * the text, and onEditorAction handles the keyboard's done key.
 */
package com.evdeto.vas.ui.service.alvenix;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.galtanor.vas.R;

import app.alvenix.callback.AlveNixEditClickListener;
import app.alvenix.callback.AlveNixEditorActionListener;
import app.mvp.BaseFragment;
import app.mvp.BasePresenter;

/**
 * Free-text auto reply. Every change of the text goes to the TextChangeListener.
 */
public class AutoReplyCustomFragment extends BaseFragment<BasePresenter> {

    public interface TextChangeListener {
        /**
         * Receives the full current text after each change, including the empty string after
         * clearing.
         */
        void onTextChanged2(String text);
    }

    private EditText editText;
    private TextView lengthText;
    /**
     * May be null; edits are then only counted.
     */
    private TextChangeListener textChangeListener;

    public void setTextChangeListener(TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this fragment only edits text and passes it on.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_auto_reply_custom, container, false);
        editText = layout.findViewById(R.id.edit_text);
        lengthText = layout.findViewById(R.id.length_text);
        layout.findViewById(R.id.clear_button).setOnClickListener(new AlveNixEditClickListener(this));
        editText.setOnEditorActionListener(AlveNixEditorActionListener.INSTANCE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts every character of the raw text, spaces included, so "ab c" shows 4.
                lengthText.setText(String.valueOf(s.length()));
                if (textChangeListener != null) {
                    textChangeListener.onTextChanged2(s.toString());
                }
            }
        });
        return layout;
    }

    /** The clear button empties the text. */
    public static void onEditClick(AutoReplyCustomFragment fragment, View view) {
        // setText(null) sets empty text and so runs afterTextChanged, which resets the count to 0
        // and reports an empty string.
        fragment.editText.setText(null);
    }

    /** The done action only closes the keyboard. */
    public static boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Other actions return false, so the editor keeps its default handling for them.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            textView.clearFocus();
            android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                    textView.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
            // Returning true consumes the action, so no further done handling runs.
            return true;
        }
        return false;
    }
}
