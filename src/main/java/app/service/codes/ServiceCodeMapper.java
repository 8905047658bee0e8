/*
 * Maps service codes of the form NA plus eight digits to a drawable icon and to the Activity class
 * that opens the service, and converts between a code and its numeric part. All methods are static
 * and share no state. iconForCode and activityForCode use separate tables, so a code can have its
 * own icon yet open ServiceInfoActivity, as NA00004350 does, or open its own screen with the
 * default icon, as NA00003708 does. parseCodeNumber and formatCode undo each other for codes with
 * exactly eight digits.
 */
package app.service.codes;

import app.util.Logger;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.service.autoconnection.AutoConnectionActivity;
import com.evdeto.vas.ui.service.callBlock.CallBlockActivity;
import com.evdeto.vas.ui.service.callForward.CallForwardActivity;
import com.evdeto.vas.ui.service.jaltevan.JalteVanActivity;
import com.evdeto.vas.ui.service.choicecall.ChoiceCallActivity;
import com.evdeto.vas.ui.service.coloring.ColoringActivity;
import com.evdeto.vas.ui.service.findfriend.FindFriendActivity;
import com.evdeto.vas.ui.service.lettering.LetteringActivity;
import com.evdeto.vas.ui.service.solrito.SolritoActivity;
import com.evdeto.vas.ui.service.memoringpremium.SolritoPremiumActivity;
import com.evdeto.vas.ui.service.numberplus.NumberPlusActivity;
import com.evdeto.vas.ui.service.passwordservice.PasswordCallActivity;
import com.evdeto.vas.ui.service.passwordservice.ReceiverPasswordActivity;
import com.evdeto.vas.ui.service.safecall.SafeCallActivity;
import com.evdeto.vas.ui.service.safecall.SafeCallLiteActivity;
import com.evdeto.vas.ui.service.alvenix.AlveNixActivity;
import com.evdeto.vas.ui.service.serviceinfo.ServiceInfoActivity;
import com.evdeto.vas.ui.service.dorletix.DorleTixSettingActivity;
import com.evdeto.vas.ui.service.smsmanager.SmsManagerActivity;
import com.evdeto.vas.ui.service.sorisam.SorisamActivity;
import com.evdeto.vas.ui.service.spamarsblockplus.SpamArsActivity;
import com.evdeto.vas.ui.service.tars.TarsActivity;
import com.evdeto.vas.ui.service.ralvarel.RalvaRelActivity;
import com.evdeto.vas.ui.service.vcoloring.VColoringActivity;

import java.util.Locale;

public class ServiceCodeMapper {

  /**
   * Tests the literals top to bottom with exact, case-sensitive equals; several codes share one
   * icon, for example NA00005172, NA00005146 and NA00005949 all give service_icon_14, and any
   * unlisted code falls through to service_icon_01.
   */
  public static int iconForCode(String naCode) {
    // Null is handled first because equals is called on naCode below; it is logged and gets the
    // same default icon as an unknown code.
    if (naCode == null) {
      Logger.logDebug("T-VAS", "naCode Null");
      return R.drawable.service_icon_01;
    }
    if (naCode.equals("NA00004350")) return R.drawable.service_icon_26;
    else if (naCode.equals("NA00005638"))
      return R.drawable.service_icon_27;
    else if (naCode.equals("NA00008715"))
      return R.drawable.service_icon_27;

    else if (naCode.equals("NA00001890")) return R.drawable.service_icon_28;
    else if (naCode.equals("NA00000291")) return R.drawable.service_icon_28;
    else if (naCode.equals("NA00000290")) return R.drawable.service_icon_28;
    else if (naCode.equals("NA00004343"))
      return R.drawable.service_icon_20;
    else if (naCode.equals("NA00000286"))
      return R.drawable.service_icon_20;

    else if (naCode.equals("NA00000288")) return R.drawable.service_icon_16;
    else if (naCode.equals("NA00000287")) return R.drawable.service_icon_16;

    else if (naCode.equals("NA00001509")) return R.drawable.service_icon_32;
    else if (naCode.equals("NA00000273")) return R.drawable.service_icon_02;
    else if (naCode.equals("NA00001350")) return R.drawable.service_icon_12;
    else if (naCode.equals("NA00000318")) return R.drawable.service_icon_12;
    else if (naCode.equals("NA00000278")) return R.drawable.service_icon_13;
    else if (naCode.equals("NA00000292")) return R.drawable.service_icon_18;
    else if (naCode.equals("NA00000262")) return R.drawable.service_icon_17;
    else if (naCode.equals("NA00004073"))
      return R.drawable.service_icon_11;
    else if (naCode.equals("NA00000295"))
      return R.drawable.service_icon_11;
    else if (naCode.equals("NA00000308")) return R.drawable.service_icon_09;
    else if (naCode.equals("NA00002128")) return R.drawable.service_icon_08;
    else if (naCode.equals("NA00000314")) return R.drawable.service_icon_07;
    else if (naCode.equals("NA00000324")) return R.drawable.service_icon_06;
    else if (naCode.equals("NA00000317")) return R.drawable.service_icon_05;
    else if (naCode.equals("NA00000302")) return R.drawable.service_icon_10;
    else if (naCode.equals("NA00000294")) return R.drawable.service_icon_04;
    else if (naCode.equals("NA00004417")) return R.drawable.service_icon_03;
    else if (naCode.equals("NA00004689")) return R.drawable.service_icon_01;
    else if (naCode.equals("NA00004805"))
      return R.drawable.service_icon_01;
    else if (naCode.equals("NA00000282")) return R.drawable.service_icon_25;
    else if (naCode.equals("NA00004195")) return R.drawable.service_icon_21;
    else if (naCode.equals("NA00000298")) return R.drawable.service_icon_22;
    else if (naCode.equals("NA00000304"))
      return R.drawable.service_icon_23;
    else if (naCode.equals("NA00000307")) return R.drawable.service_icon_24;

    else if (naCode.equals("NA00001451")) return R.drawable.service_icon_29;
    else if (naCode.equals("NA00001668")) return R.drawable.service_icon_31;
    else if (naCode.equals("NA00001449")) return R.drawable.service_icon_30;

    else if (naCode.equals("NA00005172")) return R.drawable.service_icon_14;
    else if (naCode.equals("NA00005147")) return R.drawable.service_icon_15;
    else if (naCode.equals("NA00005146")) return R.drawable.service_icon_14;
    else if (naCode.equals("NA00005949")) return R.drawable.service_icon_14;

    else if (naCode.equals("NA00006356")) return R.drawable.service_icon_33;
    else if (naCode.equals("NA00006357")) return R.drawable.service_icon_33;
    else if (naCode.equals("NA00006399")) return R.drawable.service_icon_34;
    else if (naCode.equals("NA00007017")) return R.drawable.service_icon_35;
    else if (naCode.equals("NA00007740")) return R.drawable.service_icon_35;
    else if (naCode.equals("NA00007246")) return R.drawable.service_icon_35;

    else return R.drawable.service_icon_01;
  }

