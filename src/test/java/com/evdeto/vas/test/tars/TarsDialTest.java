package com.evdeto.vas.test.tars;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.evdeto.vas.ui.service.tars.TarsActivity;
import com.evdeto.vas.ui.service.tars.TarsDialSettingFragment;
import com.galtanor.vas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vasserver.VasServer;

@RunWith(RobolectricTestRunner.class)
public class TarsDialTest {
    static View child(View root, int id) {
        ViewGroup g = (ViewGroup) root;
        for (int i = 0; i < g.getChildCount(); i++) if (g.getChildAt(i).getId() == id) return g.getChildAt(i);
        throw new AssertionError("no child " + id);
    }

    static TarsDialSettingFragment dialScreen(TarsActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof TarsDialSettingFragment) return (TarsDialSettingFragment) f;
        throw new AssertionError("dial screen not shown");
    }

    @Test
    public void addsVoiceDialAndSavesIt() {
        VasServer.Member m = TarsSettingsTest.seeded();
        TarsActivity a = Tars.settings();
        a.findViewById(R.id.dial_add_more).performClick();
        for (int i = 0; i < 12; i++) Tars.idle(50); // the type spinner swaps the option view first
        View root = dialScreen(a).getView();
        ((EditText) child(root, R.id.edit_message)).setText("Opening hours");
        ((EditText) root.findViewById(R.id.message_edit)).setText("We are open from nine to six.");
        child(root, R.id.save_button).performClick();
        Tars.idle(300);
        a.findViewById(R.id.save_button).performClick();
        Tars.waitFor(a::isFinishing);
        String menus = Tars.stored(m, "tars:menu:7");
        assertTrue(menus, menus.contains("Call me back") && menus.contains("\"menuName\":\"Opening hours\"")
                && menus.contains("\"menuTypeCd\":\"AMTC01\"") && menus.contains("We are open from nine to six."));
    }
}
