package com.evdeto.vas.ui.service.ralvarel;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Calls getApplicationContext, so a null context throws; nothing else lasts past the call.
 */
class WeakContextHolder {
    /**
     * @param context 약한 참조로 감쌀 컨텍스트
     */
    public static void keepWeakContext(Context context) {
        // 애플리케이션 컨텍스트의 약한 참조를 만들지만 보관하지는 않는다
        new WeakReference<>(context.getApplicationContext());
    }
}