  // "NA" 뒤의 8자리 숫자
  public static int parseCodeNumber(String ns) {
    // Takes the characters at indexes 2 to 9 without checking the prefix; a string shorter than
    // ten characters throws StringIndexOutOfBoundsException, and anything after the tenth
    // character is ignored.
    String strCut = ns.substring(2, 10);
    // Leading zeros drop out: NA00005146 gives 00005146 and then 5146; any non-digit in that range
    // throws NumberFormatException.
    return Integer.parseInt(strCut);
  }

  /**
   * Zero-pads the number to eight digits, so 5146 becomes NA00005146; a number above 99999999
   * yields more than eight digits, which parseCodeNumber would then cut short.
   */
  public static String formatCode(int intCode) {
    // A fixed locale keeps the formatted digits independent of the device's default locale.
    return String.format(Locale.KOREA, "NA%08d", intCode);
  }

  /**
   * Chooses the screen for a code; any code not listed, including ones that iconForCode knows such
   * as NA00005638, opens ServiceInfoActivity.
   */
  public static Class activityForCode(String naCode) {
    // A switch on a String throws NullPointerException for null, so unlike iconForCode this method
    // needs a non-null code.
    switch (naCode) {
      case "NA00000262":
        return SorisamActivity.class;
      case "NA00000318":
      case "NA00001350":
        return CallForwardActivity.class;
      case "NA00000273":
        return CallBlockActivity.class;
      case "NA00000278":
        return AutoConnectionActivity.class;
      case "NA00000282":
        return ColoringActivity.class;
      case "NA00004343":
      case "NA00000286":
        return JalteVanActivity.class;
      case "NA00004417":
        return ChoiceCallActivity.class;
      case "NA00004073":
      case "NA00000295":
        return NumberPlusActivity.class;
      case "NA00000298":
        return LetteringActivity.class;
      case "NA00005172":
      case "NA00005147":
        return TarsActivity.class;
      case "NA00005146":
      case "NA00005949":
        return RalvaRelActivity.class;
      case "NA00004195":
        return SolritoActivity.class;
      case "NA00002128":
        return SpamArsActivity.class;
      case "NA00000314":
        return ReceiverPasswordActivity.class;
      case "NA00000324":
        return PasswordCallActivity.class;
      case "NA00001509":
        return AlveNixActivity.class;
      case "NA00001449":
      case "NA00001451":
      case "NA00001668":
        return SmsManagerActivity.class;
      case "NA00004689":
        return SafeCallActivity.class;
      case "NA00004805":
        return SafeCallLiteActivity.class;
      case "NA00006399":
        return DorleTixSettingActivity.class;
      case "NA00003708":
        return FindFriendActivity.class;
      case "NA00004687":
        return SolritoPremiumActivity.class;
      // 아래 코드는 VColoringActivity로 연결
      case "NA00007017":
      case "NA00007740":
        // These two codes do not return inside the switch; break leaves it and reaches the final
        // return, while every other case returns directly.
        break;
      // Default covers every other code, so a non-null code never yields null.
      default:
        return ServiceInfoActivity.class;
    }
    // Reached only through the break above, since the default and every other case return earlier.
    return VColoringActivity.class;
  }

}
