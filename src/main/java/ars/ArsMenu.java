package ars;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdeto.vas.model.remote.api.tars.MenuUploadRequest;
import com.evdeto.vas.model.remote.dto.tars.TarsMenuDto;

/**
 * One dial (menu) of the TARS Lite ARS, as the Lite setup screen and the dial editor handle it.
 * menuType is the editor's spinner position: 0 voice (AMTC01), 1 text (AMTC02), 2 voicemail
 * (AMTC03), 3 call request (AMTC04).
 */
public class ArsMenu implements Parcelable {

    private static final String[] TYPE_CODES = {"AMTC01", "AMTC02", "AMTC03", "AMTC04"};

    /** Server menu id, or a local id for a dial added on this screen; 0 for a dial not yet added. */
    public long id;
    /** Dial number, 0 to 9. An Integer so that list.remove(dialNumber) removes by value. */
    public Integer dialNumber;
    public int menuType;
    /** Dial name. */
    public String message;
    public String voiceMessage;
    public String textMessage;
    /** Local path of the MMS image of a text dial. */
    public String mmsImagePath;

    public ArsMenu() {
    }

    public ArsMenu(ArsMenu other) {
        id = other.id;
        dialNumber = other.dialNumber;
        menuType = other.menuType;
        message = other.message;
        voiceMessage = other.voiceMessage;
        textMessage = other.textMessage;
        mmsImagePath = other.mmsImagePath;
    }

    protected ArsMenu(Parcel in) {
        id = in.readLong();
        dialNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        menuType = in.readInt();
        message = in.readString();
        voiceMessage = in.readString();
        textMessage = in.readString();
        mmsImagePath = in.readString();
    }

    public static ArsMenu from(TarsMenuDto dto) {
        ArsMenu menu = new ArsMenu();
        menu.id = dto.menuId;
        menu.dialNumber = dto.menuOrder;
        menu.message = dto.menuName;
        menu.menuType = 0;
        for (int i = 0; i < TYPE_CODES.length; i++) {
            if (TYPE_CODES[i].equals(dto.menuTypeCd)) menu.menuType = i;
        }
        if (menu.menuType == 1) {
            menu.textMessage = dto.menuText;
        } else if (menu.menuType == 0) {
            menu.voiceMessage = dto.menuText;
        }
        return menu;
    }

    public MenuUploadRequest toUploadRequest() {
        MenuUploadRequest request = new MenuUploadRequest(String.valueOf(dialNumber));
        request.menuName = message;
        request.menuTypeCd = TYPE_CODES[menuType];
        request.menuText = menuType == 1 ? textMessage : voiceMessage;
        request.mmsImageFile = mmsImagePath;
        return request;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeValue(dialNumber);
        dest.writeInt(menuType);
        dest.writeString(message);
        dest.writeString(voiceMessage);
        dest.writeString(textMessage);
        dest.writeString(mmsImagePath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ArsMenu> CREATOR = new Creator<ArsMenu>() {
        @Override
        public ArsMenu createFromParcel(Parcel in) {
            return new ArsMenu(in);
        }

        @Override
        public ArsMenu[] newArray(int size) {
            return new ArsMenu[size];
        }
    };
}
