/*
 * Describes one service received as JSON and carries it between Android components as a
 * Parcelable. Join state lives in joinTypeCode, which the join helpers compare with the JTC
 * constants; setJoinedAsCallPick stores a fourth value for which isJoined and isNotJoined both
 * return false. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * or every later field is misread. getTagList and isPackage derive values from tag,
 * childServiceCodeList and vaspassInfo without changing any field.
 */
package com.evdeto.vas.model.remote.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ServiceDto implements Parcelable {
    /**
     * Values of joinTypeCode; the last one is set by setJoinedAsCallPick.
     */
    public static final String JOIN_NOT_JOINED = "JTC01";
    public static final String JOIN_JOINED = "JTC02";
    public static final String JOIN_JOINED_AS_CHILD = "JTC03";
    public static final String JOIN_JOINED_AS_SMART_CALL_PICK = "JTC02_SMART_CALL_PICK";

    /**
     * The JSON key svcCode lands in naCode.
     */
    @SerializedName("svcCode")
    public String naCode;

    @SerializedName("svcName")
    public String name;

    /**
     * Primitive int and long fields default to 0, and isDisplay to false, when their keys are
     * missing.
     */
    @SerializedName("svcPrice")
    public int price;

    @SerializedName("description")
    public String description;

    @SerializedName("joinCount")
    public int joinCount;

    @SerializedName("tag")
    public String tag;

    @SerializedName("smryDescription")
    public String summary;

    @SerializedName("atpnCont")
    public String atpnCont;

    @SerializedName("imageUrlList")
    public List<String> imageUrlList;

    @SerializedName("isDisplay")
    public boolean isDisplay;

    @SerializedName("joinDate")
    public long joinDate;

    @SerializedName("joinTypeCd")
    public String joinTypeCode;

    @SerializedName("parentSvcCode")
    public String parentNaCode;

    @SerializedName("childSvcCodeList")
    public List<String> childServiceCodeList;

    @SerializedName("vaspassInfo")
    public VasPassInfoDto vaspassInfo;

    @SerializedName("tcallJoinPosblCd")
    public String tcallJoinPossibleCode;

    @SerializedName("eventSvcInfo")
    public EventServiceDto eventServiceInfo;

    /**
     * Each join check tests for null before calling equals, so a null code never throws.
     */
    public boolean isJoinedAsChild() {
        return joinTypeCode != null && joinTypeCode.equals(JOIN_JOINED_AS_CHILD);
    }

    public boolean isJoined() {
        return joinTypeCode != null && joinTypeCode.equals(JOIN_JOINED);
    }

    /**
     * Null counts as not joined here, while isJoined and isJoinedAsChild return false for null; a
     * code outside the constants makes all three return false.
     */
    public boolean isNotJoined() {
        return joinTypeCode == null || joinTypeCode.equals(JOIN_NOT_JOINED);
    }

    /**
     * Only isJoined is checked, so a child-joined service (JTC03) with eventServiceInfo set still
     * returns true.
     */
    public boolean isNotJoinedEventService() {
        return !isJoined() && eventServiceInfo != null;
    }

    /**
     * After this call isJoined and isNotJoined both return false, and only isJoinedAsCallPick
     * returns true.
     */
    public void setJoinedAsCallPick() {
        joinTypeCode = JOIN_JOINED_AS_SMART_CALL_PICK;
    }

    public boolean isJoinedAsCallPick() {
        return joinTypeCode != null && joinTypeCode.equals(JOIN_JOINED_AS_SMART_CALL_PICK);
    }

    /**
     * Builds a new list on each call by splitting tag on commas and trimming each piece, so " a, b
     * ,c" gives [a, b, c]. String.split keeps inner empty pieces but drops trailing ones: "a,,b"
     * gives [a, , b], while "a,b," gives [a, b]. An empty tag gives one empty string, and a null
     * tag gives an empty list.
     */
    public List<String> getTagList() {
        List<String> tagList = new ArrayList<>();
        if (tag != null) {
            String[] splitTag = tag.split(",");
            for (String s : splitTag) {
                tagList.add(s.trim());
            }
        }
        return tagList;
    }

    /**
     * A service counts as a package when it lists at least one child code or its vaspassInfo holds
     * at least one content candidate; a null at any level counts as none.
     */
    public boolean isPackage() {
        boolean hasChild = childServiceCodeList != null && childServiceCodeList.size() > 0;
        boolean hasEnclosed = vaspassInfo != null
                && vaspassInfo.contentCandidateList != null
                && vaspassInfo.contentCandidateList.size() > 0;
        return hasChild || hasEnclosed;
    }

    /**
     * Public no-argument constructor, used by Gson when one exists and by callers building an
     * instance by hand.
     */
    public ServiceDto() {
    }

    /**
     * Reads fields back in exactly the order writeToParcel writes them; adding, removing or
     * reordering a field in only one of the two methods misreads every field after it.
     */
    protected ServiceDto(Parcel in) {
        naCode = in.readString();
        name = in.readString();
        price = in.readInt();
        description = in.readString();
        joinCount = in.readInt();
        tag = in.readString();
        summary = in.readString();
        atpnCont = in.readString();
        imageUrlList = in.createStringArrayList();
        // The boolean travels as one byte, and any non-zero value reads as true.
        isDisplay = in.readByte() != 0;
        joinDate = in.readLong();
        joinTypeCode = in.readString();
        parentNaCode = in.readString();
        childServiceCodeList = in.createStringArrayList();
        // VasPassInfoDto is not Parcelable: a presence byte, then its two fields.
        if (in.readByte() != 0) {
            // Runs only after a non-zero presence byte; otherwise vaspassInfo stays null and the
            // next read is tcallJoinPossibleCode.
            vaspassInfo = new VasPassInfoDto();
            vaspassInfo.contentCandidateList = in.createStringArrayList();
            vaspassInfo.capacity = in.readInt();
        }
        tcallJoinPossibleCode = in.readString();
        // Passing EventServiceDto's class loader lets the parcel rebuild that type; a null written
        // by writeParcelable reads back as null.
        eventServiceInfo = in.readParcelable(EventServiceDto.class.getClassLoader());
    }

    /**
     * Required by the Parcelable contract; newArray only allocates an array of nulls.
     */
    public static final Creator<ServiceDto> CREATOR = new Creator<ServiceDto>() {
        @Override
        public ServiceDto createFromParcel(Parcel in) {
            return new ServiceDto(in);
        }

        @Override
        public ServiceDto[] newArray(int size) {
            return new ServiceDto[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(naCode);
        dest.writeString(name);
        dest.writeInt(price);
        dest.writeString(description);
        dest.writeInt(joinCount);
        dest.writeString(tag);
        dest.writeString(summary);
        dest.writeString(atpnCont);
        // writeStringList pairs with createStringArrayList on read, and a null list round-trips as
        // null.
        dest.writeStringList(imageUrlList);
        dest.writeByte((byte) (isDisplay ? 1 : 0));
        dest.writeLong(joinDate);
        dest.writeString(joinTypeCode);
        dest.writeString(parentNaCode);
        dest.writeStringList(childServiceCodeList);
        // The presence byte comes first, so a null vaspassInfo writes only the byte 0 and its two
        // fields are skipped, which matches the reader's check.
        dest.writeByte((byte) (vaspassInfo != null ? 1 : 0));
        if (vaspassInfo != null) {
            dest.writeStringList(vaspassInfo.contentCandidateList);
            dest.writeInt(vaspassInfo.capacity);
        }
        dest.writeString(tcallJoinPossibleCode);
        // Passes flags through so the nested object is written with the same flags.
        dest.writeParcelable(eventServiceInfo, flags);
    }

    @Override
    public String toString() {
        return "ServiceDto{" +
                "naCode='" + naCode + '\'' +
                ", name='" + name + '\'' +
                ", price=" + price +
                ", description='" + description + '\'' +
                ", joinCount=" + joinCount +
                ", tag='" + tag + '\'' +
                ", summary='" + summary + '\'' +
                ", atpnCont='" + atpnCont + '\'' +
                ", imageUrlList=" + imageUrlList +
                ", isDisplay=" + isDisplay +
                ", joinDate=" + joinDate +
                ", joinTypeCode='" + joinTypeCode + '\'' +
                ", parentNaCode='" + parentNaCode + '\'' +
                ", childServiceCodeList=" + childServiceCodeList +
                ", vaspassInfo=" + vaspassInfo +
                ", tcallJoinPossibleCode='" + tcallJoinPossibleCode + '\'' +
                ", eventServiceInfo=" + eventServiceInfo +
                '}';
    }
}
