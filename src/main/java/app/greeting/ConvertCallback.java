/*
 * Handles the outcome of an mp3 conversion started for one source path. Success writes the
 * converted path into the shared title LiveData and leaves the screen. Failure refreshes the file
 * list, clears the loading flag and shows a dialog, whose retry button posts the original path
 * back to the fragment's handler.
 */
package app.greeting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;

import com.galtanor.vas.R;

import app.util.Logger;

class ConvertCallback implements Mp3ConverterDialog.Callback {
    final TarsMusicFileSelectFragment fragment;
    final String path;

    ConvertCallback(TarsMusicFileSelectFragment fragment, String path) {
        this.fragment = fragment;
        this.path = path;
    }
    @Override
    public void onSuccess(String resultPath) {
        fragment.viewModel.getTitleLiveData().setValue(resultPath);
        fragment.popBackStackIfPossible();
    }

    @Override
    public void onError(String result) {
        Logger.logWarning("convert onFail: " + result);
        fragment.greetingAdapter.refresh();
        fragment.viewModel.getLoadingLiveData().setValue(Boolean.FALSE);
        // The value -1 marks an unrecognised result, and it reaches the default branch just as
        // codes 2 to 5 do; for example "ERR_IO" becomes 4 and shows the retry dialog.
        int errCode = -1;
        switch (result) {
            case "ERR_OUTPUT_FILE_SIZE_EXCEED":
                errCode = 0;
                break;
            case "ERR_FILE_NOT_FOUND":
                errCode = 1;
                break;
            case "ERR_IO_NOT_ENOUGH_SPACE":
                errCode = 2;
                break;
            case "ERR_INVALID_INPUT_FILE":
                errCode = 3;
                break;
            case "ERR_IO":
                errCode = 4;
                break;
            case "ERR_IO_NO_INPUT_BUFFER":
                errCode = 5;
                break;
        }
        // Only the over-size and not-found results get their own confirm dialogs; every other code
        // offers retry or cancel.
        switch (errCode) {
            case 0:
                fragment.showConfirmDialog(fragment.getString(R.string.tars_greeting_wav_converted_over10mb), fragment.getString(R.string.dialog_btn_confirm), ConvertCallback::onOver10mbConfirm);
                break;
            case 1:
                fragment.showConfirmDialog(fragment.getString(R.string.tars_greeting_wav_file_not_found), fragment.getString(R.string.dialog_btn_confirm), ConvertCallback::onNotFoundConfirm);
                break;
            default:
                String failText = fragment.getString(R.string.tars_greeting_wav_convert_fail);
                // The source path is captured, not the converted one, so a retry converts the same
                // input again.
                String retryPath = this.path;
                fragment.showResTwoButtonDialog(failText, R.string.dialog_btn_retry, (di, which) -> sendConvertMessage(retryPath, di, which), R.string.dialog_btn_cancel, ConvertCallback::onRetryCancel);
        }
    }

    /**
     * The dialog and button arguments are ignored; what 1000 and the key MSG_KEY_ABSOLUTE_PATH are
     * the values the fragment's handleConvertMessage checks.
     */
    private void sendConvertMessage(String path, DialogInterface di, int which) {
        Message msg = fragment.handler.obtainMessage();
        msg.what = 1000;
        Bundle bundle = new Bundle();
        bundle.putString("MSG_KEY_ABSOLUTE_PATH", path);
        msg.setData(bundle);
        fragment.handler.sendMessage(msg);
    }


    /**
     * These dialog handlers do nothing, so pressing confirm or cancel runs no further code here.
     */
    private static void onNotFoundConfirm(DialogInterface dialog, int which) {
    }

    private static void onOver10mbConfirm(DialogInterface dialog, int which) {
    }

    private static void onRetryCancel(DialogInterface dialog, int which) {
    }
}
