/*
 * Carries a selectable service's code, name, checked state and terms between components as a
 * Parcelable. writeToParcel and the Parcel constructor must use the same field order: code, name,
 * checked as one byte, then the typed terms list.
 */
package app.renbetro;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdeto.vas.model.remote.dto.TermsInfoDto;

import java.util.ArrayList;
import java.util.List;

public class SelectableService implements Parcelable {
    public static final Creator<SelectableService> CREATOR = new Creator<SelectableService>() {
        @Override
        public SelectableService createFromParcel(Parcel in) {
            return new SelectableService(in);
        }

        @Override
        public SelectableService[] newArray(int size) {
            return new SelectableService[size];
        }
    };
    public String code;
    public boolean checked;
    public String name;
    public List<TermsInfoDto> terms = new ArrayList();

    protected SelectableService(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        boolean z = false;
        // Any non-zero byte reads as checked; writeToParcel writes only 1 or 0.
        if (in.readByte() != (byte) 0) {
            z = true;
        }
        this.checked = z;
        // Replaces the default empty list with the one read from the parcel.
        this.terms = in.createTypedArrayList(TermsInfoDto.CREATOR);
    }

    public SelectableService(String code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof SelectableService)) {
            return false;
        }
        // Two services with the same code are equal whatever their name, checked state or terms;
        // hashCode likewise uses only code.
        return this.code.equals(((SelectableService) obj).code);
    }

    @Override
    public int hashCode() {
        return this.code == null ? 0 : this.code.hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeByte((byte) (this.checked ? 1 : 0));
        dest.writeTypedList(this.terms);
    }
}
