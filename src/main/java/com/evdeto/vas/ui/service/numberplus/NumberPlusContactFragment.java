/*
 * Shows the shared contact list from AppRepository and keeps it current through a LiveData
 * observer registered in onCreate. A floating button opens NumberPlusDialogFragment over the
 * activity; while it is open this fragment's root view is disabled, and the dialog calls
 * closeDialog to re-enable it. A global layout listener, added in onCreateView and removed in
 * onDestroyView, fades the button out while the soft keyboard covers much of the screen.
 */
package com.evdeto.vas.ui.service.numberplus;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;

import com.galtanor.vas.R;

import numberplus.NumberPlusContactAdapter;

import app.mvp.BasePresenter;

import app.calllog.AppRepository;
import app.calllog.BaseContactListFragment;
import app.calllog.BaseListAdapter;
import app.calllog.Contact;

import app.util.Logger;

import java.util.List;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding2.view.RxView;

/**
 * 전화걸기 화면.
 */
public class NumberPlusContactFragment extends BaseContactListFragment<BasePresenter, BaseListAdapter>
        implements NumberPlusDialogFragment.NumberPlusCloseListener {

    /**
     * Looked up in onCreateView and read by layoutListener, which is registered only between
     * onCreateView and onDestroyView.
     */
    private ImageButton floatingButton;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the list is driven directly by the repository's LiveData.
        return null;
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new NumberPlusContactAdapter(getContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance survives configuration changes, so onCreate and its observer
        // registration run once per instance rather than on every recreation.
        setRetainInstance(true);
        // The owner is the fragment, not its view, so updates reach onContactsUpdated while the
        // fragment is started, and the observer is removed when the fragment is destroyed.
        AppRepository.getInstance().getContacts().observe(this, this::onContactsUpdated);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        // Tags the adapter with the inherited naCode, the same code handed to the dialog when it
        // opens.
        adapter.setProductCode(naCode);
        emptyText.setText(R.string.list_contact_empty);

        floatingButton = view.findViewById(R.id.floating_button);
        floatingButton.setVisibility(View.VISIBLE);
        floatingButton.setEnabled(true);
        // Click stream of the floating button, throttled to one click per 500 ms
        RxView.clicks(floatingButton)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(this::openNumberPlusDialog);

        // Draws the cached list at once because the observer reports only later changes;
        // getValue() can be null before the repository has loaded, and showContacts receives it as
        // is.
        showContacts(AppRepository.getInstance().getContacts().getValue());
        view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        return view;
    }

    @Override
    public void onDestroyView() {
        View view = getView();
        if (view != null) {
            // The listener reads this view and floatingButton, so it must be detached before the
            // view is torn down.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        super.onDestroyView();
    }

    // Hides the floating button while the soft keyboard takes more than 15% of the screen
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        public void onGlobalLayout() {
            try {
                Rect r = new Rect();
                View contentView = NumberPlusContactFragment.this.getView();
                // getView() can be null here; the resulting exception is caught below and only
                // printed.
                contentView.getWindowVisibleDisplayFrame(r);
                int screenHeight = contentView.getRootView().getHeight();
                // Example: root height 2000 and visible frame bottom 1200 give 800, above 0.15 ×
                // 2000 = 300, so the button is hidden; a bottom of 1900 gives 100 and the button
                // is shown.
                int keypadHeight = screenHeight - r.bottom;
                if (keypadHeight > screenHeight * 0.15) {
                    floatingButton.animate().alpha(0.0f).setListener(new AnimatorListenerAdapter() {
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // GONE is applied only when the fade ends, and VISIBLE at the start of
                            // the fade-in, so both transitions stay visible.
                            floatingButton.setVisibility(View.GONE);
                        }
                    });
                } else {
                    floatingButton.animate().alpha(1.0f).setListener(new AnimatorListenerAdapter() {
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            floatingButton.setVisibility(View.VISIBLE);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void onContactsUpdated(List<Contact> contacts) {
        Logger.logDebug(NumberPlusContactFragment.class.getSimpleName() + " >> contact observer");
        showContacts(contacts);
    }

    /**
     * Disables the fragment's view while the dialog is shown. closeDialog re-enables it. The dialog
     * covers the activity's content, so the activity's manager adds it.
     */
    private void openNumberPlusDialog(Object target) throws Exception {
        NumberPlusDialogFragment.show2(requireActivity().getSupportFragmentManager(), this, naCode);
        getView().setEnabled(false);
    }

    @Override
    public void closeDialog() {
        // Called from NumberPlusDialogFragment.dismissDialog after it pops the back stack.
        getView().setEnabled(true);
    }
}
