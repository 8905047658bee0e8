/*
 * Binds a call-log row so that taps on its call, message and delete areas reach a listener
 * together with the row's log. The constructor maps the views, clears their layout tags and
 * creates three ItemClickHandler listeners numbered 1, 2 and 3. The first binding pass attaches
 * them, and onClick dispatches on that number. The setters only store values and mark dirty bits,
 * while onClick reads the stored fields at tap time, so a new log or listener applies on the next
 * tap without any view update.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.safecall.presenter.SafeCallLogListener;
import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.safecall.LogDto;
import com.evdeto.vas.ui.service.safecall.CallLogAdapter;

public class SafeCallItemBindingImpl extends SafeCallItemBinding2 implements ItemClickHandler.ItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the three ImageViews are found by id, at slots 4 to 6. The root and the three button
     * layouts, at slots 0 to 3, are found through their layout tags, which the constructor then
     * clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.call_img, 4);
        sViewsWithIds.put(R.id.message_btn, 5);
        sViewsWithIds.put(R.id.delete_img, 6);
    }
    // views
    private final LinearLayout mRoot;
    // listeners
    private final android.view.View.OnClickListener mCallbackDelete;
    private final android.view.View.OnClickListener mCallbackCall;
    private final android.view.View.OnClickListener mCallbackMessage;

    public SafeCallItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SafeCallItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map as callButton 1, messageButton 2 and deleteButton 3, so the argument order
        // differs from slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.callButton.setTag(null);
        this.deleteButton.setTag(null);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.messageButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackDelete = new ItemClickHandler(this, 3);
        // The number given to each ItemClickHandler comes back as onClick's sourceId: 1 is call, 2
        // is message and 3 is delete.
        mCallbackCall = new ItemClickHandler(this, 1);
        mCallbackMessage = new ItemClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void setPresenter(@Nullable CallLogAdapter.ActionListener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.galtanor.vas.BR.presenter);
        // Bit 0x1 is never tested in executeBindings, so this rebind leaves the views as they are;
        // the presenter is read when delete is tapped.
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable SafeCallLogListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Sets bit 0x8, which executeBindings also ignores; the handler is read when call or
            // message is tapped.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.galtanor.vas.BR.handler);
        super.requestRebind();
    }

    @Override
    public void setLog(@Nullable LogDto Log) {
        this.mLog = Log;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.galtanor.vas.BR.log);
        super.requestRebind();
    }

    @Override
    public void setPosition(int P) {
        // the position is not used by this layout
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
                // 0x10 is the only bit executeBindings acts on, so a full invalidation is what
                // reattaches the click listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after only setLog the flags are 0x4, and 0x4 & 0x10 is 0, so the listeners
        // are not set again. The constructor's invalidateAll gives 0x10, so the first pass
        // attaches them.
        if ((dirtyFlags & 0x10L) != 0) {

            this.callButton.setOnClickListener(mCallbackCall);
            this.deleteButton.setOnClickListener(mCallbackDelete);
            this.messageButton.setOnClickListener(mCallbackMessage);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Log
        com.evdeto.vas.model.remote.dto.safecall.LogDto log = mLog;
        // Presenter
        com.evdeto.vas.ui.service.safecall.CallLogAdapter.ActionListener presenter = mPresenter;
        // Handler
        SafeCallLogListener handler = mHandler;
        // Presenter != null
        boolean presenterJavaLangObjectNull = false;



        // The fields are copied to locals once before the switch; an unknown sourceId does
        // nothing.
        switch(sourceId) {
            case 1: {
                // Handler != null
                boolean handlerJavaLangObjectNull = false;
                // Handler.onLogCall(getRoot().getContext(), Log)

                handlerJavaLangObjectNull = (handler) != (null);
                // With no handler set, the tap is dropped. log may still be null and is passed on
                // as is.
                if (handlerJavaLangObjectNull) {




                    handler.onLogCall(getRoot().getContext(), log);
                }
                break;
            }
            case 2: {
                // Handler != null
                boolean handlerJavaLangObjectNull = false;
                // Handler.onLogClicked(callbackArg_0, Log)

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onLogClicked(callbackArg_0, log);
                }
                break;
            }
            case 3: {
                // Presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // Delete goes to the presenter, not the handler, so taps are ignored until
                // setPresenter gives a non-null value.
                if (presenterJavaLangObjectNull) {




                    presenter.onDeleteLog(log);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): Presenter
        flag 2 (0x4L): Log
        flag 3 (0x8L): Handler
        flag 4 (0x10L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case com.galtanor.vas.BR.presenter:
        setPresenter((CallLogAdapter.ActionListener) variable);
        return true;
      case com.galtanor.vas.BR.handler:
        setHandler((SafeCallLogListener) variable);
        return true;
      case com.galtanor.vas.BR.log:
        setLog((LogDto) variable);
        return true;
      case com.galtanor.vas.BR.position:
        // The cast unboxes, so a null value throws NullPointerException; any number is accepted
        // and then ignored by setPosition.
        setPosition((Integer) variable);
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
