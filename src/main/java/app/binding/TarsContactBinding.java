/*
 * Typed view holder for the fragment_tars_contact layout: an ImageButton, a Button, a
 * RecyclerView, an EditText, an ImageView, a RelativeLayout, two TextViews and two plain Views.
 * The constructor stores the views handed in by the generated implementation, and the two static
 * inflate methods pass the layout id to the data binding runtime, which inflates the tree and
 * returns that implementation. Fields are final, so each inflation keeps one fixed set of views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

/**
 * Binding for fragment_tars_contact. titleText is the empty-contacts text and countText the no-search-result text.
 */
public abstract class TarsContactBinding extends ViewDataBinding {
    public final android.widget.ImageButton backButton;

    public final android.widget.Button saveButton;

    public final androidx.recyclerview.widget.RecyclerView contactList;

    public final android.widget.EditText searchEdit;

    public final android.view.View editUnderLine;

    public final android.widget.TextView titleText;

    public final android.view.View marginLayout;

    public final android.widget.ImageView searchIcon;

    public final android.widget.TextView countText;

    public final android.widget.RelativeLayout topSearch;

    protected TarsContactBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageButton backButton
            , android.widget.Button saveButton
            , androidx.recyclerview.widget.RecyclerView contactList
            , android.widget.EditText searchEdit
            , android.view.View editUnderLine
            , android.widget.TextView titleText
            , android.view.View marginLayout
            , android.widget.ImageView searchIcon
            , android.widget.TextView countText
            , android.widget.RelativeLayout topSearch) {
        // The local field count goes to the base class, which sizes its observer list from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.saveButton = saveButton;
        this.contactList = contactList;
        this.searchEdit = searchEdit;
        this.editUnderLine = editUnderLine;
        this.titleText = titleText;
        this.marginLayout = marginLayout;
        this.searchIcon = searchIcon;
        this.countText = countText;
        this.topSearch = topSearch;
    }

    public static TarsContactBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TarsContactBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the layout resource is a data binding layout mapped to this
        // class; inflateInternal returns whatever binding the runtime creates for it.
        return (TarsContactBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tars_contact, root, attachToRoot, component);
    }
}
