/*
 * View contract extending DialogView with one callback receiving a string result.
 */
package app.ralvarel.listeners;

import app.mvp.DialogView;

/**
 * 接收字符串结果的视图接口。<br>
 */
public interface RalvaRelStringResultListener extends DialogView {
  void onResult(String v);
}
