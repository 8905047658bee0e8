/*
 * Inflates the item_my_vcoloring card and wires its settingButton, so a click navigates to
 * VCOLORING_SETTING and then records a tracker event and a view_item event. The click travels
 * through SettingClickListener and the static dispatchSettingClick into the private
 * handleSettingClick.
 */
package app.coloring;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.main.MyListFragment;

import analytics.Analytics;

public class VColoringViewHolder
  extends ServiceViewHolder
{
  public VColoringViewHolder(Context paramContext, ViewGroup paramViewGroup, MyListFragment.NavigationListener paramNavigationListener)
  {
    super(LayoutInflater.from(paramContext).inflate(R.layout.item_my_vcoloring, paramViewGroup, false));
    this.itemView.findViewById(R.id.settingButton).setOnClickListener(new SettingClickListener(this, paramNavigationListener));
  }
  
  public static void dispatchSettingClick(VColoringViewHolder paramVColoringViewHolder, MyListFragment.NavigationListener paramNavigationListener, View paramView)
  {
    paramVColoringViewHolder.handleSettingClick(paramNavigationListener, paramView);
  }
  
  private void handleSettingClick(MyListFragment.NavigationListener paramNavigationListener, View paramView)
  {
    // Navigation runs first, so both analytics events are sent only after navigate returns.
    paramNavigationListener.navigate("VCOLORING_SETTING", null);
    trackSettingView();
  }
  
  /**
   * SuppressLint only silences the WrongConstant lint check for these tracker calls and changes no
   * behavior.
   */
  @SuppressLint({"WrongConstant"})
  private void trackSettingView()
  {
    Analytics.getTracker().sendEvent("서비스카드", "메시지확인_click", "서비스카드_V컬러링");
    Analytics.getTracker().sendItemEvent("view_item", "item_name", "V컬러링_설정");
  }
}
