/*
 * Screen with five check boxes for the codes 030, 050, 060, 070 and 080, a change button and a
 * history list, all fed by SpamArsViewModel. The small listener and observer classes in this
 * package only call the static on... methods here, which forward to private handlers. On resume
 * the view model loads block numbers and history. Block numbers tick boxes, history fills the
 * adapter, and both sources feed one mediator so the loading overlay closes once both have values.
 * Ticking a box enables the change button; pressing it publishes the chosen codes on ruleLiveData
 * and disables the button again.
 */
package spam.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.GetSpamBlockNumDto;

import java.util.ArrayList;
import java.util.List;

import adapter.SpamHistoryAdapter;
import analytics.Analytics;
import ui.service.base.ServiceBaseFragment;
import app.binding.SpamArsSettingBinding;
import app.format.AlveNixTextUtils;

public class SpamArsFragment extends ServiceBaseFragment<SpamArsViewModel> {

    /**
     * initData replaces this with a fresh instance; the initializer only keeps the field non-null
     * before then.
     */
    MediatorLiveData mediator = new MediatorLiveData<>();

    /**
     * Created in onCreateView; every handler that touches views relies on it.
     */
    private SpamArsSettingBinding binding;
    private SpamHistoryAdapter adapter;

    /**
     * Reached from Box030ClickListener, which sits on box050, so this toggles box050.
     */
    public static void onBox030Click(SpamArsFragment spamARSSettingFragment, View view) {
        spamARSSettingFragment.onBox050(view);
    }

    public static void onRules(SpamArsFragment spamARSSettingFragment, List list) {
        spamARSSettingFragment.showRules(list);
    }

    /**
     * Reached from Box060ClickListener on box060, and it calls onBox060.
     */
    public static void onBox050Click(SpamArsFragment spamARSSettingFragment, View view) {
        spamARSSettingFragment.onBox060(view);
    }

    /**
     * Enables the change button on the first box click after a load or save, then logs the click.
     * The box's checked state is not read, so unticking a box enables saving too.
     */
    private void toggleBox(int id) {
        if (!binding.changeButton.isEnabled()) {
            binding.changeButton.setEnabled(true);
        }

        sendClickEvent(id);
    }

    /**
     * Only sets boxes to checked and never clears one, so a code missing from the list leaves its
     * box as it was. Codes other than the five are ignored.
     */
    private void applyBlockNumbers(GetSpamBlockNumDto blockNumberDto) {
        // A null or empty list changes no box.
        if (blockNumberDto.blockNumberList == null || blockNumberDto.blockNumberList.size() == 0) {
            return;
        }

        for (GetSpamBlockNumDto.BlockNumber blockNumber : blockNumberDto.blockNumberList) {

            String number = blockNumber.number;
            // A switch on a null String throws NullPointerException, so null entries are skipped.
            if (number == null) {
                continue;
            }

            switch (number) {
                case "030":
                    binding.box030.setChecked(true);
                    break;
                case "050":
                    binding.box050.setChecked(true);
                    break;
                case "060":
                    binding.box060.setChecked(true);
                    break;
                case "070":
                    binding.box070.setChecked(true);
                    break;
                case "080":
                    binding.box080.setChecked(true);
                    break;
            }
        }
    }

    private void showRules(List list) {
        // An empty list shows the no-data text; any other size hides it.
        binding.noDataText.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        adapter.setItems(list);
    }

    /**
     * Called for each blockNumberLiveData value. The mediator re-emits it only to trigger
     * checkReady, which ignores the value.
     */
    private void updateMediator(Object baseDto) {
        mediator.setValue(baseDto);
    }

    /**
     * Same as updateMediator, for each historyLiveData value.
     */
    private void updateMediatorFromLoad(Object object) {
        mediator.setValue(object);
    }

    /**
     * Reads both view-model values directly rather than the emitted object. History publishes a
     * list even when there are no entries, but a failed block-number load publishes nothing, so in
     * that case the overlay is not hidden here.
     */
    private void checkReady(Object object) {
        if (viewModel.getBlockNumberLiveData().getValue() != null && viewModel.getHistoryLiveData().getValue() != null) {
            onAllDataLoaded();
        }
    }

    /**
     * Both loads have answered, so the progress overlay is taken down.
     */
    private void onAllDataLoaded() {
        hideLoadingOverlay();
    }

    /**
     * Collects the ticked codes in the fixed order 030, 070, 060, 050, 080. The list is published
     * on ruleLiveData, which initData connected to the view model's rule observer.
     */
    private void saveRules(View view) {
        List<String> ruleList = new ArrayList<>();

        if (binding.box030.isChecked()) {
            ruleList.add("030");
        }

        if (binding.box070.isChecked()) {
            ruleList.add("070");
        }

        if (binding.box060.isChecked()) {
            ruleList.add("060");
        }

        if (binding.box050.isChecked()) {
            ruleList.add("050");
        }

        if (binding.box080.isChecked()) {
            ruleList.add("080");
        }

        viewModel.getRuleLiveData().setValue(ruleList);

        // Stays disabled until toggleBox re-enables it on the next box click.
        binding.changeButton.setEnabled(false);

        // With 030 and 060 ticked this gives (030,060); with nothing ticked it gives the text
        // null.
        String labelText = ruleList.size() > 0 ? "(" + TextUtils.join(",", ruleList) + ")" : "null";

        Bundle bundle = new Bundle();
        bundle.putString("item_name", "스팸ARS차단플러스_변경하기");
        // The value is the label prefix followed by labelText, passed through removeWhitespace
        // before logging.
        bundle.putString("item_value", AlveNixTextUtils.removeWhitespace(String.format("스팸ARS차단플러스_차단번호_%s", labelText)));
        Analytics.getInstance().logEvent("view_item", bundle);
    }

