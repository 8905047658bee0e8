/*
 * Shows one number row and forwards taps on it to a listener. The numberInfo and clickHandler
 * variables arrive through setVariable or the typed setters, each of which sets its own dirty bit
 * and requests a rebind. executeBindings then updates only what the bits call for. A row with no
 * NumberInfoDto or an empty number shows the empty text and the plus icon. Otherwise it shows the
 * label and the number formatted by SafeCallUtils. This object is the root's click listener, and
 * onClick passes the current numberInfo to the current handler.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.safecall.presenter.NumberInfoAdapter;
import app.safecall.presenter.SafeCallUtils;
import com.evdeto.vas.model.remote.dto.safecall.NumberInfoDto;
import com.galtanor.vas.BR;
import com.galtanor.vas.R;

/**
 * Binding implementation for item_safe_number_list: shows the label, number and icon of numberInfo
 * and reports a click on the row to clickHandler.
 */
public class SmartCallNumberItemBindingImpl extends SafeNumberItemBinding implements View.OnClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.number_text, 3);
    }

    // views
    private final View mboundView0;

    public SmartCallNumberItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SmartCallNumberItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // rebind notification
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 marks a full rebind. executeBindings tests it in both branches, so a full rebind
            // refreshes the texts and re-attaches the click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Both ids are handled with a cast, so a value of another type throws
            // ClassCastException.
            case BR.numberInfo:
                setNumberInfo((NumberInfoDto) variable);
                return true;
            case BR.clickHandler:
                setClickHandler((NumberInfoAdapter.NumberSelectListener) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setNumberInfo(NumberInfoDto NumberInfo) {
        this.mNumberInfo = NumberInfo;
        synchronized(this) {
            // Bit 0x1 tells executeBindings to redraw the texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.numberInfo);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(NumberInfoAdapter.NumberSelectListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // No branch of executeBindings tests bit 0x2, because onClick reads mClickHandler when
            // the row is tapped and no view needs updating.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so a setter that runs during this
            // pass sets its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NumberInfoDto numberInfo = mNumberInfo;
        // Example: after only setClickHandler the flags are 0x2, 0x2 & 0x5 is 0, and the texts
        // stay as they are. After setNumberInfo the flags are 0x1, and the texts are redrawn.
        if ((dirtyFlags & 0x5L) != 0) {
            // An empty slot, which a tap issues, shows words; a number shows as on its detail screen.
            if (numberInfo == null || TextUtils.isEmpty(numberInfo.number)) {
                nameText.setText(null);
                numberText.setText(R.string.services_safe_number_empty);
                icon.setImageResource(R.drawable.bg_ui_button_circle_plus);
            } else {
                nameText.setText(SafeCallUtils.titleResForType(numberInfo.labelIndex));
                numberText.setText(SafeCallUtils.toPrefixedNumber(numberInfo.number));
                icon.setImageResource(R.drawable.service_icon_01);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full rebind, which the constructor triggers.
            mboundView0.setOnClickListener(this);
        }
    }

    /**
     * A click with no handler or no number set does nothing.
     */
    @Override
    public void onClick(View view) {
        NumberInfoAdapter.NumberSelectListener clickHandler = mClickHandler;
        if (clickHandler != null) {
            // Hands over mNumberInfo as it is at tap time, which is null when no numberInfo was
            // set.
            clickHandler.onNumberSelected(mNumberInfo);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
