/*
 * Binds a layout with one text view onto MusicFileSelectFragment, whose constructor receives that
 * view. The view has id music_file_name and sits in slot 1. invalidateAll sets a dirty word and
 * executeBindings clears it, and hasPendingBindings reports which of the two ran last. No
 * variables or fields are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.galtanor.vas.R;

public class MusicFileNameBinding extends MusicFileSelectFragment {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.music_file_name, 1);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public MusicFileNameBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array: slot 0 is the root ConstraintLayout and slot 1 is
        // the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    private MusicFileNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the word under the same lock that invalidateAll and executeBindings take, so a
            // concurrent set or clear is seen whole.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is refused with false, so a variable set on this binding has no effect.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Change reports from the base class are always answered with false, so no rebind is requested
    // from here.
    return false;
  }
}
