/*
 * Adapts a file-save success callback so that it opens FileUtil's file dialog for the saved path,
 * on the activity given at construction.
 */
package app.util;

import androidx.fragment.app.FragmentActivity;

import com.evdeto.vas.util.FileSaveTask;
import com.evdeto.vas.util.FileUtil;

public final class FragmentCallbackAdapter implements FileSaveTask.SaveSuccessListener {
    /**
     * Activity on which the file dialog is shown.
     */
    public final FragmentActivity fragment;

    public FragmentCallbackAdapter(FragmentActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSaved(String path) {
        FileUtil.showFileDialog(this.fragment, path);
    }
}
