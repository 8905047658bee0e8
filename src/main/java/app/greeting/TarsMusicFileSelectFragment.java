/*
 * Lets the user browse external storage for a wav or mp3 file and writes the chosen path into the
 * activity-scoped view model's title LiveData before leaving the screen. Once the read permission
 * is confirmed, loadStorageRoot sets rootPath. loadFolder then fills a breadcrumb of path segments
 * in musicAdapter and sorted folder entries in greetingAdapter, the latter built on an io thread
 * and delivered on the main thread. An mp3 first runs a conversion dialog, whose retry comes back
 * through the handler to handleConvertMessage. Rx subscriptions are collected so onDetach can
 * dispose them.
 */
package app.greeting;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.galtanor.vas.R;

import app.binding.TarsGreetingMusicSelectBinding;
import app.tars.bridge.TarsResultStatus;
import app.ui.BaseActivity;
import app.ui.BaseFragment;
import app.util.Logger;
import app.util.PermissionUtil;
import app.util.WeakCallbackHandler;
import com.evdeto.vas.ui.service.ralvarel.TtsPreviewDialog;
import com.evdeto.vas.util.FileUtil;
import com.evdeto.vas.util.ResourceLoader;

public class TarsMusicFileSelectFragment extends BaseFragment<GreetingRecordViewModel> implements TarsResultStatus  {
    private TarsGreetingMusicSelectBinding binding;
    /**
     * This is the absolute external storage path, set by loadStorageRoot; loadFolder splits every
     * folder against it, so it must be set before any folder load.
     */
    private String rootPath;
    private MusicPathAdapter musicAdapter;
    /**
     * The permission loader subscription is kept apart from disposables so
     * requestStoragePermission can test whether one is still live.
     */
    private io.reactivex.disposables.Disposable loadSubscription;
    /**
     * Package-private because ConvertCallback refreshes this file list after a failed conversion.
     */
    MusicAdapter greetingAdapter;

    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private final Handler.Callback handlerCallback = new UiMessageCallback(this);
    /**
     * Package-private so ConvertCallback can post retry messages through it.
     */
    final WeakCallbackHandler handler = new WeakCallbackHandler(handlerCallback);

