/*
 * Holds the views of the fragment_tars_greeting layout and inflates that layout. The views are a
 * mode spinner, a text-to-speech area with an input and byte label, a recording area with title,
 * timers, progress and record and re-record buttons, a permission prompt and setting button, music
 * and template pickers, and an included greeting-message binding. A subclass supplies every view
 * through one long constructor, and the inflate overloads add the default component and inflate by
 * layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galtanor.vas.R;

public abstract class TarsGreetingBinding extends ViewDataBinding {
  public final Button btnGreetingPreview;

  public final EditText editRecordTitle;

  /**
   * This is a nested binding, not a view. The concrete class registers it as contained, so its
   * pending state and rebinds travel with this binding.
   */
  public final PlayGreetingBinding greetingMessage;

  public final TextView needRecordPermissionMessage;

  public final Button recordPermissionSettingButton;

  public final TextView recordTitleBytes;

  public final Button settingButton;

  public final Spinner optionType;

  /**
   * Typed as ScrollView; the concrete binding fills it from the tars_greeting_record id.
   */
  public final ScrollView recordScrollView;

  public final ImageView recordButton;

  public final TextView recordLabel;

  public final ProgressBar recordProgress;

  public final TextView recordTimer;

  public final TextView recordTimerMax;

  public final ImageView rerecordButton;

  public final Button selectMusicButton;

  public final ConstraintLayout templateLayout;

  public final TabLayout templateCategory;

  public final ViewPager templatePager;

  /**
   * modeSectionLayout and recordSectionLayout come from binding slots 1 and 2, which have no view
   * id. The greeting message layout is included inside the view in slot 2.
   */
  public final ConstraintLayout modeSectionLayout;

  public final ConstraintLayout ttsSectionLayout;

  public final ConstraintLayout recordSectionLayout;

  public final EditText ttsGreetings;

  public final TextView ttsGreetingsBytes;

  /**
   * The parameter order is the contract for subclasses. Same-typed neighbours such as recordTimer
   * and recordTimerMax, or modeSectionLayout and ttsSectionLayout, are told apart only by
   * position, so reordering them would swap views without a compile error.
   */
  protected TarsGreetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGreetingPreview, EditText editRecordTitle,
      PlayGreetingBinding greetingMessage, TextView needRecordPermissionMessage,
      Button recordPermissionSettingButton, TextView recordTitleBytes, View sectionDivider,
      Button settingButton, TextView option, Spinner optionType, ScrollView recordScrollView,
      ImageView recordButton, TextView recordLabel, ProgressBar recordProgress,
      TextView recordTimer, TextView recordTimerMax, ImageView rerecordButton,
      ScrollView tarsGreetingScrollView, Button selectMusicButton, ConstraintLayout templateLayout,
      TabLayout templateCategory, View templateDivider, ViewPager templatePager,
      ConstraintLayout modeSectionLayout, ConstraintLayout ttsSectionLayout,
      TextView ttsLabel, ConstraintLayout recordSectionLayout, EditText ttsGreetings,
      TextView ttsGreetingsBytes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGreetingPreview = btnGreetingPreview;
    this.editRecordTitle = editRecordTitle;
    this.greetingMessage = greetingMessage;
    this.needRecordPermissionMessage = needRecordPermissionMessage;
    this.recordPermissionSettingButton = recordPermissionSettingButton;
    this.recordTitleBytes = recordTitleBytes;
    this.settingButton = settingButton;
    this.optionType = optionType;
    this.recordScrollView = recordScrollView;
    this.recordButton = recordButton;
    this.recordLabel = recordLabel;
    this.recordProgress = recordProgress;
    this.recordTimer = recordTimer;
    this.recordTimerMax = recordTimerMax;
    this.rerecordButton = rerecordButton;
    this.selectMusicButton = selectMusicButton;
    this.templateLayout = templateLayout;
    this.templateCategory = templateCategory;
    this.templatePager = templatePager;
    this.modeSectionLayout = modeSectionLayout;
    this.ttsSectionLayout = ttsSectionLayout;
    this.recordSectionLayout = recordSectionLayout;
    this.ttsGreetings = ttsGreetings;
    this.ttsGreetingsBytes = ttsGreetingsBytes;
  }

  /**
   * Uses whatever default component DataBindingUtil currently holds, as set through
   * setDefaultComponent.
   */
  public static TarsGreetingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id appears only here, so the three-argument overload follows any change to it.
   */
  @Deprecated
  public static TarsGreetingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tars_greeting, root, attachToRoot, component);
  }
}
