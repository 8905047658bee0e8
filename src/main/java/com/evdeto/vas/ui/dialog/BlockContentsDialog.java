/*
 * Fixed-size modal picker that lists block messages and reports the chosen message index to a
 * SelectionListener. show creates the dialog, seeds selectedItem with the current index, copies
 * the DTOs into items and attaches the listener; onCreateView then builds an adapter from that
 * index and list and binds the selection consumer and both button listeners to this dialog.
 * Confirm passes selectedItem.index to the listener and dismisses, while cancel only dismisses.
 * All input lives in fields, so an instance recreated by the system has no selectedItem and closes
 * itself.
 */
package com.evdeto.vas.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.dialog.BlockCancelClickListener;
import app.dialog.BlockConfirmClickListener;
import app.dialog.BlockItemSelectConsumer;
import app.alvenix.callback.AlveNixItem;
import app.blocklist.ui.BlockContentAdapter;
import app.util.DimensionUtils;
import app.util.Logger;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.BlockMentDto;
import com.evdeto.vas.ui.service.view.ListItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BlockContentsDialog extends DialogFragment {
    /**
     * Rebuilt by each loadItems call; the adapter receives this same list in onCreateView.
     */
    private final ArrayList<AlveNixItem> items = new ArrayList();
    private RecyclerView contentsList;
    private BlockContentAdapter adapter;
    private SelectionListener selectionListener;
    /**
     * Starts as a placeholder that carries only the preselected index with empty text;
     * setSelectedItem replaces it, and onConfirm reads its index.
     */
    private AlveNixItem selectedItem;

    public static void handleCancelClick(BlockContentsDialog dialog, View view) {
        dialog.onCancel(view);
    }

    public static void handleConfirmClick(BlockContentsDialog dialog, View view) {
        dialog.onConfirm(view);
    }

    private static BlockContentsDialog newInstance() {
        return new BlockContentsDialog();
    }

    /**
     * The item must be a AlveNixItem, or the cast throws.
     */
    public static void setSelectedItem(BlockContentsDialog dialog, ListItem item) {
        dialog.selectedItem = (AlveNixItem) item;
    }

    /**
     * Clears first so that a second call replaces the items instead of appending to them; each DTO
     * becomes one item keyed by its mentIdx with its ment text, and an empty list yields an empty
     * dialog.
     */
    private void loadItems(List<BlockMentDto> ments) {
        this.items.clear();
        Iterator iterator = ments.iterator();

        while (iterator.hasNext()) {
            BlockMentDto ment = (BlockMentDto) iterator.next();
            this.items.add(new AlveNixItem(ment.mentIdx, ment.ment));
        }

    }

    public static void show(FragmentManager fragmentManager, List<BlockMentDto> ments, int selectedIdx, SelectionListener selectionListener) {
        BlockContentsDialog dialog = newInstance();
        dialog.selectedItem = new AlveNixItem(selectedIdx, "");
        dialog.loadItems(ments);
        dialog.show(fragmentManager, "BlockContentsDialog");
        // Assigned right after show(), which only commits a fragment transaction, so the listener
        // is in place before the view and its buttons are created.
        dialog.selectionListener = selectionListener;
        Logger.logDebug(" >> show");
    }

    private void onCancel(View view) {
        this.dismiss();
    }

    private void onConfirm(View view) {
        // Reports the index last stored in selectedItem, which is still the preselected index if
        // the user never picked another row.
        this.selectionListener.onSelected(this.selectedItem.index);
        this.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            // The window is fixed at 312 x 544 dp, converted to pixels for the density of the
            // current display.
            int width = (int) DimensionUtils.dpToPx(this.requireContext(), 312.0F);
            int height = (int) DimensionUtils.dpToPx(this.requireContext(), 544.0F);
            dialog.getWindow().setLayout(width, height);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.logDebug(" >> onCreate");
        this.setStyle(2, R.style.VasDialogTimeSet);
        // Back presses and taps outside do not close the dialog; only the cancel and confirm
        // buttons dismiss it.
        this.setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.selectedItem == null) {
            // Recreated by the system without its input data; nothing to show.
            this.dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_fragment_block_contents, container, false);
        this.contentsList = (RecyclerView) view.findViewById(R.id.contents_list);
        this.adapter = new BlockContentAdapter(this.getContext());
        BlockItemSelectConsumer callback = new BlockItemSelectConsumer(this);
        this.adapter.selectionSubject.subscribe(callback);
        this.contentsList.setAdapter(this.adapter);
        this.adapter.storeSelectedPosition(this.selectedItem.index);
        this.adapter.setItems(this.items);
        view.findViewById(R.id.cancel_button).setOnClickListener(new BlockCancelClickListener(this));
        view.findViewById(R.id.confirm_button).setOnClickListener(new BlockConfirmClickListener(this));
        RecyclerView.ItemAnimator animator = this.contentsList.getItemAnimator();
        // Turning off change animations stops a row from cross-fading each time its selection
        // state is redrawn.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        return view;
    }

    public interface SelectionListener {
        void onSelected(int index);
    }
}
