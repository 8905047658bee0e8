package callblock;

import app.callback2.ValueMapper;

import com.evdeto.vas.ui.service.callBlock.BlockContactActivity;

/**
 * Search filter of the block picker: a number passes only when validateNumber accepts it.
 */
public final class SearchCallback implements ValueMapper<String, Boolean> {
    public final BlockContactActivity activity;

    public SearchCallback(BlockContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Boolean map(String number) {
        return BlockContactActivity.callValidateNumber(this.activity, number);
    }
}
