package com.evdeto.vas.test.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.vas.TestAccount;
import com.evdeto.vas.model.remote.dto.TermsInfoDto;
import com.evdeto.vas.ui.globalmenu.ServiceTermsActivity;
import com.galtanor.vas.R;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.prefs.AppPreferences;

/** Issue 7: the terms list (MENU-12) opening terms detail, with the consent code only for TTC03/TTC04. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTermsTest {

    @Test
    public void termsListedInFixedOrderAndOpenDetail() throws Exception {
        TestAccount.login();
        String catalog = new String(Files.readAllBytes(Paths.get("stubs/server/catalog.json")), "UTF-8");
        List<TermsInfoDto> terms = new Gson().fromJson(JsonParser.parseString(catalog).getAsJsonObject().get("terms"),
                new TypeToken<List<TermsInfoDto>>() {}.getType());
        AppPreferences.saveTerms(terms);
        ServiceTermsActivity a = Robolectric.setupActivity(ServiceTermsActivity.class);
        RecyclerView list = a.findViewById(R.id.service_terms_recycler_view);
        assertTrue(MenuWait.until(() -> list.getChildCount() == 3));
        assertTrue(MenuWait.shows(list.getChildAt(2), "Marketing messages"));
        list.getChildAt(2).performClick();
        Intent optional = shadowOf(a).getNextStartedActivity();
        assertEquals("TTC03", optional.getData().getQueryParameter("terms_code"));
        list.getChildAt(0).performClick();
        Intent plain = shadowOf(a).getNextStartedActivity();
        assertEquals("Terms of service", plain.getData().getQueryParameter("title"));
        assertNull(plain.getData().getQueryParameter("terms_code"));
    }
}
