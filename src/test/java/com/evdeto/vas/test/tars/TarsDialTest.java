/*
 * Exercises the TARS dial editor: adding a voice dial, editing and deleting dials, the
 * one-voicemail rule, a text dial with a camera photo, and the refusals for deleting the last dial
 * or saving one without a name. Each test seeds the member, opens the settings with
 * Tars.settings() and opens a dial screen with openDial. It then edits views and saves through
 * saveAll, which saves the dial screen first and the settings screen second. Results are read back
 * from the member's tars:menu:7 entry or from files uploaded to the test server.
 */
package com.evdeto.vas.test.tars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.evdeto.vas.ui.service.tars.TarsActivity;
import com.evdeto.vas.ui.service.tars.TarsDialSettingFragment;
import com.evdeto.vas.ui.service.tars.TarsMainViewModel;
import com.galtanor.vas.R;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.evdeto.vas.Screens;

import vasserver.VasServer;

@RunWith(RobolectricTestRunner.class)
public class TarsDialTest {
    /**
     * Finds a view under root and fails with the missing id, instead of leaving a null to break
     * later.
     */
    static View child(View root, int id) {
        View v = root.findViewById(id);
        if (v == null) throw new AssertionError("no child " + id);
        return v;
    }

    /**
     * Returns the attached dial editor fragment, or null once it has closed; the waits below use
     * that null to know the dial screen is gone.
     */
    static TarsDialSettingFragment dialScreen(TarsActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof TarsDialSettingFragment) return (TarsDialSettingFragment) f;
        return null;
    }

    /** Opens a dial row (or the add button when name is null) and waits for the dial screen. */
    static View openDial(TarsActivity a, String name) {
        if (name == null) a.findViewById(R.id.dial_add_more).performClick();
        else ((View) Tars.row(a, name).getParent()).performClick();
        // A named dial is opened by clicking the parent of the view Tars.row returns. In both
        // cases the fragment must be attached and have its view before that view is returned.
        Tars.waitFor(() -> dialScreen(a) != null && dialScreen(a).getView() != null);
        return dialScreen(a).getView();
    }

    /** Saves the dial screen, then the settings screen, and waits for the settings to close. */
    static void saveAll(TarsActivity a, View dialRoot) {
        if (dialRoot != null) child(dialRoot, R.id.save_button).performClick();
        // The settings save is pressed only after the dial screen has closed, the button is
        // enabled and settle has let the re-shown screen lay out. A null dialRoot skips the dial
        // save.
        Tars.waitFor(() -> dialScreen(a) == null && a.findViewById(R.id.save_button).isEnabled());
        Tars.settle();
        a.findViewById(R.id.save_button).performClick();
        Tars.waitFor(a::isFinishing);
    }

    @Test
    public void addsVoiceDialAndSavesIt() {
        VasServer.Member m = TarsSettingsTest.seeded();
        TarsActivity a = Tars.settings();
        View root = openDial(a, null);
        Tars.waitFor(() -> root.findViewById(R.id.tars_lite_edit_voice_guide) != null); // the type spinner swaps the option view first
        ((EditText) child(root, R.id.edit_message)).setText("Opening hours");
        ((EditText) root.findViewById(R.id.tars_lite_edit_voice_guide)).setText("We are open from nine to six.");
        saveAll(a, root);
        // The stored menus must keep the seeded Call me back dial and add the new one. The type
        // spinner was not touched, so the new dial is expected with type AMTC01 and the typed
        // guide text.
        String menus = Tars.stored(m, "tars:menu:7");
        assertTrue(menus, menus.contains("Call me back") && menus.contains("\"menuName\":\"Opening hours\"")
                && menus.contains("\"menuTypeCd\":\"AMTC01\"") && menus.contains("We are open from nine to six."));
    }

    @Test
    public void editsOneDialDeletesAnotherAndSaves() {
        VasServer.Member m = TarsSettingsTest.seeded();
        // Seeds two dials, ids 21 and 22. Leave a message already holds the voicemail type, so
        // setting position 2 on Call me back must be refused.
        m.store.put("tars:menu:7", JsonParser.parseString("{\"arsId\":\"7\",\"voiceTypeCd\":\"VCTC01\",\"createDate\":0,\"arsMenuList\":["
                + "{\"menuId\":21,\"menuOrder\":1,\"menuName\":\"Call me back\",\"menuTypeCd\":\"AMTC04\",\"menuText\":\"\",\"voiceTypeCd\":\"VCTC01\"},"
                + "{\"menuId\":22,\"menuOrder\":2,\"menuName\":\"Leave a message\",\"menuTypeCd\":\"AMTC03\",\"menuText\":\"\",\"voiceTypeCd\":\"VCTC01\"}]}"));
        TarsActivity a = Tars.settings();
        View root = openDial(a, "Call me back");
        Spinner type = (Spinner) child(root, R.id.option_type);
        type.setSelection(2); // a second voicemail is refused
        Tars.idle(100);
        assertTrue(Screens.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(a.getString(R.string.dialog_msg_tars_voice_mail_setting)));
        ShadowDialog.getLatestDialog().dismiss();
        // Dismissing the refusal dialog must leave the spinner off position 2.
        assertTrue(type.getSelectedItemPosition() != 2);
        ((EditText) child(root, R.id.edit_message)).setText("Ring me back");
        child(root, R.id.save_button).performClick();
        // Saving the dial closes its screen and keeps the change on the settings screen; nothing
        // reaches the server until saveAll.
        Tars.waitFor(() -> dialScreen(a) == null);
        openDial(a, "Leave a message");
        // Deletes the open dial from the options menu, then waits for the confirmation dialog
        // before pressing its button.
        shadowOf(a).clickMenuItem(R.id.menu_delete);
        Tars.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick(); // the app's dialogs: button2 confirms
        // The delete leaves no dial screen to save, so null skips that step and only the settings
        // are saved.
        saveAll(a, null);
        String menus = Tars.stored(m, "tars:menu:7");
        // Dial 21 must survive under its new name, and the deleted dial's name must be gone.
        assertTrue(menus, menus.contains("\"menuId\":21") && menus.contains("Ring me back")
                && !menus.contains("Call me back") && !menus.contains("Leave a message"));
    }

    /** A new voicemail dial, kept but not yet sent, still blocks a second one; reopened, it may be voicemail itself. */
    @Test
    public void secondUnsavedVoiceMailDialIsRefused() {
        TarsSettingsTest.seeded();
        TarsActivity a = Tars.settings();
        View root = openDial(a, null);
        ((EditText) child(root, R.id.edit_message)).setText("Leave a message");
        ((Spinner) child(root, R.id.option_type)).setSelection(2);
        Tars.idle(100);
        child(root, R.id.save_button).performClick();
        Tars.waitFor(() -> dialScreen(a) == null);
        // The kept dial is reopened, and its type is moved away from 2 and back. This must raise
        // no dialog, because the only voicemail dial is this one.
        Spinner own = (Spinner) child(openDial(a, "Leave a message"), R.id.option_type);
        own.setSelection(0);
        Tars.idle(100);
        own.setSelection(2);
        Tars.idle(100);
        // A null latest dialog also shows that no dialog has appeared anywhere in this test so
        // far.
        assertTrue(ShadowDialog.getLatestDialog() == null && own.getSelectedItemPosition() == 2);
        a.onBackPressed();
        Tars.waitFor(() -> dialScreen(a) == null);
        // A fresh dial choosing position 2 is now refused, because the unsent dial already holds
        // the voicemail type.
        Spinner type = (Spinner) child(openDial(a, null), R.id.option_type);
        type.setSelection(2);
        Tars.idle(100);
        assertTrue(Screens.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(a.getString(R.string.dialog_msg_tars_voice_mail_setting)));
        assertTrue(type.getSelectedItemPosition() != 2);
    }

    /** A text dial's camera photo goes up with the menus and comes back from the one image endpoint the app calls. */
    @Test
    public void textDialPhotoIsSavedAndShownBack() throws Exception {
        VasServer.Member m = TarsSettingsTest.seeded();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TarsActivity a = Tars.settings();
        View root = openDial(a, null);
        ((Spinner) child(root, R.id.option_type)).setSelection(1);
        // Position 1 of the type spinner swaps in the text-dial options; the camera button exists
        // only once that view is in place.
        Tars.waitFor(() -> root.findViewById(R.id.btn_camera) != null);
        ((EditText) child(root, R.id.edit_message)).setText("Map");
        ((EditText) root.findViewById(R.id.tars_lite_edit_text_guide)).setText("We are here");
        root.findViewById(R.id.btn_camera).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        // After the camera click, an attach-prefixed file exists in the app's pictures folder. The
        // test writes a 64x48 JPEG into the first such file before reporting RESULT_OK.
        File[] shots = a.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles((d, n) -> n.startsWith("attach"));
        try (FileOutputStream out = new FileOutputStream(shots[0])) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null); // the crop
        saveAll(a, root);
        // Waits for an upload stored under a tars:image:7: key, which shows the photo went up when
        // the menus were saved.
        Tars.waitFor(() -> m.files.keySet().stream().anyMatch(k -> k.startsWith("tars:image:7:")));

        // A second settings activity loads everything back from the server. Its dial list must
        // carry an image file before the Map dial is opened and its image view checked.
        TarsActivity b = Tars.settings();
        TarsMainViewModel vm = Tars.vm(b);
        Tars.waitFor(() -> vm.dialList.getValue().stream().anyMatch(d -> d.mmsImageFile != null));
        View shown = openDial(b, "Map");
        Tars.waitFor(() -> ((ImageView) shown.findViewById(R.id.attached_image)).getDrawable() != null);
    }

    @Test
    public void lastDialStaysAndNamelessDialIsRefused() {
        TarsSettingsTest.seeded();
        TarsActivity a = Tars.settings();
        openDial(a, "Call me back");
        // Deleting the only seeded dial must be refused with a toast.
        shadowOf(a).clickMenuItem(R.id.menu_delete);
        Tars.idle(100);
        assertEquals(a.getString(R.string.tars_more_one_dial_message), ShadowToast.getTextOfLatestToast());
        a.onBackPressed();
        Tars.waitFor(() -> dialScreen(a) == null);
        View root = openDial(a, null);
        Tars.waitFor(() -> root.findViewById(R.id.tars_lite_edit_voice_guide) != null);
        ((EditText) root.findViewById(R.id.tars_lite_edit_voice_guide)).setText("We are open from nine to six.");
        // Saving a dial with an empty name field must show the required-field dialog naming the
        // dial name setting.
        child(root, R.id.save_button).performClick();
        Tars.idle(100);
        assertTrue(Screens.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(
                a.getString(R.string.tars_dial_required_text, a.getString(R.string.tars_lite_dial_number_setting))));
        // The dial screen stays open and the list still holds only the seeded dial.
        assertTrue(dialScreen(a) != null && Tars.vm(a).dialList.getValue().size() == 1);
    }
}