    @Override
    protected GreetingRecordViewModel createViewModel() {
        // The view model is scoped to the activity, not this fragment, so the title LiveData set
        // here is the same instance other fragments of that activity read.
        return ViewModelProviders.of(getActivity(), androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(GreetingRecordViewModel.class);
    }

    @Override
    protected void initData() {

        bindDebouncedClick(binding.divider, new ValueConsumer(this));

        musicAdapter = new MusicPathAdapter();
        musicAdapter.setOnItemClickListener(new ItemSelectListener(this));
        binding.templateList.setAdapter(musicAdapter);
        // Keeps the breadcrumb row scrolled to its last, deepest segment whenever its items
        // change.
        musicAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                binding.templateList.scrollToPosition(musicAdapter.getItemCount() - 1);
            }
        });
        greetingAdapter = new MusicAdapter();
        greetingAdapter.setCallback(new MusicAdapter.ItemCallback() {
            @Override
            public void onItemSelected(MusicItem item) {
                // The checks run in order: a folder opens; a missing file, an unplayable file, or
                // a .wav with an unsupported format or a size over the limit refreshes the list
                // and shows a toast instead of being selected.
                if (item.directory) {
                    binding.categoryList.scrollToPosition(0);
                    loadFolder(item.path);
                } else if (!new File(item.path).exists()) {
                    greetingAdapter.refresh();
                    showToastRes(R.string.tars_greeting_wav_file_not_found, 0);
                } else if (!FileUtil.isPlayableAudio(item.path)) {
                    greetingAdapter.refresh();
                    showToastRes(R.string.tars_greeting_wav_file_not_valid, 0);
                } else {
                    // Only names ending in lower-case ".wav" get the format and size checks; other
                    // playable files go straight to onFileSelected.
                    if (item.path.endsWith(".wav")) {
                        if (!FileUtil.isValidWavFile(item.path)) {// .wav 지원하지 않는 포멧
                            greetingAdapter.refresh();
                            showToastRes(R.string.tars_greeting_wav_not_supported, 0);
                            return;
                        } else if (FileUtil.isOversized(item.path)) {// 10MB 초과
                            greetingAdapter.refresh();
                            showToastRes(R.string.tars_greeting_wav_over10mb, 0);
                            return;
                        }
                    }
                    onFileSelected(item);
                }
            }

            @Override
            public void onItemPlayed(MusicItem item) {
                // Playback uses the same existence and playability checks as selection, without
                // the wav checks, then previews the file in a dialog.
                if (!(new File(item.path)).exists()) {
                    greetingAdapter.refresh();
                    showToastRes(R.string.tars_greeting_wav_file_not_found, 0);
                } else if (!FileUtil.isPlayableAudio(item.path)) {
                    greetingAdapter.refresh();
                    showToastRes(R.string.tars_greeting_wav_file_not_valid, 0);
                } else {
                    new TtsPreviewDialog.Builder(getActivity().getSupportFragmentManager())
                            .setFilePath(item.path)
                            .show();
                }
            }
        });
        binding.categoryList.setAdapter(greetingAdapter);

        bindDebouncedClick(binding.selectButton, new EventConsumer(this));
    }


    /**
     * throttleFirst passes the first click and drops the rest for 500 ms: taps at 0, 200 and 600
     * ms deliver the ones at 0 and 600.
     */
    public void bindDebouncedClick(View view, io.reactivex.functions.Consumer<Object> consumer) {
        // Every click subscription goes into disposables, so onDetach releases it along with the folder
        // loads.
        io.reactivex.disposables.Disposable subscribe = com.jakewharton.rxbinding2.view.RxView.clicks(view)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(consumer);
        disposables.add(subscribe);
    }

    @Override
    protected void initViews() {
        checkPermissionAndLoad();
        viewModel.getLoadingLiveData().setValue(Boolean.TRUE);
    }

    private void checkPermissionAndLoad() {
        binding.contentLayout.setVisibility(View.VISIBLE);
        // API 33 and later need READ_MEDIA_AUDIO and older levels need READ_EXTERNAL_STORAGE.
        // Without the permission, it is requested and the permission message and button replace
        // the list; with it, the root folder loads.
        if (Build.VERSION.SDK_INT >= 33) {
            if (!PermissionUtil.hasPermission(getActivity(), Manifest.permission.READ_MEDIA_AUDIO)) {
                requestStoragePermission();
                setLoadingVisible(false);
            } else {
                loadStorageRoot();
            }
        } else {
            if (!PermissionUtil.hasPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                requestStoragePermission();
                setLoadingVisible(false);
            } else {
                loadStorageRoot();
            }
        }
    }

    private void requestStoragePermission() {
        // Besides asking the activity for the runtime permission, this subscribes a resource
        // loader for the same permission; its result goes to PathConsumer on API 33+ and to
        // NameConsumer below that.
        if (Build.VERSION.SDK_INT >= 33) {
            ((BaseActivity) getActivity()).requestRuntimePermissions(
                    new String[]{Manifest.permission.READ_MEDIA_AUDIO}
            );
            // A new loader subscription is made only when none exists or it is disposed, so repeated
            // button taps do not stack subscriptions.
            if (loadSubscription == null
                    || loadSubscription.isDisposed()) {
                loadSubscription = ResourceLoader.create(getContext())
                        .load(Manifest.permission.READ_MEDIA_AUDIO)
                        .subscribe(new PathConsumer(this));
            }
        } else {
            ((BaseActivity) getActivity()).requestRuntimePermissions(
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}
            );
            if (loadSubscription == null
                    || loadSubscription.isDisposed()) {
                loadSubscription = ResourceLoader.create(getContext())
                        .load(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new NameConsumer(this));
            }
        }
    }

    // The permission message and its button are shown only while the file list is hidden
    private void setLoadingVisible(boolean visible) {
        // With visible true, the text and button are GONE and the divider and both lists are
        // VISIBLE; false swaps them.
        int permissionVisibility = visible ? View.GONE : View.VISIBLE;
        int listVisibility = visible ? View.VISIBLE : View.GONE;
        binding.permissionText.setVisibility(permissionVisibility);
        binding.selectButton.setVisibility(permissionVisibility);
        binding.divider.setVisibility(listVisibility);
        binding.categoryList.setVisibility(listVisibility);
        binding.templateList.setVisibility(listVisibility);
    }

    private void resetAndLoadRoot() {
        // The breadcrumb is emptied before the root loads, so no segments remain from a deeper
        // folder.
        musicAdapter.clear();
        loadFolder(rootPath);
    }

    private void loadStorageRoot() {
        // The list is shown before the root lookup, so a null root leaves an empty list under the
        // error toast.
        setLoadingVisible(true);
        File root = Environment.getExternalStorageDirectory();
        if (root == null) {
            Logger.logWarning("!!내장 SD 카드 접근 실패");
            showToastRes(R.string.service_error_retry, 0);
            return;
        }
        rootPath = root.getAbsolutePath();
        // An empty breadcrumb means a first load, which starts at the root; otherwise the current
        // folder is reloaded.
        if (musicAdapter.getItemCount() == 0) {
            resetAndLoadRoot();
        } else {
            loadCurrentFolder();
        }
    }

    private void selectPath(String path) {
        ArrayList<StringPair> list = new ArrayList<>();
        // Each segment becomes a pair of its cumulative path and its name: "Music/Pop" gives
        // ("/Music", "Music") and ("/Music/Pop", "Pop"). A leading separator would add an empty
        // first segment, which is why popOrGoUp strips it.
        buildPathItems(list, path.split(File.separator));
        if (list.size() > 0) {
            // Only the last pair, the current folder, has selected cleared.
            list.get(list.size() - 1).selected = false;
        }
        musicAdapter.setItems(list);
    }

    private void buildPathItems(ArrayList<StringPair> paths, String[] dirs) {
        appendPathItems(paths, dirs, 0);
    }

    /**
     * Recurses once per segment from index to the end, so pairs are appended in path order.
     */
    private void appendPathItems(ArrayList<StringPair> list, String[] items, int index) {
        if (index >= items.length) {
            return;
        }
        list.add(new StringPair(buildPathString(items, index), items[index]));
        appendPathItems(list, items, index + 1);
    }

    /**
     * Joins the first index+1 segments, each preceded by the separator: {"Music","Pop"} with index
     * 1 gives "/Music/Pop", and with index 0 gives "/Music".
     */
    public String buildPathString(String[] items, int index) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < index + 1; i++) {
            builder.append(File.separator);
            builder.append(items[i]);
        }
        return builder.toString();
    }

    private void loadCurrentFolder() {
        StringPair pair = musicAdapter.getItem(musicAdapter.getItemCount());
        loadFolder(pair.first);
    }

    /**
     * Returns false only when the last breadcrumb pair is null. With one segment it reloads from
     * the root; otherwise it rebuilds the breadcrumb from the last pair's path and reloads that
     * folder.
     */
    private boolean popOrGoUp() {
        if (musicAdapter.getItemCount() == 1) {
            resetAndLoadRoot();
        } else {
            StringPair pair = musicAdapter.getItem(musicAdapter.getItemCount() - 1);
            if (pair == null) {
                return false;
            }
            selectPath(stripLeadingSeparator(pair.first));
            loadFolder(pair.first);
        }
        return true;
    }

    private void loadFolder(String folder) {
        if (TextUtils.isEmpty(folder)) {
            showToastRes(R.string.tars_error_no_folder, 0);
            popOrGoUp();
            return;
        }
        // With rootPath "/sd", both "/sd/Music" and "/Music" give pathForList "/Music" and
        // fullPath "/sd/Music".
        String pathForList = folder.startsWith(rootPath) ? folder.substring(rootPath.length()) : folder;
        String fullPath = folder.startsWith(rootPath) ? folder : rootPath + folder;
        File localFolder = new File(folder.startsWith(rootPath) ? folder : rootPath + folder);
        // A missing folder shows a toast and falls back through popOrGoUp, just as an empty path
        // does, instead of listing anything.
        if (!localFolder.exists()) {
            showToastRes(R.string.tars_error_no_folder, 0);
            popOrGoUp();
            return;
        }
        Logger.logDebug("TarsMusicFileSelectFragment", ">> mRootPath: " + rootPath);
        Logger.logDebug("TarsMusicFileSelectFragment", ">> pathForList: " + fullPath);

        File[] fileList;
        // listFiles returns null when the path is not a readable directory; a toast then replaces
        // both pipelines.
        if ((fileList = localFolder.listFiles()) != null) {
            Logger.logDebug("TarsMusicFileSelectFragment", ">> pathForList : files.length : " + fileList.length);
            // The root-relative path passes two filters and a mapper before reaching TextConsumer;
            // with no scheduler set, this runs on the calling thread.
            io.reactivex.disposables.Disposable disposable = io.reactivex.Observable.just(pathForList)
                    .filter(StringPredicateA.INSTANCE)
                    .map(UiNameMapper.INSTANCE)
                    .filter(StringPredicateB.INSTANCE)
                    .subscribe(new TextConsumer(this));
            disposables.add(disposable);

            // The absolute path is expanded into its entries on an io thread, filtered twice,
            // mapped to items, sorted by MusicComparator into one list and delivered on the main
            // thread to ListConsumer.
            io.reactivex.disposables.Disposable disposable2 = io.reactivex.Observable.just(fullPath)
                    .filter(StringPredicateC.INSTANCE)
                    .flatMap(PathMapper.instance)
                    .filter(NonEmptyFileFilter.INSTANCE)
                    .filter(EmptyFileFilter.INSTANCE)
                    .map(new FileMapper(this))
                    .toSortedList(MusicComparator.instance)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ListConsumer(this));
            // Adding the subscription to disposables lets onDetach cancel a listing that has not
            // finished.
            disposables.add(disposable2);
        } else {
            Logger.logDebug("TarsMusicFileSelectFragment", ">> pathForList : files 0개 ");
            showToastRes(R.string.tars_error_no_file, 0);
        }
    }

    /**
     * Ignores its argument and reloads the root; it is reached through retryLoadRootStatic, as the
     * B variant is through retryLoadRootStaticB.
     */
    private void retryLoadRootOnSelect(String ignored) throws Exception {
        loadStorageRoot();
    }

    private void retryLoadRootOnSelectB(String ignored) throws Exception {
        loadStorageRoot();
    }

    /**
     * Retry messages from ConvertCallback arrive here. Every message returns true, even one with
     * another what. An IOException while preparing the temp file shows the retry message.
     */
    private boolean handleConvertMessage(Message msg) {
        if (msg.what == 1000) {
            // The key and what value match those ConvertCallback.sendConvertMessage writes.
            String path = msg.getData().getString("MSG_KEY_ABSOLUTE_PATH");
            /*
             * 음원 파일을 WAVE 형식으로 변환한다.
             */
            try {
                convertAndSend(path);
            } catch (IOException e) {
                Logger.logException(e);
                showToastRes(R.string.service_error_retry, 0);
            }
        }
        return true;
    }

    private void convertAndSend(String path) throws IOException {
        // The temporary wav target is created first, and an IOException here propagates with no
        // dialog shown. The callback keeps the source path so a retry converts the same file.
        File tempFile = FileUtil.createTempWavFile(getActivity());
        new Mp3ConverterDialog.Builder(getActivity().getSupportFragmentManager())
                .setPaths(path, tempFile.getAbsolutePath())
                .setCallback(new ConvertCallback(this, path))
                .show();
    }

    private void selectFileFromList(StringPair pair) {
        loadFolder(pair.first);
    }

    private static int compareFileItems(MusicItem left, MusicItem right) {
        // Uses case-sensitive String order, so "B.mp3" sorts before "a.mp3".
        return left.name.compareTo(right.name);
    }

    private void submitFileList(List list) throws Exception {
        // Replaces the listed entries with the sorted list from loadFolder's second pipeline,
        // reached through submitFileListStatic.
        greetingAdapter.setItems(list);
    }


    private void onFileSelected(MusicItem item) {

        // The suffix test is case-sensitive: only lower-case ".mp3" is converted, and any other
        // file, including "x.MP3", is stored as the title path as it is.
        if (!item.path.endsWith(".mp3")) {
            viewModel.getTitleLiveData().setValue(item.path);
            popBackStackIfPossible();
        } else {
            try {
                convertAndSend(item.path);
            } catch (IOException e) {
                Logger.logException(e);
                showToastRes(R.string.service_error_retry, 0);
            }
        }
    }

    final void popBackStackIfPossible() {
        // Popping only with a non-empty back stack makes the call a no-op when nothing is stacked.
        if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public boolean isSuccess() {
        // Always returns true. A back request first moves within the folder breadcrumb, and the
        // fragment itself is popped only when popOrGoUp returns false.
        if (popOrGoUp()) {
            return true;
        }
        popBackStackIfPossible();
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TarsGreetingMusicSelectBinding.inflate(inflater, container, false);
        getActivity().setTitle(R.string.tars_select_music_file);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        // A disposed CompositeDisposable also disposes anything added to it later. The view model
        // is scoped to the activity, so observers this fragment registered on its five LiveData
        // are removed here.
        super.onDetach();
        if (loadSubscription != null) {
            loadSubscription.dispose();
        }
        disposables.dispose();
        viewModel.getUiTypeLiveData().removeObservers(this);
        viewModel.getRecordStateLiveData().removeObservers(this);
        viewModel.getTemplatesLiveData().removeObservers(this);
        viewModel.getRecordedFileLiveData().removeObservers(this);
        viewModel.getLoadingLiveData().removeObservers(this);
    }

    // Bridges for the callback classes of this screen.
    public static int compareFileItemsStatic(MusicItem a0, MusicItem a1) {
        return TarsMusicFileSelectFragment.compareFileItems(a0, a1);
    }

    public static void retryLoadRootStaticB(TarsMusicFileSelectFragment owner, String a0) throws Exception  {
        owner.retryLoadRootOnSelectB(a0);
    }

    public static void selectPathStatic(TarsMusicFileSelectFragment owner, String a0) {
        owner.selectPath(a0);
    }

    public static void submitFileListStatic(TarsMusicFileSelectFragment owner, List a0) throws Exception  {
        owner.submitFileList(a0);
    }

    public static boolean handleMessage(TarsMusicFileSelectFragment owner, Message message) {
        return owner.handleConvertMessage(message);
    }

    public static void handleStoragePermissionResult(TarsMusicFileSelectFragment owner, Object value) {
        owner.requestStoragePermission();
    }

    public static void loadRootFolderStatic(TarsMusicFileSelectFragment owner, Object value) {
        owner.resetAndLoadRoot();
    }

    public static void loadFolderItem(TarsMusicFileSelectFragment owner, StringPair pair) {
        owner.selectFileFromList(pair);
    }

    public static void retryLoadRootStatic(TarsMusicFileSelectFragment owner, String ignored) throws Exception {
        owner.retryLoadRootOnSelect(ignored);
    }

    public static MusicItem createFileItemStatic(TarsMusicFileSelectFragment owner, File file) {
        // Each listed item gets the current title path; the cast expects that LiveData to hold a
        // String or null.
        return new MusicItem(file, (String) owner.viewModel.getTitleLiveData().getValue());
    }

    public static io.reactivex.Observable<File> listFilesStatic(String path) {
        // Emits each direct child of the path once, in the order listFiles returns them.
        return io.reactivex.Observable.fromArray(new File(path).listFiles());
    }

    /** One leading separator is stripped. */
    public static String stripLeadingSeparator(String path) {
        // "/Music" gives "Music", and "//Music" gives "/Music".
        return path.startsWith(File.separator) ? path.substring(1) : path;
    }

    /**
     * True for any non-null, non-empty string; hasTextStatic and isNonEmptyStatic below apply the
     * same test.
     */
    public static boolean hasTextD(String path) {
        return !TextUtils.isEmpty(path);
    }

    public static boolean hasTextStatic(String path) {
        return !TextUtils.isEmpty(path);
    }

    public static boolean isNonEmptyStatic(String path) {
        return !TextUtils.isEmpty(path);
    }

    public static boolean canReadFile(File file) {
        return file.canRead();
    }

    /**
     * Hidden entries are skipped; folders and wav/mp3 files are listed. The extension tests are
     * case-sensitive and include no dot: "a.MP3" is skipped, while any name ending in "wav", with
     * or without a dot, is listed.
     */
    public static boolean isPlayableFileStatic(File file) {
        String name = file.getName();
        if (name.startsWith(".")) {
            return false;
        }
        if (file.isDirectory()) {
            return true;
        }
        if (name.endsWith("wav")) {
            return true;
        }
        return name.endsWith("mp3");
    }
}
