/*
 * Adapts FileSaveTask's save-success callback to a PreviewCallback: onSaved passes the held host
 * and the saved path to the static PreviewCallback.deliverPath.
 */
package com.evdeto.vas.ui.service.ralvarel;

import com.evdeto.vas.util.FileSaveTask;

public final class DownloadHandlerAdapter implements FileSaveTask.SaveSuccessListener {
    public final PreviewCallback host;

    public DownloadHandlerAdapter(final PreviewCallback host) {
        this.host = host;
    }

    @Override
    public final void onSaved(String path) {
        PreviewCallback.deliverPath(this.host, path);
    }

}
