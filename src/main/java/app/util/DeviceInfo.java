/*
 * Two static helpers: one builds a readable device name from the build manufacturer and model, and
 * the other tells whether an editor action id is one of five accepted values.
 */
package app.util;

import android.os.Build;

import app.format.AlveNixTextUtils;

public class DeviceInfo {

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The case-sensitive prefix test keeps the manufacturer from being printed twice when the
        // model already starts with it.
        if (model.startsWith(manufacturer)) {
            return AlveNixTextUtils.capitalizeWords(model);
        } else {
            return AlveNixTextUtils.capitalizeWords(manufacturer) + " " + model;
        }
    }

    /**
     * Returns true only for the five listed ids; any other value, negative ones included, gives
     * false.
     */
    public static boolean isSubmitAction(int actionId){
        return actionId == 0 ||
                actionId == 4 ||
                actionId == 6 ||
                actionId == 2 ||
                actionId == 5;
    }
}
