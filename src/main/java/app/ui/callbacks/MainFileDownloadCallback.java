package app.ui.callbacks;

import app.callback2.ValueConsumer;
import okhttp3.ResponseBody;

import com.evdeto.vas.ui.main.ServicePresenter;
import com.evdeto.vas.util.FileSaveTask.SaveSuccessListener;

import java.io.File;

/**
 * The target file, its name and the save listener are bound at construction; only the ResponseBody
 * arrives later, and a non-ResponseBody value throws ClassCastException.
 */
public final class MainFileDownloadCallback implements ValueConsumer {

  public final ServicePresenter controller;
  public final File file;
  public final String fileName;
  public final SaveSuccessListener listener;

  public MainFileDownloadCallback(ServicePresenter controller, File file, String fileName,
      SaveSuccessListener listener) {
    this.controller = controller;
    this.file = file;
    this.fileName = fileName;
    this.listener = listener;
  }

  @Override public void accept(Object value) {
    ServicePresenter.handleFileDownload(controller, file, fileName, listener,
        (ResponseBody) value);
  }
}
