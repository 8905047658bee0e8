package com.evdeto.vas;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.evdeto.vas.model.remote.dto.OAuthDto;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import app.prefs.AccountPreferences;

/**
 * Fixture for screens behind the sign-in: the phone's line number, the app's permissions, and a
 * member signed in on the replacement server whose tokens the app stores as after a log-in.
 */
public final class TestAccount {
    public static final String MDN = "01012345678";
    public static final String BIRTH = "900101";

    private TestAccount() {}

    public static void phone() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS);
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setLine1Number(MDN);
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
    }

    /** Signs the member in; returns the server's record of it. */
    public static vasserver.VasServer.Member login() {
        phone();
        vasserver.VasServer server = TestServer.get();
        OAuthDto dto = new Gson().fromJson(server.signIn(MDN, BIRTH), OAuthDto.class);
        AccountPreferences.setOAuthInfo(dto);
        return server.member(MDN);
    }
}
