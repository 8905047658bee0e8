/*
 * Holds the six views of a greeting row as final fields, set once through the protected
 * constructor in the order the subclass passes them. Unlike the other abstract bindings here, it
 * has no inflate helpers. Instances therefore come from the data binding library or from
 * PlayGreetingBindingImpl.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_greeting_message: one greeting row with its text, profile image, file name and play button.
 */
public abstract class PlayGreetingBinding extends ViewDataBinding {
    public final android.widget.TextView fileHint;

    public final android.widget.LinearLayout fileLayout;

    public final android.widget.TextView fileNameText;

    /**
     * The play control is an ImageView, and this binding attaches no click listener to it, so
     * whoever uses the binding must do so.
     */
    public final android.widget.ImageView filePlayButton;

    public final android.widget.TextView greetingText;

    public final android.widget.ImageView profileImage;

    protected PlayGreetingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView fileHint
            , android.widget.LinearLayout fileLayout
            , android.widget.TextView fileNameText
            , android.widget.ImageView filePlayButton
            , android.widget.TextView greetingText
            , android.widget.ImageView profileImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fileHint = fileHint;
        this.fileLayout = fileLayout;
        this.fileNameText = fileNameText;
        this.filePlayButton = filePlayButton;
        this.greetingText = greetingText;
        this.profileImage = profileImage;
    }
}
