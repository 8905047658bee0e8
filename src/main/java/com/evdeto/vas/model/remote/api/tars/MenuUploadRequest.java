/*
 * Gson model for one menu entry in a menu upload. It can be built empty, from an order alone, or
 * copied from a fetched TarsMenuDto. compareTo, equals and hashCode all read only menuOrder, so
 * sorting follows menu position and hash-based collections treat two entries with the same order
 * as one.
 */
package com.evdeto.vas.model.remote.api.tars;

import com.google.gson.annotations.SerializedName;

import com.evdeto.vas.model.remote.dto.tars.TarsMenuDto;

/**
 * 메뉴 업로드 리스트
 */
public class MenuUploadRequest implements Comparable<MenuUploadRequest> {

    @SerializedName("menuId")
    public int menuId;

    @SerializedName("menuName")
    public String menuName;

    @SerializedName("menuOrder")
    public String menuOrder;

    @SerializedName("menuTypeCd")
    public String menuTypeCd;

    @SerializedName("menuText")
    public String menuText;

    /**
     * Defaults to VCTC01; the TarsMenuDto constructor does not overwrite it, so copies keep this
     * value.
     */
    @SerializedName("voiceTypeCd")
    public String  voiceTypeCd = "VCTC01";

    /**
     * Not copied from TarsMenuDto; it stays null unless set directly.
     */
    @SerializedName("mmsImageFile")
    public String mmsImageFile;

    public MenuUploadRequest(){}

    public MenuUploadRequest(String menuOrder)
    {
        this.menuOrder = menuOrder;
    }

    public MenuUploadRequest(TarsMenuDto dto){
        this.menuId = dto.menuId;
        this.menuName = dto.menuName;
        // The DTO's numeric order is stored as text, e.g. 3 becomes "3".
        this.menuOrder = String.valueOf(dto.menuOrder);
        this.menuTypeCd = dto.menuTypeCd;
        this.menuText = dto.menuText;
    }

    @Override public int compareTo(MenuUploadRequest req) {
        // Compares numerically, so "10" sorts after "2"; a null or non-numeric menuOrder makes
        // parseInt throw NumberFormatException.
        return Integer.compare(Integer.parseInt(this.menuOrder), Integer.parseInt(req.menuOrder));
    }

    @Override public boolean equals(Object object)
    {
        if (this == object) {
            return true;
        }

        boolean isEqual= false;

        if (object != null && object instanceof MenuUploadRequest)
        {
            // Compares menuOrder ignoring case; an entry with a null menuOrder is equal only to
            // itself.
            isEqual= (this.menuOrder == null ? false :this.menuOrder.equalsIgnoreCase(((MenuUploadRequest)object).menuOrder));
        }

        return isEqual;
    }

    @Override public int hashCode() {
        int hashno= 7;
        // The hash depends only on the numeric order, e.g. "2" gives 31*2+7 = 69; a null or
        // non-numeric order throws NumberFormatException here.
        hashno =31*Integer.valueOf(this.menuOrder)+hashno;

        return hashno;
    }

    @Override public String toString() {
        return "TarsMenuUploadRequest{" +
                "menuId=" + menuId +
                ", menuName='" + menuName + '\'' +
                ", menuOrder='" + menuOrder + '\'' +
                ", menuTypeCd='" + menuTypeCd + '\'' +
                ", menuText='" + menuText + '\'' +
                ", voiceTypeCd='" + voiceTypeCd + '\'' +
                ", mmsImageFile='" + mmsImageFile + '\'' +
                '}';
    }
}
