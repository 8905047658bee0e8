/*
 * Shows a notice screen for the app's required permissions and requests them. Two buttons are
 * bound to handler objects, and the right one is throttled. A full grant, checked after the system
 * dialog or after returning from settings, notifies the host through PermissionGrantListener.
 * Otherwise a dialog offers the settings screen, or a denied message is shown. An image is fetched
 * off the main thread into a static ImageView.
 */
package com.evdeto.vas.ui.intro;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galtanor.vas.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import analytics.Analytics;
import com.jakewharton.rxbinding2.view.RxView;
import app.certtype.AppConfig;
import app.intro.handlers.ServiceDialogNegativeListener;
import app.intro.handlers.ServiceDialogPositiveListener;
import app.intro.handlers.ServiceResultHandler;
import app.intro.handlers.ServiceStatusHandler;
import app.mvp.BaseFragment;
import app.mvp.BasePresenter;
import app.util.Logger;
import app.util.PermissionUtil;

public class PermissionNoticeFragment extends BaseFragment<BasePresenter> {

    /**
     * Request codes that keep the permission-dialog result and the settings-screen result apart.
     * Any other code is passed to super.
     */
    private static final int REQUEST_CHECK_PERMISSION = 10001;
    private static final int SETTINGS_REQ_CODE = 10002;

    /**
     * The host activity, set on attach. notifyPermissionsGranted dereferences it, so attachment
     * must come first.
     */
    private PermissionGrantListener listener;

    /**
     * Static and public, so it is shared by all instances. When it is false, onCreateView fetches
     * no image.
     */
    public static boolean shouldLoadImage = true;
    /**
     * Static so that the static task can reach it. Each loading onCreateView replaces it, and the
     * task writes to whichever view is current when it finishes.
     */
    public static ImageView imageView;
    public static String imageUrl = "https://img.cdn.example/image/perm/perm.png";

    //region [interfaces]
    interface PermissionGrantListener {
        void onAllPermissionsGranted();
    }
    //endregion

    @Override
    public String toString() {
        return "권한동의";
    }

    public static PermissionNoticeFragment newInstance() {
        return new PermissionNoticeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Analytics.getInstance().trackEvent("접근권한동의");
        Analytics.getInstance().trackScreen(getActivity(), "접근권한동의");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_permission_notice, container, false);

        // Unlike the right button, the left one has no throttle, so rapid taps each reach
        // ServiceStatusHandler.
        RxView.clicks(view.findViewById(R.id.btn_left))
                .subscribe(new ServiceStatusHandler(this));

        // throttleFirst passes the first click and drops further clicks for 500 ms, so a double
        // tap gives one handler call.
        RxView.clicks(view.findViewById(R.id.btn_right))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ServiceResultHandler(this));

        // Any exception from the lookup or from starting the task is printed, and the screen shows
        // without the image.
        if (shouldLoadImage) {
            try {
                imageView = (ImageView) view.findViewById(R.id.perm_imageView);
                new ImageLoadTask().execute(imageUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return view;
    }

    /**
     *  비동기 기법을 사용하여 이미지 로딩
     */
    private static class ImageLoadTask extends AsyncTask<String, Void, Bitmap>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(String... params) {

            try {
                String stringUrl = params[0];

                URL url = new URL(stringUrl);
                InputStream inputStream = url.openConnection().getInputStream();
                try {
                    Bitmap mIcon11 = BitmapFactory.decodeStream(inputStream);
                    return mIcon11;
                } finally {
                    inputStream.close();
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            try {
                imageView.setImageBitmap(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not consulted; after settings, the grant state of every required
        // permission is read again from the system.
        switch (requestCode) {
            case SETTINGS_REQ_CODE:
                boolean granted = PermissionUtil.hasAllPermissions(getContext(), AppConfig.REQUIRED_PERMISSIONS);
                if (granted) {
                    notifyPermissionsGranted();
                } else {
                    showPermissionDenied();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * An empty grantResults array counts as not granted. One denial is enough to show the
     * settings notice.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
       if (requestCode == REQUEST_CHECK_PERMISSION) {
            boolean allGranted = grantResults.length > 0;
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                notifyPermissionsGranted();
            } else {
                showSettingsNotice(permissions);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This overload attaches only on API 22 and lower, while the Context overload below
        // attaches on every call.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            attachListener(activity);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachListener(context);
    }

    /**
     * Throws a RuntimeException when the host does not implement PermissionGrantListener.
     */
    private void attachListener(Context context) {
        if (context instanceof PermissionGrantListener) {
            this.listener = (PermissionGrantListener) context;
        } else {
            throw new RuntimeException(context.getClass().getSimpleName() + " must implement OnAllPermissionsAreGrantedListener");
        }
    }

    protected void notifyPermissionsGranted() {
        this.listener.onAllPermissionsGranted();
    }

    protected void showPermissionDenied() {
        showMessageRes(R.string.permission_not_granted_message);
    }

    private void openAppSettings() {
        try{
            // Opens this app's details screen in system settings. If no activity handles that
            // intent, the general applications settings screen opens instead. Both use
            // SETTINGS_REQ_CODE so that onActivityResult rechecks the grants.
            startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.parse("package:" + getContext().getPackageName())), SETTINGS_REQ_CODE);
        }catch (ActivityNotFoundException e){
            Logger.logException(e);
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS), SETTINGS_REQ_CODE);
        }
    }

    private void showSettingsNotice(String[] permissions) {
        // The setting button gets ServiceDialogNegativeListener and the close button gets
        // ServiceDialogPositiveListener; each listener is given this fragment.
        showResTwoButtonDialog(
                getString(R.string.optional_permission_setting_notice_message),
                R.string.dialog_btn_setting,
                new ServiceDialogNegativeListener(this),
                R.string.dialog_btn_close,
                new ServiceDialogPositiveListener(this)
        );
    }

    private void onSettingsClick(@SuppressWarnings("unused") DialogInterface dialog, @SuppressWarnings("unused") int which) {
        openAppSettings();
    }

    private void onDenyClick(@SuppressWarnings("unused") DialogInterface dialog, @SuppressWarnings("unused") int which) {
        showPermissionDenied();
    }

    private void dismissFragment(@SuppressWarnings("unused") Object unused) {
        close();
    }

    /**
     * Shares its name with the framework requestPermissions(String[], int) but takes one Object,
     * so the single-argument relay call lands here and this body calls the framework version. The
     * system popup is tracked after the request is made.
     */
    private void requestPermissions(@SuppressWarnings("unused") Object unused) {
        requestPermissions(AppConfig.REQUIRED_PERMISSIONS, REQUEST_CHECK_PERMISSION);

        Analytics.getInstance().trackScreen(getActivity(), "접근권한동의_시스템팝업");
    }

    // 핸들러 클래스에서 호출하는 진입점
    public static void relayRequestPermissions(PermissionNoticeFragment fragment, Object o) {
        fragment.requestPermissions(o);
    }

    public static void relayDenyClick(PermissionNoticeFragment fragment, DialogInterface dialog, int which) {
        fragment.onDenyClick(dialog, which);
    }

    public static void relaySettingsClick(PermissionNoticeFragment fragment, DialogInterface dialog, int which) {
        fragment.onSettingsClick(dialog, which);
    }

    public static void relayDismiss(PermissionNoticeFragment fragment, Object o) {
        fragment.dismissFragment(o);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
