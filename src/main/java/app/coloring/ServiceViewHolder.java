/*
 * Shared base for service card holders. The constructor caches the common sub-views, bind fills
 * the title, icon and package badge and attaches one click listener, and a click opens the
 * service's activity. The click path runs from CardClickListener to the static onCardClick, then
 * to openService, which picks the activity class from the model's naCode through
 * ServiceCodeMapper, and finally to startServiceActivity, which subclasses may override.
 * Subclasses call super.bind before adding their own state.
 */
package app.coloring;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.safecall.NumberInfoDto;
import com.evdeto.vas.ui.service.safecall.IssueSafeNumberActivity;
import app.service.FlagService;
import app.service.SafeCallListItem;
import app.service.ServiceBase;
import app.service.codes.ServiceCodeMapper;
import touch.LifecycleListener;

import java.util.List;

public abstract class ServiceViewHolder<T extends ServiceBase> extends RecyclerView.ViewHolder implements LifecycleListener, Bindable<T> {

    public final View cardView;
    public final ImageView serviceIcon;
    public final TextView titleText;
    public final ImageView packageIcon;
    public final ViewGroup movingHandle;
    public final Button settingButton;

    /**
     * RecyclerView에 사용할 ViewHolder이다.
     *
     * 매번 findViewById를 하지 않도록 subview에 대한 참조를 가지고 있도록 한다. (View.findViewById의 비효율성 때문)
     *
     * @param itemView Inflate로 만든 실제 뷰 객체
     */
    ServiceViewHolder(final View itemView) {
        super(itemView);

        cardView = itemView.findViewById(R.id.card_upper);
        serviceIcon = (ImageView) itemView.findViewById(R.id.service_icon);
        titleText = (TextView) itemView.findViewById(R.id.service_title);
        packageIcon = (ImageView) itemView.findViewById(R.id.ic_package);
        movingHandle = (ViewGroup) itemView.findViewById(R.id.service_moving_handle);
        // settingButton can be absent from a layout, which is why bind checks it for null.
        settingButton = (Button) itemView.findViewById(R.id.setting_btn);

        itemView.setHapticFeedbackEnabled(false);
    }

    // 카드 클릭 핸들링

    public static void onCardClick(ServiceViewHolder holder, ServiceBase model, Context context, View v) {
        // Static so that listener objects can reach the private openService; the holder passed in
        // decides which startServiceActivity override runs.
        holder.openService(model, context, v);
    }

    private void openService(ServiceBase model, Context context, View view) {
        // The activity class depends only on the model's naCode, not on the holder type.
        Class clazz = ServiceCodeMapper.activityForCode(model.naCode);

        // The model arrives as ServiceBase from the listener, but it is the same object bind
        // received as T. The cast is unchecked because of erasure.
        startServiceActivity((T) model, context, clazz);
    }





    @Override
    public void bind(final T model) {
        final Context context = itemView.getContext();
        titleText.setText(model.name);
        // naType is used directly as a drawable resource id.
        serviceIcon.setImageDrawable(context.getResources().getDrawable(model.naType));
        packageIcon.setVisibility(model.isPackage ? View.VISIBLE : View.GONE);
        // A new listener on every bind carries the current model, so a recycled holder never opens
        // the previous item's service. The card, the item view and the settings button all share
        // this one listener.
        CardClickListener listener = new CardClickListener(this, model, context);
        cardView.setOnClickListener(listener);
        itemView.setOnClickListener(listener);

        if (settingButton != null) {
            settingButton.setOnClickListener(listener);
        }
    }

    @Override
    public void onItemSelected() {

    }

    @Override
    public void onItemClear() {

    }

    protected void startServiceActivity(T model, Context context, Class clazz) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra("naCode", model.naCode);
        // The default extras are naCode and visibleOption set to true; FlagService models also get
        // tarsMigration from their selected flag.
        intent.putExtra("visibleOption", true);

        if (model instanceof FlagService) {
            FlagService broom = (FlagService) model;
            intent.putExtra("tarsMigration", broom.selected);
        } else if (model instanceof  SafeCallListItem) {
            List<NumberInfoDto> numberList = ((SafeCallListItem) model).numbers;

            // 번호가 없으면 안심번호 발급 화면으로 이동
            if (numberList == null || numberList.size() == 0) {
                // A SafeCallListItem with a null or empty number list replaces the whole intent.
                // The extras set above belong to the discarded intent, and naCode is put again on
                // the new one.
                intent = IssueSafeNumberActivity.newIntent(context, null, model.naCode);
                intent.putExtra("naCode", model.naCode);
            }
        }



        context.startActivity(intent);
    }

}
