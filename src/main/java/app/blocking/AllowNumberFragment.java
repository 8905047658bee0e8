/*
 * Allow-list variant of BlockNumberFragment. It keeps the parent's loading and limit logic and
 * swaps in the button-hiding adapter and the allow-contact screen.
 */
package app.blocking;

import android.content.Intent;

import com.evdeto.vas.ui.service.callBlock.BlockContactActivity;
import com.evdeto.vas.ui.service.choicecall.blocklisttab.AllowContactActivity;
import com.evdeto.vas.ui.service.view.BaseItemAdapter;

import java.util.ArrayList;

public class AllowNumberFragment extends BlockNumberFragment {
    @Override
    public BaseItemAdapter createAdapter() {
        // BlockNumberAdapter hides the call, message and setting buttons that the parent's adapter
        // shows.
        return new BlockNumberAdapter(getActivity(), this);
    }

    @Override
    public void openBlockScreen() {
        // Unlike the parent, this sends no "ChoiceCallTitle" extra; the "addedList" cast holds
        // because the parent constructor creates an ArrayList.
        Intent intent = new Intent(getContext(), AllowContactActivity.class);
        intent.putExtra("BlockType", BlockContactActivity.BlockType.CHOICE_CALL_ALLOW);
        intent.putStringArrayListExtra("addedList", (ArrayList<String>) addedNumbers);
        startActivity(intent);
    }
}
