/*
 * Maps Android layout resources to the data binding classes that wrap their inflated root views,
 * for the androidx data binding framework this class extends. A layout resource id is first turned
 * into a local number from 1 to 53 through layoutIds. getDataBinder then checks the root view's
 * tag and hands off to createFirstGroupBinding for 1 to 50 or createSecondGroupBinding for 51 to
 * 53, which compare the tag to that layout's expected string and construct the paired binding
 * class. getLayoutId runs the other way, from a tag string back to a layout resource id, and
 * convertBrIdToString turns a small integer id into a variable name. The static tables, the switch
 * cases and the tag strings have to be kept in step for every layout, since each lookup step only
 * knows its own table.
 */
package com.galtanor.vas;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding.ActivityBaseServiceBinding;
import app.binding.ArsDialBindingImpl;
import app.binding.ArsDialSettingBinding;
import app.binding.CallLogHeaderBindingImpl;
import app.binding.ConfirmDorleTixBindingImpl;
import app.binding.CreateDorleTixBindingImpl;
import app.binding.DateScheduleItemBindingImpl;
import app.binding.FragmentRecommendDorleTixBindingImpl;
import app.binding.FragmentSafeCallLogSettingBindingImpl;
import app.binding.FragmentTarsMigrationBindingImpl;
import app.binding.FragmentTarsOnOffBindingImpl;
import app.binding.ItemPackServiceListBindingImpl;
import app.binding.ItemSafeCallIssueNumberListBindingImpl;
import app.binding.ItemTermsSubBindingImpl;
import app.binding.LayoutJoinDateBinding;
import app.binding.LogItemBindingImpl;
import app.binding.SolritoPremiumAltBindingImpl;
import app.binding.SolritoPremiumBindingImpl;
import app.binding.MessageDialogBindingImpl;
import app.binding.MigrationItemBindingImpl;
import app.binding.MusicFileItemBindingImpl;
import app.binding.MusicFileNameBinding;
import app.binding.MusicFolderBindingImpl;
import app.binding.NumberListFragmentBindingImpl;
import app.binding.NumberPickerDialogBindingImpl;
import app.binding.PackServiceListBindingImpl;
import app.binding.PlayGreetingBindingImpl;
import app.binding.PlayerPopupBindingImpl;
import app.binding.SafeCallItemBindingImpl;
import app.binding.SafeCallLogItemBindingImpl;
import app.binding.SafeCallNumberBindingImpl;
import app.binding.SafeCallSetupBindingImpl;
import app.binding.SafeCallSubSettingBindingImpl;
import app.binding.ScheduleEditBindingImpl;
import app.binding.ScheduleItemBinding2;
import app.binding.SearchContactsBindingImpl;
import app.binding.ServiceConfirmBindingImpl;
import app.binding.ServiceFragmentBindingImpl;
import app.binding.SingleListBindingImpl;
import app.binding.SmartCallNumberItemBindingImpl;
import app.binding.DorleTixItemBindingImpl;
import app.binding.SpamArsSettingBindingImpl;
import app.binding.TarsContactBindingImpl;
import app.binding.TarsGreetingBindingImpl;
import app.binding.TarsMainBindingImpl;
import app.binding.TarsOptionTextBindingImpl;
import app.binding.TarsOptionVoiceBindingImpl;
import app.binding.TarsPreviewBindingImpl;
import app.binding.TarsTabLayoutBindingImpl;
import app.binding.TermJoinServiceBindingImpl;
import app.binding.TermsMultiBindingImpl;
import app.binding.TimePickerBindingImpl;
import app.binding.WebViewBindingImpl;

