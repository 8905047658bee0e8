/*
 * Lists the terms passed in the "termList" argument as checkable rows and lets the user either
 * agree or go back. show sets the listener and arguments before committing, so onCreate can read
 * the list and the right button can report to the listener. The fragment replaces the service
 * container and goes on the back stack. The right button calls onAgree(true) only when the adapter
 * reports every term checked, and otherwise shows a toast. The left button goes back.
 */
package com.evdeto.vas.ui.service.serviceinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import com.galtanor.vas.R;
import com.evdeto.vas.MainApplication;
import com.evdeto.vas.model.remote.dto.ServiceDto;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.renbetro.SelectableService;
import app.renbetro.ServiceSelectAdapter;

import app.binding.TermsMultiBinding;
import app.mvp.BaseDialogFragment;
import app.mvp.BasePresenter;
import app.rxbinding.RxView;
import app.util.Logger;

public class TermAgreementDialog extends BaseDialogFragment {

    private TermsMultiBinding binding;

    private List<SelectableService> termList = new ArrayList<>();
    private ServiceSelectAdapter adapter;

    /**
     * Filled in onCreate from the application's service map, but only when that map already has a
     * value; otherwise it stays empty.
     */
    private Map<String, ServiceDto> serviceDtoMap = new LinkedHashMap<>();

    private OnAgreeListener listener;

    public interface OnAgreeListener {

        void onAgree(boolean bool);
    }

    public void setListener(OnAgreeListener listener) {
        this.listener = listener;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, R.style.VasDialog);
        setCancelable(false);

        setupActionBar();

        // Reads the LiveData value once; later changes to the service map are not observed here.
        LiveData<Map<String, ServiceDto>> serviceMapLiveData = ((MainApplication)getActivity().getApplication()).getServiceManager().getServiceMap();
        if (serviceMapLiveData.getValue() != null) {
            serviceDtoMap = serviceMapLiveData.getValue();
        }

        Bundle arg = getArguments();
        if (arg != null) {
            // The argument list replaces the default empty list, and it is null when the key is
            // absent.
            termList = arg.getParcelableArrayList("termList");
            if (termList != null) {
                termList.size();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TermsMultiBinding.inflate(inflater, container, false);

        setupRecycler();

        bindClicks();

        return binding.getRoot();
    }

    private void bindClicks() {
        // throttleFirst keeps the first tap in each 500 ms window, so a quick double tap calls
        // checkAgree only once.
        RxView.clicks(binding.btnRight)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(this::checkAgree);

        RxView.clicks(binding.btnLeft)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(this::goBack);
    }

    private void setupActionBar() {
        // The cast needs the host to be an AppCompatActivity. The title changes only when an
        // action bar exists.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            getActivity().setTitle(R.string.service_info_term_agreement_all);
        }
    }

    private void setupRecycler() {
        adapter = new ServiceSelectAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);
        adapter.setItems(termList);
    }

    public static TermAgreementDialog show(FragmentManager fragmentManager, Bundle arguments, OnAgreeListener listener) {
        Logger.logDebug(" >> show");
        TermAgreementDialog fragment = newInstance();
        fragment.setListener(listener);
        fragment.setArguments(arguments);
        // Replacing inside service_container and adding to the back stack lets the back press in
        // goBack return to the previous screen.
        fragmentManager.beginTransaction()
                .replace(
                        R.id.service_container,
                        fragment,
                        TermAgreementDialog.class.getSimpleName()
                )
                .addToBackStack(null)
                .commit();
        return fragment;
    }

    private static TermAgreementDialog newInstance() {
        TermAgreementDialog fragment = new TermAgreementDialog();
        return fragment;
    }

    /**
     * Uses the listener set in show. onAgree is only called with true, since the false case shows
     * the mandatory-terms toast instead.
     */
    private void checkAgree(Object o) throws Exception {
        boolean isAllChecked = adapter.isAllChecked();
        if (isAllChecked) {
            listener.onAgree(isAllChecked);
        }
        else {
            showToastRes(R.string.terms_mandatory_check, 0);
        }

    }

    private void goBack(Object o) throws Exception {
        getActivity().onBackPressed();
    }
}
