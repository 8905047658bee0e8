/*
 * Wraps a service name taken from a ServiceDto as a list entry with view type 3. All parceling is
 * handed to ListItem, through its Parcel constructor and writeToParcel, and CREATOR rebuilds
 * instances from a Parcel.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdeto.vas.model.remote.dto.ServiceDto;

public class BasicService extends ListItem {

    public String serviceName;

    protected BasicService(Parcel in) {
        super(in);
    }

    public BasicService(ServiceDto serviceDto) {
        serviceName = serviceDto.name;
        this.viewType = 3;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable: createFromParcel goes through the protected Parcel constructor, and
     * newArray only allocates an empty array.
     */
    public static final Parcelable.Creator<BasicService> CREATOR = new Parcelable.Creator<BasicService>() {
        @Override
        public BasicService createFromParcel(Parcel in) {
            return new BasicService(in);
        }

        @Override
        public BasicService[] newArray(int size) {
            return new BasicService[size];
        }
    };
}
