/*
 * Keeps a private id and an on/off flag for the password call service, copied from a
 * PasswordCallDto result by bind. equals and hashCode depend only on these two values, not on the
 * ServiceBase fields. createViewHolder returns a PasswdCallCardHolder.
 */
package app.service;

import android.content.Context;
import android.view.ViewGroup;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.PasswordCallDto;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.ui.main.MyListFragment.NavigationListener;

import app.coloring.PasswdCallCardHolder;
import java.util.Objects;
import app.util.Logger;

public class PasswordCallService extends ServiceBase<PasswordCallDto> {

    public String privateId = "";

    public boolean passwordCallOn = false;

    public PasswordCallService(final ServiceDto serviceDto) {
        super(serviceDto);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match, so subclasses never compare equal to this class.
        if (o == null || PasswordCallService.class != o.getClass()) {
            return false;
        }

        final PasswordCallService that = (PasswordCallService) o;

        return this.passwordCallOn == that.passwordCallOn
                && Objects.equals(this.privateId, that.privateId);
    }

    @Override
    public void bind(final CommonResultDto<PasswordCallDto> dto) {
        final PasswordCallDto callDto = dto.data;
        // Missing data only logs a warning and leaves both the id and the flag as they were.
        if (callDto == null) {
            Logger.logWarning("T-VAS", "PasswordCallDto is null");
            return;
        }
        // A null id from the dto keeps the previous id, which starts as an empty string.
        privateId = valueOrDefault(callDto.tasPrivateId, privateId);
        // The on/off state comes from the dto's isPasswordCallOn() and replaces the previous flag
        // on every successful bind.
        passwordCallOn = callDto.isPasswordCallOn();
    }

    @Override
    public PasswdCallCardHolder createViewHolder(final Context context, final ViewGroup parent, final NavigationListener navigationListener) {
        return new PasswdCallCardHolder(context, parent, navigationListener);
    }

    @Override
    public int hashCode() {
        // Hashes the same two values equals compares.
        return Objects.hash(privateId, passwordCallOn);
    }
}
