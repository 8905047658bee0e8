/*
 * Abstract base for a call-log row that exposes three clickable RelativeLayouts for call, delete
 * and message. It stores handler, presenter and log in protected fields that a subclass's setters
 * fill. The constructor receives each button layout together with an ImageView but keeps only the
 * layouts.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.safecall.presenter.SafeCallLogListener;
import com.evdeto.vas.model.remote.dto.safecall.LogDto;
import com.evdeto.vas.ui.service.safecall.CallLogAdapter;

abstract public class SafeCallItemBinding2 extends ViewDataBinding {
    @NonNull
    public final RelativeLayout callButton;
    @NonNull
    public final RelativeLayout deleteButton;
    @NonNull
    public final RelativeLayout messageButton;
    // variables
    protected SafeCallLogListener mHandler;
    protected CallLogAdapter.ActionListener mPresenter;
    protected LogDto mLog;

    /**
     * Arguments alternate image then layout for call, delete and message. All three layouts share
     * a type, so the order alone decides which field gets which.
     */
    protected SafeCallItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView callImg
        , RelativeLayout callButton
        , ImageView deleteImg
        , RelativeLayout deleteButton
        , ImageView messageBtn
        , RelativeLayout messageButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callButton = callButton;
        this.deleteButton = deleteButton;
        this.messageButton = messageButton;
    }
    public abstract void setPresenter(@Nullable com.evdeto.vas.ui.service.safecall.CallLogAdapter.ActionListener Presenter);
    public abstract void setHandler(@Nullable SafeCallLogListener Handler);
    public abstract void setLog(@Nullable com.evdeto.vas.model.remote.dto.safecall.LogDto Log);
    public abstract void setPosition(int P);
}
