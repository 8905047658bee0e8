/*
 * Shows one event popup: an image loaded from the popup's URL, a close button and a "not again"
 * check box. showDialog puts the popup and two host click listeners on a new instance before
 * showing it. These fields are not saved, so a fragment recreated by the system has none and
 * onCreateView dismisses it at once. The buttons holder is made visible when the image loads, and
 * a failed load dismisses the popup and calls the close listener. Closing with the box checked
 * records the popup with IgnorePopupManager. Tapping the image dismisses the popup and calls the
 * content listener only when the popup has a target page.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.PopupDto;

import analytics.Analytics;
import app.util.DimensionUtils;
import app.util.IgnorePopupManager;
import app.util.ImageLoader;
import app.util.Logger;

public class MainEventDialog extends DialogFragment {

    // =========================================================================

    // region UI 데이터

    private View buttonsHolder;
    private CheckBox notAgainCheckBox;

    // endregion

    // =========================================================================

    // region 입력 데이터

    private PopupDto popup;

    private void setPopup(PopupDto popup) {
        this.popup = popup;
    }

    private OnClickListener contentListener;

    private void setContentListener(OnClickListener contentListener) {
        this.contentListener = contentListener;
    }

    private OnClickListener closeListener;

    private void setCloseListener(OnClickListener closeListener) {
        this.closeListener = closeListener;
    }

    // endregion

    // =========================================================================

    // region 이벤트 핸들러

    private void handleEventClick(View view) {
        // Taps are ignored when targetPage is null or empty. Otherwise the dialog is dismissed
        // before the host listener runs.
        if (!TextUtils.isEmpty(popup.targetPage)) {
            dismissAllowingStateLoss();
            contentListener.onClick(view);
        }
    }

    private void toggleNotAgainCheck(View view) {
        // Lets a tap on the label text flip the box as well.
        notAgainCheckBox.toggle();
    }

    private void handleCloseClick(View view) {
        // The box is read only at close time; toggling it records nothing by itself.
        if (notAgainCheckBox.isChecked()) {
            IgnorePopupManager.addIgnoredPopup(popup);
        }
        dismissAllowingStateLoss();
        closeListener.onClick(view);
    }

    // endregion

    // =========================================================================

    // region 클릭 리스너 연결 (리스너 클래스에서 호출)

    public static void onToggleNotAgainClick(MainEventDialog dialog, View view) {
        dialog.toggleNotAgainCheck(view);
    }

    public static void onCloseClick(MainEventDialog dialog, View view) {
        dialog.handleCloseClick(view);
    }

    public static void onEventContentClick(MainEventDialog dialog, View view) {
        dialog.handleEventClick(view);
    }

    // endregion

    // =========================================================================

    // region 내부 메서드

    private static MainEventDialog createInstance() {
        return new MainEventDialog();
    }

    // endregion

    // =========================================================================

    // region 상태 관리 메서드 - Fragment

    @Override
    public void onCancel(DialogInterface dialog) {
        // 취소 시 아무 동작도 하지 않음
    }

    public static void showDialog(final FragmentManager manager, PopupDto popup, OnClickListener contentListener, OnClickListener ignoreListener) {
        Logger.logDebug("MainEventDialog", " >> show");
        try {
            MainEventDialog mainEventDialog = createInstance();
            mainEventDialog.setPopup(popup);
            mainEventDialog.setContentListener(contentListener);
            mainEventDialog.setCloseListener(ignoreListener);

            // The tag includes notiId, so popups with different ids get different tags. An
            // IllegalStateException from show, for example after the host state has been saved, is
            // reported instead of thrown.
            mainEventDialog.show(manager, "MainEventDialog" + popup.notiId);
        } catch (IllegalStateException e) {
            Logger.reportError(e);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Makes the window background transparent, so only the layout's own drawing is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.logDebug("MainEventDialog", " >> onCreate");
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.VasDialog);
        // Not cancelable, so the popup closes only through the close button, a tap on the image,
        // or a failed image load.
        setCancelable(false);

        // Logs the analytics event on every onCreate, including recreations that then dismiss at
        // once.
        Analytics.getInstance().logEvent("이벤트팝업");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (popup == null) {
            // Recreated by the system without its input data; nothing to show.
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_fragment_main_event, container, false);

        // region UI 설정
        ImageView contents = view.findViewById(R.id.event_contents);

        buttonsHolder = view.findViewById(R.id.buttons_holder);

        // The image is requested at the full screen width.
        int contentWidth = DimensionUtils.getScreenWidth(getActivity());

        Context context = getContext();
        String url = popup.imageUrl;
        ImageLoader.loadThumbnailWithListener(context, url, contentWidth, new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // The popup closes without its image, and the host goes on as after the close button.
                // Returning false keeps Glide's default error handling.
                Logger.logWarning("MainEventDialog", "이미지 수신 오류: " + model);
                dismissAllowingStateLoss();
                closeListener.onClick(contents);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Returning false lets Glide put the drawable into contents itself.
                buttonsHolder.setVisibility(View.VISIBLE);
                return false;
            }
        }, contents);
        contents.setOnClickListener(new EventContentListener(this));

        buttonsHolder = view.findViewById(R.id.buttons_holder);

        notAgainCheckBox = view.findViewById(R.id.not_again_checkbox);

        // Tapping the label toggles the check box through ToggleNotAgainListener.
        view.findViewById(R.id.not_again_textview).setOnClickListener(new ToggleNotAgainListener(this));
        view.findViewById(R.id.btn_close).setOnClickListener(new CloseEventListener(this));
        // endregion

        return view;
    }

    // endregion

}
