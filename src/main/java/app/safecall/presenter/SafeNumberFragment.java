/*
 * Shows the safe-number slots in a RecyclerView and sends a tap either to issuing a new number or
 * to a detail screen. onCreate loads through the activity-scoped SafeCallViewModel and observes
 * numberInfoLiveData. Values come back through onNumbersChanged into applyNumbers and the adapter.
 * An empty slot starts IssueSafeNumberActivity with request code 1111 and the lowest free index.
 * On RESULT_OK the list is reloaded and the returned number opens in SafeCallFragment. A
 * "numberInfo" argument skips loading and opens that detail at once.
 */
package app.safecall.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import analytics.Analytics;
import app.binding.SafeNumberListBinding;
import ui.service.base.ServiceBaseFragment;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.safecall.NumberInfoDto;
import com.evdeto.vas.ui.service.safecall.IssueSafeNumberActivity;
import com.evdeto.vas.ui.service.safecall.SafeCallFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SafeNumberFragment extends ServiceBaseFragment<SafeCallViewModel> implements NumberInfoAdapter.NumberSelectListener {

    private SafeNumberListBinding binding;
    private NumberInfoAdapter adapter;

    /**
     * Null until the first non-empty list arrives, and set back to null after a number is issued.
     * pickUnusedIndex needs it to be non-null.
     */
    private List<NumberInfoDto> numberInfos = null;

    public static void onNumbersChanged(SafeNumberFragment fragment, List list) {
        fragment.applyNumbers(list);
    }

    // Lowest slot index ("1" to "3") that does not hold a number yet.
    private int pickUnusedIndex() {
        // A mutable copy is needed because the fixed-size list from Arrays.asList does not support
        // remove.
        final List numbers = new ArrayList(Arrays.asList("1", "2", "3"));

        for (final NumberInfoDto info : this.numberInfos) {
            if (info.number != null && info.number.length() > 0) {
                // Removes by string value, so an index outside 1 to 3 changes nothing. Example:
                // filled slots with indices 1 and 3 leave ["2"], and the method returns 2.
                numbers.remove(String.valueOf(info.index));
            }
        }

        // If all three slots hold numbers, the list is empty and get(0) throws
        // IndexOutOfBoundsException.
        return Integer.parseInt((String) numbers.get(0));
    }

    @Override
    public void onNumberSelected(NumberInfoDto number) {
        // TextUtils.isEmpty covers both null and "", so either kind of unfilled slot starts
        // issuing.
        if (TextUtils.isEmpty(number.number)) {
            launchIssueActivity();
        } else {
            showDetailFragment(number);
        }
    }

    private void applyNumbers(List numberInfos) {
        // Null or empty lists are ignored, so the adapter and numberInfos keep the last non-empty
        // data.
        if (numberInfos != null && numberInfos.size() != 0) {
            adapter.replaceNumbers((List<NumberInfoDto>) numberInfos);
            // Kept so initData can refill a new adapter and pickUnusedIndex can see which slots
            // are taken.
            this.numberInfos = numberInfos;
        }
    }

    private void launchIssueActivity() {
        final int index = pickUnusedIndex();
        NumberInfoDto empty = new NumberInfoDto(index);

        // The request code 1111 must match the case in onActivityResult, or the result is dropped.
        startActivityForResult(IssueSafeNumberActivity.newIntent(getContext(), empty, naCode), 1111);

        Analytics.getInstance().logEvent("view_item", "item_name", String.format("%s_번호추가", requireActivity().getTitle()));
    }

    private void showDetailFragment(NumberInfoDto number) {
        Bundle args = new Bundle();
        // The key "numberInfo" is the same one onCreate checks in its arguments.
        args.putParcelable("numberInfo", number);

        SafeCallFragment fragment = new SafeCallFragment();
        fragment.setArguments(args);

        androidx.fragment.app.FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.service_container, fragment, SafeCallFragment.class.getSimpleName());
        // Adding to the back stack lets Back return to this list instead of leaving the container.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        adapter = new NumberInfoAdapter();
        // binding must already be inflated by onCreateView, because numberList is read from it.
        binding.numberList.setAdapter(adapter);
        adapter.setSelectListener(this);

        // Refills a newly created adapter when data arrived earlier, for example when the view is
        // rebuilt while the fragment stays.
        if (numberInfos != null && numberInfos.size() > 0) {
            adapter.replaceNumbers(numberInfos);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1111:
                if (resultCode == Activity.RESULT_OK) {
                    // Cleared so stale slots are not used until the reload delivers a new list
                    // through the observer.
                    numberInfos = null;
                    viewModel.loadNumberInfo();
                    // Expects data to be present with a "numberInfo" extra whenever the result is
                    // RESULT_OK.
                    NumberInfoDto info = data.getParcelableExtra("numberInfo");
                    showDetailFragment(info);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            NumberInfoDto number = getArguments().getParcelable("numberInfo");
            // With a number in the arguments the method returns early, so it neither loads nor
            // observes the list.
            if (number != null) {
                showDetailFragment(number);
                return;
            }
        }

        // The observer is added after the request is sent; LiveData still delivers the value once
        // this fragment is active.
        viewModel.loadNumberInfo();
        viewModel.numberInfoLiveData.observe(this, new NumberListObserver(this));
    }

    @Override
    protected SafeCallViewModel createViewModel() {
        // Obtained from the activity, so fragments using the same owner share one
        // numberInfoLiveData.
        return androidx.lifecycle.ViewModelProviders.of(requireActivity(), androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(SafeCallViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SafeNumberListBinding.inflate(inflater, container, false);
        // Sets the header text from the inherited title field.
        binding.layoutJoinDate.title.setText(this.title);

        return binding.getRoot();
    }
}
