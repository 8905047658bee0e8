/*
 * Receives the audio response for a TtsPreviewDialog and saves it to a cache file through
 * FileUtil; once a path arrives via deliverPath, it records the path on the dialog and plays it.
 */
package com.evdeto.vas.ui.service.ralvarel;

import com.galtanor.vas.R;
import com.evdeto.vas.util.FileUtil;

import okhttp3.ResponseBody;
import app.util.Logger;

class PreviewCallback implements TtsPreviewDialog.ReadyCallback {
    final TtsPreviewDialog dialog;
    PreviewCallback(TtsPreviewDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Static entry point into the private applyPath.
     */
    public static void deliverPath(PreviewCallback callback, String absolutePath) {
        callback.applyPath(absolutePath);
    }

    @Override
    public void onReady(ResponseBody audioFile) {
        // Audio that arrives after the dialog has lost its activity, been dismissed or started
        // being removed is dropped, since saving and playback below need a live dialog.
        if (dialog.getActivity() == null || dialog.getDialog() == null || !dialog.getDialog().isShowing() || dialog.isRemoving()) {
            // 다이얼로그가 사라지는 중
            Logger.logDebug("! 다이얼로그 닫힘");
            return;
        }

        FileUtil.saveToCacheFile(dialog.getActivity(), audioFile,
                new DownloadHandlerAdapter(this));
    }

    private void applyPath(String absolutePath) {
        dialog.dialogView.findViewById(R.id.close_button).setEnabled(true);
        dialog.filePath = absolutePath;
        if (dialog.greetingInfo != null) dialog.greetingInfo.filePath = dialog.filePath;
        dialog.displayText(dialog.filePath);
    }
}
