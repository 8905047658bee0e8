/*
 * Adapts FileSaveTask's save-success callback to GreetingRecordViewModel.FileCallback, passing the
 * saved file path unchanged to onFileReady.
 */
package app.greeting;

import com.evdeto.vas.util.FileSaveTask;

public final class MessageCallbackAdapter implements FileSaveTask.SaveSuccessListener {
    public final GreetingRecordViewModel.FileCallback target;

    public MessageCallbackAdapter(GreetingRecordViewModel.FileCallback target) {
        this.target = target;
    }

    @Override
    public final void onSaved(String filePath) {
        target.onFileReady(filePath);
    }
}
