/*
 * Holds a service row with a private ID and a callee-password on/off flag, both filled by bind
 * from the server payload and both part of equals and hashCode. createViewHolder narrows its
 * return type to the password row view.
 */
package app.service;

import android.content.Context;
import android.view.ViewGroup;

import app.coloring.PasswdCalleeViewHolder;
import app.util.Logger;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.PasswordCallDto;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.ui.main.MyListFragment;

public class PasswordCallItem extends ServiceBase<PasswordCallDto> {
    public String privateId = "";
    public boolean passwordCalleeOn = false;

    public PasswordCallItem(ServiceDto dto) {
        super(dto);
    }

    @Override
    public void bind(CommonResultDto<PasswordCallDto> data) {
        PasswordCallDto dto = data.data;
        // A null payload returns early and keeps both fields unchanged.
        if (dto == null) {
            Logger.logWarning("T-VAS", "PasswordCallDto is null");
            return;
        }

        // The current privateId, which is "" before the first bind, is passed as the fallback
        // argument to valueOrDefault.
        privateId = valueOrDefault(dto.tasPrivateId, privateId);
        passwordCalleeOn = dto.isPasswordCalleeOn();
    }

    @Override
    public PasswdCalleeViewHolder createViewHolder(Context context, ViewGroup parent, MyListFragment.NavigationListener listener) {
        return new PasswdCalleeViewHolder(context, parent, listener);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (privateId != null ? privateId.hashCode() : 0);
        result = 31 * result + (passwordCalleeOn ? 1 : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PasswordCallItem)) return false;
        if (!super.equals(o)) return false;

        PasswordCallItem that = (PasswordCallItem) o;

        // Checks the cheap flag first, then compares privateId while allowing null on either side.
        if (passwordCalleeOn != that.passwordCalleeOn) return false;
        return privateId != null ? privateId.equals(that.privateId) : that.privateId == null;
    }
}
