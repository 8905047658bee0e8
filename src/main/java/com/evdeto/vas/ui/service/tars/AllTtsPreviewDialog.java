/*
 * Shows a dialog that gathers every greeting and menu audio file needed for a full preview, then
 * plays them in request order. onCreate passes the builder's greeting list, key and templates to
 * the fragment-scoped TtsPreviewViewModel. That view model numbers each request through
 * requestCounter and publishes finished files in its entries LiveData. Each list update reaches
 * collectPaths, which waits until there is one entry per issued request, sorts the entries by
 * index and hands their paths to the media base class. Dismissing the dialog releases the players
 * and empties the audio cache.
 */
package com.evdeto.vas.ui.service.tars;

import app.tars.bridge.TarsItemClickListener;
import app.tars.bridge.TarsListObserver;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.api.tars.MenuUploadRequest;
import com.evdeto.vas.model.remote.dto.tars.TarsGreetingInfoListDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.tars.bridge.BaseMediaDialogFragment;

public class AllTtsPreviewDialog extends BaseMediaDialogFragment<TtsPreviewViewModel> {

    private androidx.appcompat.app.AlertDialog dialog;
    private View dialogView;
    private List<MenuUploadRequest> templates;
    private List<TarsGreetingInfoListDto.TarsGreetingInfoDto> greetingInfos;
    private String previewKey;

    /**
     * The builder writes its values straight into the new instance's fields rather than into an
     * arguments bundle. greetingInfos must be set, because loadGreetings iterates it without a
     * null check.
     */
    public static class Builder {
        private final FragmentManager fragmentManager;
        private String key;
        private List<TarsGreetingInfoListDto.TarsGreetingInfoDto> greetingInfos;
        private List<MenuUploadRequest> templates;

        public Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public AllTtsPreviewDialog build() {
            AllTtsPreviewDialog dialog = AllTtsPreviewDialog.newInstance();
            dialog.previewKey = this.key;
            dialog.greetingInfos = this.greetingInfos;
            dialog.templates = this.templates;

            return dialog;
        }

        public Builder setGreetingInfos(List<TarsGreetingInfoListDto.TarsGreetingInfoDto> greetingInfos) {
            this.greetingInfos = greetingInfos;
            return this;
        }

        public Builder setTemplates(List<MenuUploadRequest> templates) {
            this.templates = templates;
            return this;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        /**
         * Builds and shows the dialog in one step, under the same tag text that toString returns.
         */
        public void show() {
            build().show(fragmentManager, "AllTTSPreview");
        }
    }

    private void handleRecords(List<TtsPreviewViewModel.TtsFileEntry> records) {
        collectPaths(records);
    }

    @Override
    public String toString() {
        return "AllTTSPreview";
    }

    private static AllTtsPreviewDialog newInstance() {
        return new AllTtsPreviewDialog();
    }

    private void showPlayback(List<String> audioPaths) {

        if (audioPaths == null || audioPaths.size() == 0) {

            return;
        }

        // The close button is enabled only here, so it cannot close the dialog until the audio is
        // ready to play; an empty list leaves it disabled.
        dialogView.findViewById(R.id.close_button).setEnabled(true);
        durationView = (TextView) dialogView.findViewById(R.id.playing_time);
        preparePlayers(audioPaths);
    }

    @Override
    protected ProgressBar getProgressBar() {
        return dialogView.findViewById(R.id.popup_progress);
    }

    @Override
    protected TextView getDurationView() {
        return dialogView.findViewById(R.id.progress_time);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    private void dismissDialog(View v) {
        dialog.dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
        dialog.dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getContext();

        dialogView = View.inflate(context, R.layout.dialog_fragment_tts_preview, null);
        // The close button stays disabled until showPlayback enables it, after every audio file
        // has arrived.
        dialogView.findViewById(R.id.close_button).setEnabled(false);

        dialog = new androidx.appcompat.app.AlertDialog.Builder(context).setView(dialogView).create();

        dialogView.findViewById(R.id.close_button).setOnClickListener(new TarsItemClickListener(this));

        if (dialog.getWindow() != null) {

            dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        }
        return dialog;
    }

    @Override
    protected TtsPreviewViewModel createViewModel() {
        // The ViewModel is scoped to this fragment and survives its re-creation, which is why
        // loadGreetings checks for entries that already exist.
        return ViewModelProviders.of(this, androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(TtsPreviewViewModel.class);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Every dismissal releases the players and empties the tts cache folder, so the temporary
        // .wav files last only as long as the dialog.
        releasePlayers();
        viewModel.deleteTtsCache(getContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The download path needs a context to find the cache directory, so the context is set
        // before loadGreetings sends any request.
        viewModel.setContext(getContext());
        loadGreetings();
    }

    private void loadGreetings() {
        // The observer is registered first, so an existing list still reaches collectPaths when
        // the early return below skips new requests.
        viewModel.entries.observe(this, new TarsListObserver(this));

        // Entries already loaded, nothing to request again
        if (viewModel.entries.getValue() != null && viewModel.entries.getValue().size() > 0) {
            return;
        }

        // Each handled case either issues one request or adds one local file, so requestCounter
        // grows by one per handled entry. Type codes that are not listed add nothing.
        for (TarsGreetingInfoListDto.TarsGreetingInfoDto info : greetingInfos) {
            switch (info.greetingTypeCd) {
                case "GTC02":
                    viewModel.loadCategoryTemplate(info.categoryId, info.templateId);
                    break;

                case "GTC04":
                case "GTC05":
                    if (info.filePath == null) {
                        viewModel.loadArsGreeting(info.arsId, info.greetingId);
                    } else {
                        // A path that is already present is added directly under the next index
                        // instead of being downloaded.
                        viewModel.addAudioEntryAuto(info.filePath);
                    }
                    break;

                case "GTC01":
                case "GTC03":
                    viewModel.loadGreetingAudio(getContext(), previewKey, info.greetingText);
                    break;
            }
        }

        // The menu preview always takes the last index. For example, a GTC02 entry and a GTC01
        // entry take indices 0 and 1, this request takes 2, and collectPaths then waits for three
        // files.
        viewModel.loadGreetingList(getContext(), previewKey, templates);
    }

    private void collectPaths(List<TtsPreviewViewModel.TtsFileEntry> entries) {

        // Wait until every requested audio file has arrived
        if (entries == null || entries.size() != viewModel.requestCounter) {

            // A request whose failure is only logged never adds an entry, so the sizes stay
            // unequal and playback is not shown.
            return;
        }

        // Files can arrive in any order. Sorting by index restores request order, so arrivals 2,
        // 0, 1 play as 0, 1, 2.
        Collections.sort(entries);
        List<String> filePaths = new ArrayList<>();

        for (TtsPreviewViewModel.TtsFileEntry entry : entries) {
            filePaths.add(entry.filePath);
        }

        showPlayback(filePaths);
    }

    // Bridges for the callback classes of this screen.
    public static void onCloseClicked(AllTtsPreviewDialog owner, View a0) {
        owner.dismissDialog(a0);
    }

    public static void onRecordsLoaded(AllTtsPreviewDialog owner, List<TtsPreviewViewModel.TtsFileEntry> a0) {
        owner.handleRecords(a0);
    }
}