/**
 * Holds no per-instance state. Every lookup goes through static tables that are filled once, when
 * this class or one of its nested holder classes is first initialised, so separate instances
 * behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keyed by R.layout resource id, valued by a local number from 1 to 53 that drives the
     * switches below. SparseIntArray.get returns 0 for a missing key, which is why 0 is never used
     * as a local number and why callers test for a value above 0. The capacity of 53 equals the
     * number of entries put in the static block.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(53);

    static {
        // The numbers run from 1 to 53 with no gaps or repeats, and each one matches a case in
        // getDataBinder and in one of the two create methods. A new layout needs an entry here, a
        // case in both switches and a tag string in InnerLayoutIdLookup.
        layoutIds.put(R.layout.activity_base_service, 1);
        layoutIds.put(R.layout.activity_issue_safe_number, 2);
        layoutIds.put(R.layout.activity_smart_call_pick, 3);
        layoutIds.put(R.layout.activity_terms_content, 4);
        layoutIds.put(R.layout.dialog_fragment_alert, 5);
        layoutIds.put(R.layout.dialog_fragment_tars_num_picker, 6);
        layoutIds.put(R.layout.dialog_fragment_tts_preview, 7);
        layoutIds.put(R.layout.dialog_tars_time_picker, 8);
        layoutIds.put(R.layout.fragment_confirm_smart_call_pick, 9);
        layoutIds.put(R.layout.fragment_create_smart_call_pick, 10);
        layoutIds.put(R.layout.fragment_find_friend, 11);
        // fragment_solrito_premium sits at 12, between fragment_find_friend and
        // fragment_recommend_smart_call_pick, so the local numbers do not follow the layout names
        // alphabetically; only the number decides which branch runs.
        layoutIds.put(R.layout.fragment_solrito_premium, 12);
        layoutIds.put(R.layout.fragment_recommend_smart_call_pick, 13);
        layoutIds.put(R.layout.fragment_safe_call_log_setting, 14);
        layoutIds.put(R.layout.fragment_safe_call_main_setting, 15);
        layoutIds.put(R.layout.fragment_safe_call_sub_setting, 16);
        layoutIds.put(R.layout.fragment_safe_number_list, 17);
        layoutIds.put(R.layout.fragment_setting_smart_call_pick, 18);
        layoutIds.put(R.layout.fragment_spam_ars_setting, 19);
        layoutIds.put(R.layout.fragment_tars_contact, 20);
        layoutIds.put(R.layout.fragment_tars_greeting, 21);
        layoutIds.put(R.layout.fragment_tars_greeting_music_select, 22);
        layoutIds.put(R.layout.fragment_tars_greeting_template, 23);
        layoutIds.put(R.layout.fragment_tars_lite_dial_setting, 24);
        layoutIds.put(R.layout.fragment_tars_main, 25);
        layoutIds.put(R.layout.fragment_tars_migration, 26);
        layoutIds.put(R.layout.fragment_tars_on_off, 27);
        layoutIds.put(R.layout.fragment_tars_preview, 28);
        layoutIds.put(R.layout.fragment_tars_schedule_setting, 29);
        layoutIds.put(R.layout.fragment_terms_multi, 30);
        layoutIds.put(R.layout.include_tars_option_text, 31);
        layoutIds.put(R.layout.include_tars_option_voice, 32);
        layoutIds.put(R.layout.item_ars_dial, 33);
        layoutIds.put(R.layout.item_call_log_list_header, 34);
        layoutIds.put(R.layout.item_greeting_message, 35);
        layoutIds.put(R.layout.item_greeting_music, 36);
        layoutIds.put(R.layout.item_greeting_music_empty, 37);
        layoutIds.put(R.layout.item_pack_non_check_service_list, 38);
        layoutIds.put(R.layout.item_pack_service_list, 39);
        layoutIds.put(R.layout.item_safe_call_issue_number_list, 40);
        layoutIds.put(R.layout.item_safe_call_log_list, 41);
        layoutIds.put(R.layout.item_safe_call_log_list_header, 42);
        layoutIds.put(R.layout.item_safe_call_log_list_sub, 43);
        layoutIds.put(R.layout.item_safe_number_list, 44);
        layoutIds.put(R.layout.item_smart_call_pick_confirm_close_list, 45);
        layoutIds.put(R.layout.item_smart_call_pick_confirm_service_list, 46);
        layoutIds.put(R.layout.item_tars_contact, 47);
        layoutIds.put(R.layout.item_tars_date_schedule, 48);
        layoutIds.put(R.layout.item_tars_migration, 49);
        layoutIds.put(R.layout.item_tars_schedule, 50);
        layoutIds.put(R.layout.item_term_join_service, 51);
        layoutIds.put(R.layout.item_terms_sub, 52);
        // This is the last entry. Numbers from 51 upward are routed to createSecondGroupBinding,
        // and the boundary between the two groups is set by the case list in getDataBinder, not by
        // this table.
        layoutIds.put(R.layout.layout_join_date, 53);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized for the single mapper added below. That base adapters mapper is handed to the
        // framework as a dependency of this one, alongside the layouts registered here.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for one inflated root view, where layoutId is an R.layout id. A layout
     * that is not in layoutIds yields null without its tag ever being read, so an unknown layout
     * never throws here. For a registered layout the view's tag must be set. A null tag raises
     * RuntimeException before any group method runs, and a non-null tag that is not the exact
     * expected string raises IllegalArgumentException inside the group method. For example,
     * R.layout.item_terms_sub maps to 52 and goes to createSecondGroupBinding; with the tag
     * "layout/item_terms_sub_0" that yields an ItemTermsSubBindingImpl.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A result of 0 here means the layout id was never registered, and the method falls
        // straight through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read once and passed down, so the null test here and the string test in
            // the group method both see the same object.
            final Object tag = view.getTag();
            if(tag == null) {
                // This plain RuntimeException is used only for a missing tag, and it applies to
                // every registered layout in both groups. A wrong but present tag gets the
                // IllegalArgumentException thrown in the group methods instead.
                throw new RuntimeException("view must have a tag");
            }
            // Cases 1 to 50 go to createFirstGroupBinding and cases 51 to 53 go to
            // createSecondGroupBinding. A positive number with no case here falls out of the
            // switch and returns null. The same happens if a number reaches a group method that
            // lacks a case for it.
            switch(localizedLayoutId) {
                case  1:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  2:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  3:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  4:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  5:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  6:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  7:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  8:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  9:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  10:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  11:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  12:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  13:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  14:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  15:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  16:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  17:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  18:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  19:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  20:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  21:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  22:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  23:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  24:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  25:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  26:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  27:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  28:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  29:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  30:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  31:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  32:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  33:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  34:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  35:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  36:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  37:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  38:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  39:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  40:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  41:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  42:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  43:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  44:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  45:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  46:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  47:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  48:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  49:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  50:
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                case  51:
                    // From 51 onward the second group method takes over. Moving a layout across
                    // this boundary means moving its case in both switches; otherwise the group
                    // method that receives it returns null.
                    return createSecondGroupBinding(component, view, localizedLayoutId, tag);
                case  52:
                    return createSecondGroupBinding(component, view, localizedLayoutId, tag);
                case  53:
                    return createSecondGroupBinding(component, view, localizedLayoutId, tag);
            }
        }
        // Reached for unregistered layouts, and for registered numbers that have no case in the
        // switch above.
        return null;
    }

    /**
     * This array form handles a layout whose root holds several views, and it only validates. When
     * the array is non-empty and the layout is registered, a null tag on the first view throws,
     * while the tags of the other views are not checked. Every path that does not throw returns
     * null, so no binding is ever produced from a view array.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The order of the conditions matters. The null and length tests come first, so views[0]
        // is only read when the array is non-empty, and an unregistered layout skips the tag read
        // entirely.
        if(views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Only values for layouts without <merge> are currently supported;
        return null;
    }

    /**
     * Handles local numbers 1 to 50. Each case accepts exactly one tag string: "layout/" plus the
     * layout name plus "_0". Because equals is called on the literal, a tag of another type or any
     * other spelling fails the test and throws IllegalArgumentException with the received tag in
     * the message. A number outside 1 to 50 returns null.
     */
    private final ViewDataBinding createFirstGroupBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        // The class paired with a layout is fixed here and is not derived from either name. For
        // example, fragment_find_friend creates SolritoPremiumAltBindingImpl and
        // fragment_safe_call_main_setting creates TarsTabLayoutBindingImpl.
        switch (localizedLayoutId) {
            case 1: {
                // The comparison is exact string equality. A view tagged with the right layout
                // name but a different prefix or suffix is rejected just like an unrelated tag.
                if ("layout/activity_base_service_0".equals(tag)) {
                    return new ActivityBaseServiceBinding(component, view);
                }
                // The message includes the received tag, so a mismatch is visible in the exception
                // text. A null tag cannot reach this line, because getDataBinder rejects it first.
                throw new IllegalArgumentException("The tag for activity_base_service is invalid. Received: " + tag);
            }
            case 2: {
                if ("layout/activity_issue_safe_number_0".equals(tag)) {
                    // activity_issue_safe_number builds SafeCallNumberBindingImpl, so a search by
                    // layout name will not lead to this class; this case is the only link between
                    // the two.
                    return new SafeCallNumberBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_issue_safe_number is invalid. Received: " + tag);
            }
            case 3: {
                if ("layout/activity_smart_call_pick_0".equals(tag)) {
                    // activity_smart_call_pick builds ServiceFragmentBindingImpl, which is another
                    // pairing that cannot be found from the layout name alone.
                    return new ServiceFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_smart_call_pick is invalid. Received: " + tag);
            }
            case 4: {
                if ("layout/activity_terms_content_0".equals(tag)) {
                    // activity_terms_content is paired with WebViewBindingImpl. A layout that
                    // changes which class it needs must be changed here, because nothing else in
                    // this mapper records the pairing.
                    return new WebViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_terms_content is invalid. Received: " + tag);
            }
            case 5: {
                if ("layout/dialog_fragment_alert_0".equals(tag)) {
                    return new MessageDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_alert is invalid. Received: " + tag);
            }
            case 6: {
                if ("layout/dialog_fragment_tars_num_picker_0".equals(tag)) {
                    return new NumberPickerDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_tars_num_picker is invalid. Received: " + tag);
            }
            case 7: {
                if ("layout/dialog_fragment_tts_preview_0".equals(tag)) {
                    return new PlayerPopupBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_tts_preview is invalid. Received: " + tag);
            }
            case 8: {
                if ("layout/dialog_tars_time_picker_0".equals(tag)) {
                    return new TimePickerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_tars_time_picker is invalid. Received: " + tag);
            }
            case 9: {
                if ("layout/fragment_confirm_smart_call_pick_0".equals(tag)) {
                    // Cases 9, 10 and 13 pair the smart_call_pick fragment layouts with the three
                    // DorleTix binding classes. Each layout has its own class, so these cases must
                    // not be merged or reordered.
                    return new ConfirmDorleTixBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_confirm_smart_call_pick is invalid. Received: " + tag);
            }
            case 10: {
                if ("layout/fragment_create_smart_call_pick_0".equals(tag)) {
                    return new CreateDorleTixBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_create_smart_call_pick is invalid. Received: " + tag);
            }
            // This layout and fragment_solrito_premium in case 12 create two different binding
            // classes. Keep them apart when editing either branch.
            case 11: {
                if ("layout/fragment_find_friend_0".equals(tag)) {
                    return new SolritoPremiumAltBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_find_friend is invalid. Received: " + tag);
            }
            case 12: {
                if ("layout/fragment_solrito_premium_0".equals(tag)) {
                    return new SolritoPremiumBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_solrito_premium is invalid. Received: " + tag);
            }
            case 13: {
                if ("layout/fragment_recommend_smart_call_pick_0".equals(tag)) {
                    return new FragmentRecommendDorleTixBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_recommend_smart_call_pick is invalid. Received: " + tag);
            }
            case 14: {
                if ("layout/fragment_safe_call_log_setting_0".equals(tag)) {
                    return new FragmentSafeCallLogSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_safe_call_log_setting is invalid. Received: " + tag);
            }
            case 15: {
                if ("layout/fragment_safe_call_main_setting_0".equals(tag)) {
                    return new TarsTabLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_safe_call_main_setting is invalid. Received: " + tag);
            }
            case 16: {
                if ("layout/fragment_safe_call_sub_setting_0".equals(tag)) {
                    return new SafeCallSubSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_safe_call_sub_setting is invalid. Received: " + tag);
            }
            case 17: {
                if ("layout/fragment_safe_number_list_0".equals(tag)) {
                    return new NumberListFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_safe_number_list is invalid. Received: " + tag);
            }
            case 18: {
                if ("layout/fragment_setting_smart_call_pick_0".equals(tag)) {
                    // fragment_setting_smart_call_pick builds SafeCallSetupBindingImpl rather than
                    // a DorleTix class, unlike the neighbouring smart_call_pick layouts in cases
                    // 9, 10 and 13.
                    return new SafeCallSetupBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_setting_smart_call_pick is invalid. Received: " + tag);
            }
            case 19: {
                if ("layout/fragment_spam_ars_setting_0".equals(tag)) {
                    return new SpamArsSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_spam_ars_setting is invalid. Received: " + tag);
            }
            case 20: {
                if ("layout/fragment_tars_contact_0".equals(tag)) {
                    return new SearchContactsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tars_contact is invalid. Received: " + tag);
            }
            case 21: {
                if ("layout/fragment_tars_greeting_0".equals(tag)) {
                    return new TarsGreetingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tars_greeting is invalid. Received: " + tag);
            }
            case 22: {
                if ("layout/fragment_tars_greeting_music_select_0".equals(tag)) {
                    return new MusicFolderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tars_greeting_music_select is invalid. Received: " + tag);
            }
            case 23: {
                if ("layout/fragment_tars_greeting_template_0".equals(tag)) {
                    return new SingleListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tars_greeting_template is invalid. Received: " + tag);
            }
            case 24: {
                if ("layout/fragment_tars_lite_dial_setting_0".equals(tag)) {
                    // ArsDialSettingBinding is constructed directly without an Impl suffix, taking
                    // the same component and view arguments as the Impl classes. Case 33 pairs the
                    // separate item_ars_dial layout with ArsDialBindingImpl.
                    return new ArsDialSettingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tars_lite_dial_setting is invalid. Received: " + tag);
            }
            case 25: {
                if ("layout/fragment_tars_main_0".equals(tag)) {
                    return new TarsMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tars_main is invalid. Received: " + tag);
            }
            case 26: {
                if ("layout/fragment_tars_migration_0".equals(tag)) {
                    return new FragmentTarsMigrationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tars_migration is invalid. Received: " + tag);
            }
            case 27: {
                if ("layout/fragment_tars_on_off_0".equals(tag)) {
                    return new FragmentTarsOnOffBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tars_on_off is invalid. Received: " + tag);
            }
            case 28: {
                if ("layout/fragment_tars_preview_0".equals(tag)) {
                    return new TarsPreviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tars_preview is invalid. Received: " + tag);
            }
            case 29: {
                if ("layout/fragment_tars_schedule_setting_0".equals(tag)) {
                    return new ScheduleEditBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tars_schedule_setting is invalid. Received: " + tag);
            }
            case 30: {
                if ("layout/fragment_terms_multi_0".equals(tag)) {
                    return new TermsMultiBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_terms_multi is invalid. Received: " + tag);
            }
            case 31: {
                if ("layout/include_tars_option_text_0".equals(tag)) {
                    return new TarsOptionTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for include_tars_option_text is invalid. Received: " + tag);
            }
            case 32: {
                if ("layout/include_tars_option_voice_0".equals(tag)) {
                    return new TarsOptionVoiceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for include_tars_option_voice is invalid. Received: " + tag);
            }
            case 33: {
                if ("layout/item_ars_dial_0".equals(tag)) {
                    return new ArsDialBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ars_dial is invalid. Received: " + tag);
            }
            case 34: {
                if ("layout/item_call_log_list_header_0".equals(tag)) {
                    return new CallLogHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_call_log_list_header is invalid. Received: " + tag);
            }
            case 35: {
                if ("layout/item_greeting_message_0".equals(tag)) {
                    return new PlayGreetingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_greeting_message is invalid. Received: " + tag);
            }
            case 36: {
                if ("layout/item_greeting_music_0".equals(tag)) {
                    return new MusicFileItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_greeting_music is invalid. Received: " + tag);
            }
            case 37: {
                if ("layout/item_greeting_music_empty_0".equals(tag)) {
                    // item_greeting_music_empty gets its own class, MusicFileNameBinding, distinct
                    // from the MusicFileItemBindingImpl built for item_greeting_music in case 36.
                    // Each of the two layouts must keep its own case.
                    return new MusicFileNameBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_greeting_music_empty is invalid. Received: " + tag);
            }
            case 38: {
                if ("layout/item_pack_non_check_service_list_0".equals(tag)) {
                    // The two pack service list layouts have near-identical names but different
                    // classes. item_pack_non_check_service_list builds PackServiceListBindingImpl
                    // here, while item_pack_service_list in case 39 builds
                    // ItemPackServiceListBindingImpl, so they are easy to swap by mistake.
                    return new PackServiceListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_pack_non_check_service_list is invalid. Received: " + tag);
            }
            case 39: {
                if ("layout/item_pack_service_list_0".equals(tag)) {
                    return new ItemPackServiceListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_pack_service_list is invalid. Received: " + tag);
            }
            case 40: {
                if ("layout/item_safe_call_issue_number_list_0".equals(tag)) {
                    return new ItemSafeCallIssueNumberListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_safe_call_issue_number_list is invalid. Received: " + tag);
            }
            case 41: {
                if ("layout/item_safe_call_log_list_0".equals(tag)) {
                    return new SafeCallLogItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_safe_call_log_list is invalid. Received: " + tag);
            }
            case 42: {
                if ("layout/item_safe_call_log_list_header_0".equals(tag)) {
                    // item_safe_call_log_list_header builds LogItemBindingImpl, while the
                    // similarly named item_call_log_list_header in case 34 builds
                    // CallLogHeaderBindingImpl. The header layouts are not interchangeable here.
                    return new LogItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_safe_call_log_list_header is invalid. Received: " + tag);
            }
            case 43: {
                if ("layout/item_safe_call_log_list_sub_0".equals(tag)) {
                    return new SafeCallItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_safe_call_log_list_sub is invalid. Received: " + tag);
            }
            case 44: {
                if ("layout/item_safe_number_list_0".equals(tag)) {
                    // item_safe_number_list is paired with SmartCallNumberItemBindingImpl, and
                    // fragment_safe_number_list in case 17 is paired with
                    // NumberListFragmentBindingImpl. The item layout and its list fragment use
                    // unrelated class names.
                    return new SmartCallNumberItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_safe_number_list is invalid. Received: " + tag);
            }
            case 45: {
                if ("layout/item_smart_call_pick_confirm_close_list_0".equals(tag)) {
                    return new DorleTixItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_smart_call_pick_confirm_close_list is invalid. Received: " + tag);
            }
            case 46: {
                if ("layout/item_smart_call_pick_confirm_service_list_0".equals(tag)) {
                    return new ServiceConfirmBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_smart_call_pick_confirm_service_list is invalid. Received: " + tag);
            }
            case 47: {
                if ("layout/item_tars_contact_0".equals(tag)) {
                    return new TarsContactBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tars_contact is invalid. Received: " + tag);
            }
            case 48: {
                if ("layout/item_tars_date_schedule_0".equals(tag)) {
                    return new DateScheduleItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tars_date_schedule is invalid. Received: " + tag);
            }
            case 49: {
                if ("layout/item_tars_migration_0".equals(tag)) {
                    return new MigrationItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tars_migration is invalid. Received: " + tag);
            }
            case 50: {
                if ("layout/item_tars_schedule_0".equals(tag)) {
                    // item_tars_schedule builds ScheduleItemBinding2, while
                    // item_tars_date_schedule in case 48 builds DateScheduleItemBindingImpl. Each
                    // schedule layout keeps its own class.
                    return new ScheduleItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tars_schedule is invalid. Received: " + tag);
            }
        }
        // Reached only if a number outside 1 to 50 is passed. getDataBinder never sends one,
        // because only its cases 1 to 50 are routed to this method.
        return null;
    }

    /**
     * Handles local numbers 51 to 53 with the same exact-tag rule as createFirstGroupBinding, and
     * any other number returns null. A layout registered after 53 would need a case here as well
     * as a matching case in getDataBinder.
     */
    private final ViewDataBinding createSecondGroupBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            case 51: {
                if ("layout/item_term_join_service_0".equals(tag)) {
                    return new TermJoinServiceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_term_join_service is invalid. Received: " + tag);
            }
            case 52: {
                if ("layout/item_terms_sub_0".equals(tag)) {
                    return new ItemTermsSubBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_terms_sub is invalid. Received: " + tag);
            }
            case 53: {
                if ("layout/layout_join_date_0".equals(tag)) {
                    // LayoutJoinDateBinding has no Impl suffix but is built the same way as the
                    // others, from the component and the root view.
                    return new LayoutJoinDateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_join_date is invalid. Received: " + tag);
            }
        }
        // Only reached for a number other than 51, 52 or 53, which getDataBinder never passes
        // here.
        return null;
    }

    /**
     * Works in reverse of the tag check, turning a tag string back into an R.layout id through
     * InnerLayoutIdLookup. A null tag and an unknown tag both give 0, the same value layoutIds
     * reports for unregistered ids, so 0 consistently means no layout. For example,
     * "layout/item_tars_contact_0" gives R.layout.item_tars_contact, and passing that id to
     * getDataBinder selects local number 47 and TarsContactBindingImpl.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returning here before the map is touched means InnerLayoutIdLookup is not initialised
        // for a null tag. HashMap itself would accept a null key and simply find nothing.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing a null Integer would throw NullPointerException, so a missing key is turned
        // into 0 before the value is returned as an int.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a numeric variable id from 0 to 9 into its name; for example, 4 gives "item" and 8
     * gives "position". SparseArray.get returns null for any id outside that set, so a caller
     * receives null rather than an exception.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Nested holder class. Java initialises it, and runs its static block, only when sKeys is
     * first read, so the ten names are built on the first convertBrIdToString call and not when
     * DataBinderMapperImpl loads.
     */
    private static class InnerBrLookup {
        /**
         * The capacity of 10 equals the number of entries below. The keys are exactly 0 to 9, and
         * any id outside that range maps to null.
         */
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(10);

        static {
            // Id 0 maps to "_all". Ids 1 to 9 are assigned to the remaining names in alphabetical
            // order, from "callback" to "presenter".
            sKeys.put(0, "_all");
            sKeys.put(1, "callback");
            sKeys.put(2, "clickHandler");
            sKeys.put(3, "handler");
            sKeys.put(4, "item");
            sKeys.put(5, "listener");
            sKeys.put(6, "log");
            sKeys.put(7, "numberInfo");
            sKeys.put(8, "position");
            sKeys.put(9, "presenter");
        }
    }

    /**
     * Second nested holder, initialised on the first getLayoutId call that has a non-null tag. It
     * holds the inverse of the tag strings tested in the two create methods, 53 in all, with one
     * key per local number.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Each key must be spelled exactly like the literal in its create case. Otherwise
         * getLayoutId and getDataBinder would disagree about which tags are valid for a layout.
         */
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(53);

        static {
            // The values are R.layout ids, the same keys that layoutIds uses, so a lookup here
            // followed by getDataBinder lands on the matching case. For example, this first entry
            // leads to local number 1 and ActivityBaseServiceBinding.
            sKeys.put("layout/activity_base_service_0", R.layout.activity_base_service);
            sKeys.put("layout/activity_issue_safe_number_0", R.layout.activity_issue_safe_number);
            sKeys.put("layout/activity_smart_call_pick_0", R.layout.activity_smart_call_pick);
            sKeys.put("layout/activity_terms_content_0", R.layout.activity_terms_content);
            sKeys.put("layout/dialog_fragment_alert_0", R.layout.dialog_fragment_alert);
            sKeys.put("layout/dialog_fragment_tars_num_picker_0", R.layout.dialog_fragment_tars_num_picker);
            sKeys.put("layout/dialog_fragment_tts_preview_0", R.layout.dialog_fragment_tts_preview);
            sKeys.put("layout/dialog_tars_time_picker_0", R.layout.dialog_tars_time_picker);
            sKeys.put("layout/fragment_confirm_smart_call_pick_0", R.layout.fragment_confirm_smart_call_pick);
            sKeys.put("layout/fragment_create_smart_call_pick_0", R.layout.fragment_create_smart_call_pick);
            // This entry and the next one map to different layout ids. The tags for
            // fragment_find_friend and fragment_solrito_premium resolve separately, just as they
            // are kept apart in cases 11 and 12.
            sKeys.put("layout/fragment_find_friend_0", R.layout.fragment_find_friend);
            sKeys.put("layout/fragment_solrito_premium_0", R.layout.fragment_solrito_premium);
            sKeys.put("layout/fragment_recommend_smart_call_pick_0", R.layout.fragment_recommend_smart_call_pick);
            sKeys.put("layout/fragment_safe_call_log_setting_0", R.layout.fragment_safe_call_log_setting);
            sKeys.put("layout/fragment_safe_call_main_setting_0", R.layout.fragment_safe_call_main_setting);
            sKeys.put("layout/fragment_safe_call_sub_setting_0", R.layout.fragment_safe_call_sub_setting);
            sKeys.put("layout/fragment_safe_number_list_0", R.layout.fragment_safe_number_list);
            sKeys.put("layout/fragment_setting_smart_call_pick_0", R.layout.fragment_setting_smart_call_pick);
            sKeys.put("layout/fragment_spam_ars_setting_0", R.layout.fragment_spam_ars_setting);
            sKeys.put("layout/fragment_tars_contact_0", R.layout.fragment_tars_contact);
            sKeys.put("layout/fragment_tars_greeting_0", R.layout.fragment_tars_greeting);
            sKeys.put("layout/fragment_tars_greeting_music_select_0", R.layout.fragment_tars_greeting_music_select);
            sKeys.put("layout/fragment_tars_greeting_template_0", R.layout.fragment_tars_greeting_template);
            sKeys.put("layout/fragment_tars_lite_dial_setting_0", R.layout.fragment_tars_lite_dial_setting);
            sKeys.put("layout/fragment_tars_main_0", R.layout.fragment_tars_main);
            sKeys.put("layout/fragment_tars_migration_0", R.layout.fragment_tars_migration);
            sKeys.put("layout/fragment_tars_on_off_0", R.layout.fragment_tars_on_off);
            sKeys.put("layout/fragment_tars_preview_0", R.layout.fragment_tars_preview);
            sKeys.put("layout/fragment_tars_schedule_setting_0", R.layout.fragment_tars_schedule_setting);
            sKeys.put("layout/fragment_terms_multi_0", R.layout.fragment_terms_multi);
            sKeys.put("layout/include_tars_option_text_0", R.layout.include_tars_option_text);
            sKeys.put("layout/include_tars_option_voice_0", R.layout.include_tars_option_voice);
            sKeys.put("layout/item_ars_dial_0", R.layout.item_ars_dial);
            sKeys.put("layout/item_call_log_list_header_0", R.layout.item_call_log_list_header);
            sKeys.put("layout/item_greeting_message_0", R.layout.item_greeting_message);
            sKeys.put("layout/item_greeting_music_0", R.layout.item_greeting_music);
            sKeys.put("layout/item_greeting_music_empty_0", R.layout.item_greeting_music_empty);
            sKeys.put("layout/item_pack_non_check_service_list_0", R.layout.item_pack_non_check_service_list);
            sKeys.put("layout/item_pack_service_list_0", R.layout.item_pack_service_list);
            sKeys.put("layout/item_safe_call_issue_number_list_0", R.layout.item_safe_call_issue_number_list);
            sKeys.put("layout/item_safe_call_log_list_0", R.layout.item_safe_call_log_list);
            sKeys.put("layout/item_safe_call_log_list_header_0", R.layout.item_safe_call_log_list_header);
            sKeys.put("layout/item_safe_call_log_list_sub_0", R.layout.item_safe_call_log_list_sub);
            sKeys.put("layout/item_safe_number_list_0", R.layout.item_safe_number_list);
            sKeys.put("layout/item_smart_call_pick_confirm_close_list_0", R.layout.item_smart_call_pick_confirm_close_list);
            sKeys.put("layout/item_smart_call_pick_confirm_service_list_0", R.layout.item_smart_call_pick_confirm_service_list);
            sKeys.put("layout/item_tars_contact_0", R.layout.item_tars_contact);
            sKeys.put("layout/item_tars_date_schedule_0", R.layout.item_tars_date_schedule);
            sKeys.put("layout/item_tars_migration_0", R.layout.item_tars_migration);
            sKeys.put("layout/item_tars_schedule_0", R.layout.item_tars_schedule);
            sKeys.put("layout/item_term_join_service_0", R.layout.item_term_join_service);
            sKeys.put("layout/item_terms_sub_0", R.layout.item_terms_sub);
            // Last of the 53 entries. Together with layoutIds and the create cases, it completes
            // the three-way table that adding or renaming a layout has to update.
            sKeys.put("layout/layout_join_date_0", R.layout.layout_join_date);
        }
    }
}
