/*
 * Activity that shows nothing and finishes itself as soon as it is created; toString returns a
 * fixed label.
 */
package com.evdeto.vas.ui;

import android.app.Activity;
import android.os.Bundle;

public class FinishActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 아무것도 하지 않고 종료 처리만 한다.
        finish();
    }

    @Override
    public String toString() {
        return "종료";
    }
}
