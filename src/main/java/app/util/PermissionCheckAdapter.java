package app.util;

import android.content.Context;

import com.evdeto.vas.util.ResourceLoader;

import n9.g_2;

public final class PermissionCheckAdapter implements g_2 {
    public final Context context;

    public PermissionCheckAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final boolean a(Object obj) {
        return ResourceLoader.isResourceExists(this.context, (String) obj);
    }
}
