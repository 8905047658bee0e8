/*
 * Binds one call-log row: setLog, setListener and setCallback store a value, set a bit in
 * mDirtyFlags and request a rebind, and executeBindings later reads those bits and pushes the log
 * into the row views and the nested header. Taps on the row, stop button and modify button go
 * through ItemClickHandler to onClick, which forwards the current log to the listener or callback.
 * The flag word is shared by setters and the binding pass, so each read or write holds the
 * object's lock. The header and sub bindings are nested, so invalidation, pending checks and
 * binding passes are passed down to them.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.safecall.LogDto;
import com.evdeto.vas.ui.service.safecall.CallLogAdapter.ActionListener;
import app.util.DateUtil;
import app.format.AlveNixTextUtils;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.safecall.presenter.SafeCallLogListener;
import app.safecall.presenter.SafeCallUtils;

/**
 * Implements ItemClickListener so the three ItemClickHandler instances can call back into onClick
 * with their source id.
 */
public class SafeCallLogItemBindingImpl extends SafeCallLogItemBinding implements ItemClickHandler.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 root LinearLayout, 1 row ConstraintLayout, 2 icon, 3 number, 4 date-time, 5
        // stop, 6 modify, 7 header, 8 sub, 9 underline; the root's includes fill indexes 7 and 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
            0, new String[] {"item_safe_call_log_list_header", "item_safe_call_log_list_sub"}, new int[] {7, 8}, new int[] {R.layout.item_safe_call_log_list_header, R.layout.item_safe_call_log_list_sub});
        sViewsWithIds = new SparseIntArray();
        // The underline is located by its id rather than a tag and lands in slot 9.
        sViewsWithIds.put(R.id.underLine, 9);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ConstraintLayout callLogLayout;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback26;
    @NonNull
    private final View.OnClickListener mCallback27;
    @NonNull
    private final View.OnClickListener mCallback25;

    public SafeCallLogItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the ten-element array that the
        // private constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SafeCallLogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count given to ViewDataBinding; onFieldChange returns false, so
        // no observed field ever requests a rebind here.
        super(bindingComponent, root, 2
            , (TextView) bindings[3]
            , (SafeCallLogHeaderBinding) bindings[7]
            , (ImageView) bindings[2]
            , (ImageButton) bindings[6]
            , (TextView) bindings[4]
            , (ImageButton) bindings[5]
            , (SafeCallItemBinding2) bindings[8]
            , (View) bindings[9]
            );
        this.callLogNumberText.setTag(null);
        // Registering the nested bindings as contained makes their rebind requests go through this
        // binding.
        setContainedBinding(this.headerLayout);
        this.iconCallType.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.callLogLayout = (ConstraintLayout) bindings[1];
        this.callLogLayout.setTag(null);
        this.modifyButton.setTag(null);
        this.alveNixDatetimeText.setTag(null);
        this.stop.setTag(null);
        setContainedBinding(this.subLayout);
        setRootTag(root);
        // Source ids are 1 row, 2 stop, 3 modify; the field names do not follow the ids, e.g.
        // mCallback26 carries 2 and is set on the stop button.
        mCallback26 = new ItemClickHandler(this, 2);
        mCallback27 = new ItemClickHandler(this, 3);
        mCallback25 = new ItemClickHandler(this, 1);
        // Sets flag 0x20, so the first executeBindings fills every view and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void setCallback(@Nullable ActionListener callback) {
        this.mCallback = callback;
        synchronized(this) {
            // Bit 0x10 is never tested in executeBindings; onClick reads mCallback directly, so
            // this rebind changes no row view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.galtanor.vas.BR.callback);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable SafeCallLogListener listener) {
        this.mListener = listener;
        synchronized(this) {
            // Like the callback bit, 0x8 is not tested in executeBindings; mListener is only read
            // in onClick.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.galtanor.vas.BR.listener);
        super.requestRebind();
    }

    @Override
    public void setLog(@Nullable LogDto log) {
        this.mLog = log;
        synchronized(this) {
            // Bit 0x4 is the one executeBindings checks, together with 0x20, to refresh the row
            // views from mLog.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.galtanor.vas.BR.log);
        super.requestRebind();
    }

    // sourceId 1: whole row, 2: stop button, 3: modify button
    @Override
    public final void onClick(int sourceId , View view) {
        // Each branch copies fields to locals so the null check and the call see the same
        // listener; a null listener or callback drops the tap, while a null log is still passed
        // on.
        if (sourceId == 1) {
            final LogDto log = mLog;
            final SafeCallLogListener listener = mListener;
            if (listener != null) {
                listener.onLogRemoved(log);
            }
        }
        else if (sourceId == 2) {
            final LogDto log = mLog;
            final SafeCallLogListener listener = mListener;
            if (listener != null) {
                listener.onLogClicked(view, log);
            }
        }
        else if (sourceId == 3) {
            final ActionListener callback = mCallback;
            final LogDto log = mLog;
            if (callback != null) {
                callback.onPlayRecord(getRoot().getContext(), log);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock: a setter that runs after this point sets a fresh bit
        // and schedules another pass instead of being wiped by the clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LogDto log = mLog;
        // 0x4: log changed, 0x20: all invalidated
        long logDirtyFlags = dirtyFlags & 0x24L;
        String callingText = null;
        Drawable callTypeIcon;
        int modifyVisibility;
        String dateTimeText;
        int stopVisibility;
        if (logDirtyFlags != 0L) {
            int callType;
            String dateTime;
            String calling;
            // A null log is treated as call type 0 with null date and number. Example: callType 2
            // makes modify VISIBLE and stop GONE, callType 3 the reverse, and any other value,
            // including 0, hides both.
            if (log != null) {
                callType = log.callType;
                dateTime = log.dateTime;
                calling = log.calling;
            } else {
                dateTime = null;
                calling = null;
                callType = 0;
            }
            boolean showModifyButton = callType == 2;
            // The icon is resolved for every call type, including 0 from a null log.
            callTypeIcon = SafeCallUtils.drawableForCallType(getRoot().getContext(), callType);
            boolean showStopButton = callType == 3;
            dateTimeText = DateUtil.formatAmPmString(dateTime);
            callingText = AlveNixTextUtils.formatPhoneNumber(calling);
            if (logDirtyFlags != 0L) {
                dirtyFlags |= showModifyButton ? 512L : 256L;
            }
            if ((dirtyFlags & 0x24L) != 0L) {
                dirtyFlags |= showStopButton ? 128L : 64L;
            }
            modifyVisibility = showModifyButton ? View.VISIBLE : View.GONE;
            stopVisibility = showStopButton ? View.VISIBLE : View.GONE;
        } else {
            // These placeholders are never applied, because the view update below tests the same
            // 0x24 mask that led here.
            dateTimeText = null;
            callTypeIcon = null;
            modifyVisibility = 0;
            stopVisibility = 0;
        }
        // Only a log change or full invalidation touches the row views; a callback- or
        // listener-only pass goes straight to the nested bindings.
        if ((0x24L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.callLogNumberText, callingText);
            // The header gets the same LogDto in the same pass, so header and row never show
            // different entries.
            this.headerLayout.setLog(log);
            ImageViewBindingAdapter.setImageDrawable(this.iconCallType, callTypeIcon);
            this.modifyButton.setVisibility(modifyVisibility);
            TextViewBindingAdapter.setText(this.alveNixDatetimeText, dateTimeText);
            this.stop.setVisibility(stopVisibility);
        }
        // Listeners are attached only on a full invalidation; the handler objects last for the
        // binding's life and read the current fields at tap time, so later setters need not
        // reattach them.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.callLogLayout.setOnClickListener(mCallback25);
            this.modifyButton.setOnClickListener(mCallback27);
            this.stop.setOnClickListener(mCallback26);
        }
        // Running the nested bindings from here lets one pass settle the header and sub layouts as
        // well.
        ViewDataBinding.executeBindingsOn(this.headerLayout);
        ViewDataBinding.executeBindingsOn(this.subLayout);
    }

    /**
     * Reports pending work if this row or either nested binding has unprocessed flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerLayout.hasPendingBindings()) {
            return true;
        }
        if (this.subLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 32 (0x20) stands for everything, and every check in
            // executeBindings accepts it.
            mDirtyFlags = 32L;
        }
        this.headerLayout.invalidateAll();
        this.subLayout.invalidateAll();
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * Routes BR ids to the typed setters; an unknown id returns false, and a value of the wrong type
   * for a known id fails at the cast.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case com.galtanor.vas.BR.callback:
        setCallback((ActionListener) variable);
        return true;
      case com.galtanor.vas.BR.listener:
        setListener((SafeCallLogListener) variable);
        return true;
      case com.galtanor.vas.BR.log:
        setLog((LogDto) variable);
        return true;
    }
    return false;
  }

  /**
   * No observable fields are tracked, so a field change never requests a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
