/*
 * Lets the user pick one of several auto-response entries and migrate to it. The shared view model
 * starts loading in onCreate and is observed in initViews; each new list is numbered and handed to
 * the adapter, whose selection stream stores the chosen entry and enables saving. A throttled save
 * click opens a confirm dialog. Confirming sends the chosen id and the ids of all other entries to
 * changeTarsState, and a true allDone value shows a toast and switches to the settings screen. The
 * static call* methods are how the listener classes in this package reach the private handlers.
 */
package app.service.tars;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import ui.service.base.ServiceBaseFragment;
import app.binding.FragmentTarsMigrationBinding;
import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.tars.TarsInfoDto;
import com.evdeto.vas.model.remote.dto.tars.TarsInfoListDto;
import com.evdeto.vas.ui.service.tars.TarsSettingsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TarsFragment extends ServiceBaseFragment<TarsViewModel> {

    private TarsAdapter adapter;
    private FragmentTarsMigrationBinding binding;
    private TarsInfoDto selectedArs;

    @Override
    protected TarsViewModel createViewModel() {
        // The view model comes from the activity's store, so fragments in the same activity share
        // one instance and its loaded list.
        return ViewModelProviders.of(this.getActivity(), androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.getInstance(this.getActivity().getApplication())).get(TarsViewModel.class);
    }

    @Override
    protected void initData() {
        // binding must already be inflated when this runs. naCode is inherited from the base
        // fragment.
        adapter = new TarsAdapter(this.getContext(), naCode);
        binding.infoRecyclerView.setAdapter(adapter);
        adapter.selectionSubject.subscribe(new SelectArsConsumer(this));
        // Clicks within 500 ms of an accepted one are dropped, so a double tap opens only one
        // dialog.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.saveButton)
              .throttleFirst(500, TimeUnit.MILLISECONDS)
              .subscribe(new MigrationConfirmConsumer(this))
        ;
    }

    private void setSelectedArs(TarsInfoDto dto) throws Exception {
        // Any emitted selection enables saving, and requestMigration disables it again.
        binding.saveButton.setEnabled(true);
        selectedArs = dto;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading starts once per fragment instance, before a view exists, and the results arrive
        // through the observers added in initViews.
        viewModel.loadTarsInfoList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTarsMigrationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        // initViews runs for every new view (again after an ARS preview): observe for the view's life only.
        viewModel.tarsInfoList.observe(getViewLifecycleOwner(),
                new ArsListObserver(this)
        );
        viewModel.allDone.observe(getViewLifecycleOwner(), new MigrationObserver(this));
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Clearing the menu leaves this screen with no option items.
        menu.clear();
    }

    private void onMigrationSet(Boolean isComplete) {
        if (isComplete) {
            // The toast names the entry that was chosen before confirming.
            showToast(getString(R.string.tars_migration_set_msg, selectedArs.arsName), 0);

            Fragment fragment = new TarsSettingsFragment();

            Bundle savedInstanceState = new Bundle();
            savedInstanceState.putString("naCode", naCode);
            savedInstanceState.putString("title", title);

            fragment.setArguments(savedInstanceState);

            // commitAllowingStateLoss lets the switch proceed even after the activity state was
            // saved. No back-stack entry is added here, unlike the adapter's guide screen, so Back
            // does not return to this list.
            getActivity()
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.service_container, fragment)
                    .setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                    .commitAllowingStateLoss();
        }
    }

    private static void onCancel(DialogInterface dialog, int which) {
    }

    private void onConfirm(DialogInterface dialog, int which) {
        requestMigration();
    }

    private void requestMigration() {
        // Disabled first, so the save button cannot start a second request.
        binding.saveButton.setEnabled(false);
        // With no loaded list there is nothing to migrate, so the screen is left.
        if (viewModel.tarsInfoList.getValue() == null) {
            getActivity().onBackPressed();
            return;
        }

        List<String> ids = new ArrayList<>();
        for (TarsInfoDto item : viewModel.tarsInfoList.getValue().autoResponseInfoList) {
            // Every entry except the chosen one is collected, comparing ids without regard to
            // case; for example, ids "A1", "b2" and "C3" with "B2" chosen give ["A1", "C3"].
            if (!selectedArs.arsId.equalsIgnoreCase(item.arsId)) ids.add(item.arsId);
        }

        // When the chosen entry is the only one, the screen is left, and the state change is still
        // requested with the empty list.
        if (ids.size() == 0) getActivity().onBackPressed();
        viewModel.changeTarsState(selectedArs.arsId, ids);
    }

    private void showConfirmDialog(Object event) throws Exception {
        // No dialog appears until a row has been picked.
        if (selectedArs == null) return;

        showResTwoButtonDialog(
                getString(R.string.tars_migration_dialog, selectedArs.arsName),
                R.string.dialog_btn_confirm,
                new ConfirmClickListener(this),
                R.string.dialog_btn_cancel,
                NoOpClickListener.instance
        );
    }

    /**
     * Observing tars info stream.
     *
     * @param infoListDto ars list
     */
    private void showArsList(TarsInfoListDto infoListDto) {
        // Names are overwritten in place by position, so the first entry shows "ARS 1", the second
        // "ARS 2", and so on. This also changes the objects held in the view model's list.
        if (infoListDto != null && infoListDto.autoResponseInfoList != null) {
            for (int i = 0; i < infoListDto.autoResponseInfoList.size(); i++) {
                infoListDto.autoResponseInfoList.get(i).arsName = "ARS " + (i + 1);
            }
        }
        // A null DTO reaches setItems as null, which keeps the previous rows.
        adapter.setItems(infoListDto != null ? infoListDto.autoResponseInfoList : null);
    }

    public static void callSetSelectedArs(TarsFragment fragment, TarsInfoDto dto) {
        // Lets the listener classes reach the private handler; a thrown exception passes through
        // sneakyThrow unchanged.
        try {
            fragment.setSelectedArs(dto);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void callShowConfirmDialog(TarsFragment fragment, Object event) {
        try {
            fragment.showConfirmDialog(event);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void callOnCancel(DialogInterface dialog, int which) {
        onCancel(dialog, which);
    }

    public static void callOnMigrationSet(TarsFragment fragment, Boolean isComplete) {
        fragment.onMigrationSet(isComplete);
    }

    public static void callShowArsList(TarsFragment fragment, TarsInfoListDto infoListDto) {
        fragment.showArsList(infoListDto);
    }

    public static void callOnConfirm(TarsFragment fragment, DialogInterface dialog, int which) {
        fragment.onConfirm(dialog, which);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
