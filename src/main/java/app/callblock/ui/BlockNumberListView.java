/*
 * View contract for the blocked-number list screen, covering the empty state, select-all, the item
 * count, edit mode, selected items and rendering a GetCallBlockNumListDto.
 */
package app.callblock.ui;

import java.util.ArrayList;

import app.mvp.DialogView;

import com.evdeto.vas.model.remote.dto.GetCallBlockNumListDto;
import com.evdeto.vas.ui.service.view.ListItem;

public interface BlockNumberListView extends DialogView {
    void showEmptyView();
    void setAllChecked(boolean checked);
    void showCount(int count);
    void setEditMode(boolean editMode);
    void showSelectedItems(int count, ArrayList<ListItem> items);
    void showBlockNumberList(GetCallBlockNumListDto dto);
}
