/*
 * Body for the menu preview POST: a voice type code plus an ordered list of menu items, with every
 * JSON key fixed by @SerializedName.
 */
package com.evdeto.vas.model.remote.api.tars;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class TarsMenuPreviewRequest {
    @SerializedName("voiceTypeCode")
    public String voiceTypeCode;
    @SerializedName("arsMenuList")
    public List<ArsMenuItem> arsMenuList;

    @Override
    public String toString() {
        return "TarsMenuPreviewRequest{" +
                "voiceTypeCode='" + voiceTypeCode + '\'' +
                ", arsMenuList=" + arsMenuList +
                '}';
    }

    /**
     * Example: order 1 named Sales serializes as {"menuOrder":1,"menuName":"Sales"} and prints as
     * TarsMenu{menuOrder=1, menuName='Sales'}.
     */
    public static class ArsMenuItem {
        @SerializedName("menuOrder")
        public int menuOrder;
        @SerializedName("menuName")
        public String menuName;

        /**
         * The order is a plain int, so a missing value cannot be expressed here.
         */
        public ArsMenuItem(int menuOrder, String s) {
            this.menuOrder = menuOrder;
            this.menuName = s;
        }

        @Override
        public String toString() {
            return "TarsMenu{" +
                    "menuOrder=" + menuOrder +
                    ", menuName='" + menuName + '\'' +
                    '}';
        }
    }
}
