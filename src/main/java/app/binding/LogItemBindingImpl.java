package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.util.DateUtil;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.evdeto.vas.model.remote.dto.safecall.LogDto;

/**
 * Shows a log entry's formatted date and time in callLogNumberText. Flag 0x1 tracks the log variable and
 * flag 0x2 forces a full rebind.
 */
public class LogItemBindingImpl extends SafeCallLogHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id alone. Slot 1 (callLogNumberText) is found through its tag, which
     * gives an array size of 2.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout mRoot;

    public LogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // Drops the layout tag now that callLogNumberText has been mapped.
        this.callLogNumberText.setTag(null);
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock. A setLog arriving during binding then schedules
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LogDto log = mLog;
        java.lang.String logDateTime = null;
        java.lang.String formattedDateTime = null;

        // 0x3 means the log changed (0x1) or a full rebind was requested (0x2). Either case needs
        // the text redone.
        if ((dirtyFlags & 0x3L) != 0) {
            // read log.dateTime
            if ((log) != (null)) {
                logDateTime = log.dateTime;
            }
            // read DateUtil.formatDateString(getRoot().getContext(), log.dateTime)
            formattedDateTime = DateUtil.formatDateString(getRoot().getContext(), logDateTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.callLogNumberText, formattedDateTime);
        }
    }

    @Override
    public void setLog(@Nullable LogDto Log) {
        this.mLog = Log;
        synchronized(this) {
            // OR keeps any other pending bits until the next executeBindings clears them all.
            mDirtyFlags |= 0x1L;
        }
        // 5 is the property id for log; SafeCallItemBindingImpl.setLog uses the same id.
        notifyPropertyChanged(com.galtanor.vas.BR.log);
        super.requestRebind();
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): log
        flag 1 (0x2L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case com.galtanor.vas.BR.log:
        setLog((LogDto) variable);
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
