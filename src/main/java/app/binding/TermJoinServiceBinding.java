/*
 * Declares the view fields for item_term_join_service and the static methods that inflate it. The
 * three-argument inflate fills in DataBindingUtil's default component. The deprecated
 * four-argument form passes the layout resource to inflateInternal and returns the binding built
 * for it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtanor.vas.R;

public abstract class TermJoinServiceBinding extends ViewDataBinding {

    /**
     * TermJoinServiceBindingImpl fills this from slot 3, the view with id checkbox.
     */
    public final CheckBox checkBox; 
    public final LinearLayout clickLayout; 
    public final View dialSectionLine; 
    /**
     * Slot 6 is id subListView. It is a nested list inside each item.
     */
    public final RecyclerView subListView; 
    public final TextView title; 

    /**
     * itemSectionDivider is accepted but not stored, so only five of the six views are reachable
     * as fields.
     */
    protected TermJoinServiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox
        , LinearLayout clickLayout
        , View itemSectionDivider
        , View dialSectionLine
        , RecyclerView subListView
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.clickLayout = clickLayout;
        this.dialSectionLine = dialSectionLine;
        this.subListView = subListView;
        this.title = title;
    }

    public static TermJoinServiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TermJoinServiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Callers of the shorter overload land here with the default component.
        return inflateInternal(inflater, R.layout.item_term_join_service, root, attachToRoot, bindingComponent);
    }

}
