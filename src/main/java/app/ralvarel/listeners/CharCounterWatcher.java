/*
 * Shows the edited text's length against a fixed maximum in a TextView, rewriting it after every
 * change without altering or trimming the text.
 */
package app.ralvarel.listeners;

import android.text.Editable;
import android.widget.TextView;

import app.text.TextWatcherBase;

/**
 * 目标页面：EditText字数监听<br>
 * 目标操作：实时更新字数统计TextView<br>
 */
public class CharCounterWatcher extends TextWatcherBase {

  private final TextView view;        // 显示字数的TextView
  private final int maxLength;        // 最大字数

  public CharCounterWatcher(TextView view, int maxLength) {
    this.view = view;
    this.maxLength = maxLength;
  }

  /**
   * Example: 12 characters with maxLength 140 gives "12/140"; a longer text still shows, as in
   * "150/140".
   */
  private String formatCount(int length) {
    return length + "/" + maxLength;
  }

  @Override public void afterTextChanged(Editable s) {
    // 获取字符串并更新UI
    String currentText = s.toString();
    int currentLength = currentText.length();
    String displayText = formatCount(currentLength);

    view.setText(displayText);
  }
}