    private void onBox030(View view) {
        toggleBox(binding.box030.getId());
    }

    private void onBox070(View view) {
        toggleBox(binding.box070.getId());
    }

    private void onBox060(View view) {
        toggleBox(binding.box060.getId());
    }

    private void onBox050(View view) {
        toggleBox(binding.box050.getId());
    }

    private void onBox080(View view) {
        toggleBox(binding.box080.getId());
    }

    /**
     * Forwards the adapter's value unchanged as the idx of the delete request. The count check
     * runs right after the request starts, against the adapter's current items; the list itself
     * changes only when historyLiveData publishes again.
     */
    private void onDeleted(int index) {
        viewModel.deleteBlockHistory(index);

        if (adapter != null && adapter.getItemCount() == 0) {
            binding.noDataText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps a box view id to a label such as 030_check. An id outside the five sends no event.
     */
    private void sendClickEvent(int id) {
        String label = null;

        switch (id) {
            case R.id.box_030:
                label = String.format("%s_check", "030");
                break;
            case R.id.box_070:
                label = String.format("%s_check", "070");
                break;
            case R.id.box_050:
                label = String.format("%s_check", "050");
                break;
            case R.id.box_060:
                label = String.format("%s_check", "060");
                break;
            case R.id.box_080:
                label = String.format("%s_check", "080");
                break;
        }

        if (label != null) {
            Analytics.getInstance().sendEvent("서비스카드", label, "서비스카드_스팸ARS차단플러스");
        }
    }

    /**
     * Reached from ArsCheckClickListener on box030.
     */
    public static void onBoxClick(SpamArsFragment spamARSSettingFragment, View view) {
        spamARSSettingFragment.onBox030(view);
    }

    public static void onBox070Click(SpamArsFragment spamARSSettingFragment, View view) {
        spamARSSettingFragment.onBox070(view);
    }

    /**
     * Reached from SpamCheckSelectListener with the value the adapter reports.
     */
    public static void onHistoryDelete(SpamArsFragment spamARSSettingFragment, int index) {
        spamARSSettingFragment.onDeleted(index);
    }

    public static void onLoading(SpamArsFragment spamARSSettingFragment, Object obj) {
        spamARSSettingFragment.updateMediatorFromLoad(obj);
    }

    public static void onError(SpamArsFragment spamARSSettingFragment, Object obj) {
        spamARSSettingFragment.updateMediator(obj);
    }

	public static void onBlockNumbers(SpamArsFragment spamARSSettingFragment, GetSpamBlockNumDto blockNumberDto) {
		spamARSSettingFragment.applyBlockNumbers(blockNumberDto);
	}

	public static void onRuleChanged(SpamArsFragment spamARSSettingFragment, Object obj) {
		spamARSSettingFragment.checkReady(obj);
	}

	public static void onBox080Click(SpamArsFragment spamARSSettingFragment, View view) {
		spamARSSettingFragment.onBox080(view);
	}

	public static void onSave(SpamArsFragment spamARSSettingFragment, View view) {
		spamARSSettingFragment.saveRules(view);
	}

    @Override
    protected SpamArsViewModel createViewModel() {
        // The model is scoped to this fragment through the application factory. getActivity() must
        // be non-null, so this works only while the fragment is attached.
        return ViewModelProviders.of(this, androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(SpamArsViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();

        // When the user has not joined the service, no request is sent and the overlay path
        // through checkReady never runs.
        if (isServiceNotJoined()) return;

        // Runs on every resume, so coming back to the screen fetches block numbers and history
        // again.
        viewModel.loadAll();
    }

    @Override
    protected void initData() {
        mediator = new MediatorLiveData<>();
        // Both sources feed the mediator, whose single observer runs checkReady; that is how this
        // class hides the loading overlay.
        mediator.addSource(viewModel.getBlockNumberLiveData(), new ErrorObserver(this));
        mediator.addSource(viewModel.getHistoryLiveData(), new LoadingObserver(this));
        mediator.observe(this, new BlockNumberObserver(this));

        // These direct observers apply the data to views, separately from the mediator path.
        viewModel.getBlockNumberLiveData().observe(this, new BlockNumberChangeObserver(this));
        viewModel.getHistoryLiveData().observe(this, new HistoryChangeObserver(this));
        // The view model supplies the observer that receives the codes saveRules publishes.
        viewModel.getRuleLiveData().observe(this, viewModel.getRuleObserver());
    }

    @Override
    protected void initViews() {
        // Starts disabled; only a box click through toggleBox enables it.
        binding.changeButton.setEnabled(false);
        binding.changeButton.setOnClickListener(new ChangeClickListener(this));
        // Listener classes don't match box names one to one: box050 gets Box030ClickListener and
        // box060 gets Box060ClickListener. Each chain still ends in toggleBox for the box that was
        // clicked.
        binding.box030.setOnClickListener(new ArsCheckClickListener(this));
        binding.box070.setOnClickListener(new CheckBoxClickListener(this));
        binding.box060.setOnClickListener(new Box060ClickListener(this));
        binding.box050.setOnClickListener(new Box030ClickListener(this));
        binding.box080.setOnClickListener(new ButtonClickListener(this));

        TextView text = binding.getRoot().findViewById(R.id.join_date);

        text.setText(registeredDate);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Binding and adapter are created here, before any listener or observer that uses them.
        // Passing false leaves adding the root to the container to the framework.
        binding = SpamArsSettingBinding.inflate(inflater, container, false);
        adapter = new SpamHistoryAdapter(getContext(), new SpamCheckSelectListener(this));
        binding.listView.setAdapter(adapter);

        return binding.getRoot();
    }
}
