/*
 * Typed view holder for the fragment_safe_call_main_setting layout: two ImageViews, two TextViews,
 * a material TabLayout, a LinearLayout, a ViewPager and a nested binding. The static inflate
 * methods hand the layout id to the data binding runtime and cast the result, and the constructor
 * stores each part in a final field.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtanor.vas.R;

/**
 * Binding for fragment_safe_call_main_setting.
 */
public abstract class TarsTabLayoutBinding extends ViewDataBinding {
    public final android.widget.ImageView deleteButton;

    /**
     * A nested JoinDateBinding rather than a View, so the views of that part of the layout are
     * reached through its own fields.
     */
    public final JoinDateBinding noticeBinding;

    public final android.widget.ImageView modifyButton;

    public final android.widget.TextView numberText;

    public final com.google.android.material.tabs.TabLayout tabLayout;

    public final android.widget.LinearLayout tabMainLayout;

    public final android.widget.TextView titleText;

    public final androidx.viewpager.widget.ViewPager viewPager;

    protected TarsTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView deleteButton
            , JoinDateBinding noticeBinding
            , android.widget.ImageView modifyButton
            , android.widget.TextView numberText
            , com.google.android.material.tabs.TabLayout tabLayout
            , android.widget.LinearLayout tabMainLayout
            , android.widget.TextView titleText
            , androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.noticeBinding = noticeBinding;
        this.modifyButton = modifyButton;
        this.numberText = numberText;
        this.tabLayout = tabLayout;
        this.tabMainLayout = tabMainLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    public static TarsTabLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TarsTabLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // Layout id and class name differ, so the cast relies on the runtime mapping
        // fragment_safe_call_main_setting to this class.
        return (TarsTabLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_safe_call_main_setting, root, attachToRoot, component);
    }
}
