/*
 * Activity that shows a single notice message and can be launched from any Context. Both show
 * overloads build an intent that carries the text under the "message" extra, and onCreate reads
 * that extra back and passes it to showNotice. It fades in on entry, adds no exit transition and
 * runs without a presenter.
 */
package com.evdeto.vas.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.mvp.BasePresenter;

import com.evdeto.vas.ui.BaseActivity;

public class FatalDialog extends BaseActivity {
    private static Intent buildIntent(Context context, CharSequence message) {
        Intent intent = new Intent(context.getApplicationContext(), FatalDialog.class);
        intent.putExtra("message", message);
        intent.setFlags(268435456);
        return intent;
    }

    public static void show(Context context, int messageResId) {
        // Resolves the string resource first, then delegates to the CharSequence overload.
        show(context, context.getString(messageResId));
    }

    public static void show(Context context, CharSequence message) {
        context.startActivity(buildIntent(context, message));
    }

    @Override
    protected void enterAnimation() {
        this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void exitAnimation() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.showNotice(this.getIntent().getCharSequenceExtra("message"));
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
