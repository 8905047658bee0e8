package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_greeting_music_empty (the name is the one its binding class extends).
 */
public abstract class MusicFileSelectFragment extends ViewDataBinding {
    public final android.widget.TextView musicFileName;

    protected MusicFileSelectFragment(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView musicFileName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.musicFileName = musicFileName;
    }
}
