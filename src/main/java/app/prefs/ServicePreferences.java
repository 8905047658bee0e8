/*
 * Keeps per-phone-number service settings in the private "ServicePreferences" file, with the
 * number appended to each key name: an on/off switch and a recent list of up to 20 contacts stored
 * as JSON. init only records the application context weakly and performs no version check.
 * addAutoConnPreviousSetting reads the list, puts the new contact first and writes it back through
 * a Gson that handles Uri with UriSerializer, while reads use a Gson built with UriTypeAdapter.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import app.util.Logger;
import app.util.UriSerializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evdeto.vas.util.UriTypeAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.calllog.Contact;

import com.google.gson.reflect.TypeToken;

public class ServicePreferences {

    private static WeakReference<Context> context;

    /**
     * Removes every key, covering all numbers' switches and contact lists at once.
     */
    public static void clear() {
        edit().clear().commit();
    }

    private static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("Context is null");
        }

        Context context = ServicePreferences.context.get();
        if (context == null) {
            throw new IllegalStateException("Context is null");
        }

        return context;
    }

    private static SharedPreferences.Editor edit() {
        return prefs().edit();
    }

    /**
     * @return 전화번호별로 저장된 이전 설정 목록
     */
    public static List<Contact> getAutoConnPreviousSettings(String min) {
        List<Contact> contacts;
        String contactsStr = prefs().getString("AutoConnPreviousSetting" + min, null);
        // A missing or empty value yields a new mutable ArrayList, so addAutoConnPreviousSetting
        // can insert into it.
        if (contactsStr == null || contactsStr.length() <= 0) {
            contacts = new ArrayList<>();
        } else {
            GsonBuilder builder = new GsonBuilder();
            builder.registerTypeAdapter(Uri.class, new UriTypeAdapter());
            Gson gson = builder.create();
            contacts = gson.fromJson(contactsStr, new TypeToken<List<Contact>>() {
            }.getType());
        }

        return contacts;
    }

    /**
     * @param min 전화번호
     * @return 해당 전화번호의 서비스 스위치 상태
     */
    public static boolean isServiceSwitchOn(String min) {
        // Off by default for numbers that were never set.
        return prefs().getBoolean("ServiceSwitchSetting" + min, false);
    }

    /**
     * 서비스 프리퍼런스 초기화
     */
    public static void init(Context context) {
        ServicePreferences.context = new WeakReference<>(context.getApplicationContext());
    }

    private static SharedPreferences prefs() {
        return getContext().getSharedPreferences("ServicePreferences", Context.MODE_PRIVATE);
    }

    private static void saveAutoConnPreviousSettings(String min, List<Contact> contacts) {
        Logger.logDebug("ServicePreferences", "<< 이전 설정 저장: " + min);

        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Uri.class, new UriSerializer());
        Gson gson = builder.create();

        String contactsStr = gson.toJson(contacts);
        edit().putString("AutoConnPreviousSetting" + min, contactsStr).commit();
    }

    /**
     * 특정 번호를 '이전 설정'에 추가
     *
     * @param min     전화번호
     * @param contact 추가될 설정
     */
    public static void addAutoConnPreviousSetting(String min, Contact contact) {
        List<Contact> contacts = getAutoConnPreviousSettings(min);

        // The duplicate check uses Contact.equals; a contact already present stays where it is
        // rather than moving to the front.
        if (contacts.contains(contact)) {
            return;
        }

        // Newest first. After the insert the list is trimmed to 20 by dropping index 20, the
        // oldest: 20 stored plus one new makes 21, and the last one is removed.
        contacts.add(0, contact);
        if (contacts.size() > 20) {
            contacts.remove(20);
        }

        saveAutoConnPreviousSettings(min, contacts);
    }

    /**
     * 서비스 스위치 설정
     *
     * @param min             전화번호
     * @param serviceSwitchOn 스위치를 켤 것이면 true, 끌 것이면 false
     */
    public static void setServiceSwitch(String min, boolean serviceSwitchOn) {
        Logger.logDebug("ServicePreferences", "<< " + min + " Switch 설정 저장: " + serviceSwitchOn);
        edit().putBoolean("ServiceSwitchSetting" + min, serviceSwitchOn).commit();
    }
}
