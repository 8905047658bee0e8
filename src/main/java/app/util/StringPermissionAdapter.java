package app.util;

import com.evdeto.vas.util.ResourceLoader;

import n9.g_2;

public final class StringPermissionAdapter implements g_2 {
    public final String permission;

    public StringPermissionAdapter(String str) {
        this.permission = str;
    }

    @Override
    public final boolean a(Object obj) {
        return ResourceLoader.isSameString(this.permission, (String) obj);
    }
}
