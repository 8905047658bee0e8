/*
 * Full-screen activity that shows an asset image on a white background and then hands itself to
 * NEJni.call_process. The static methods showErrorCode, showErrorMessage, launchIntro and
 * restartSelf act on the most recently created instance, which onCreate stores in instance. They
 * either start the activity named by MAIN_ACTIVITY, show a blocking alert whose only way out ends
 * the app, or restart this activity in a cleared task. The static flags resumed, finishing and
 * activityCount are shared across instances and decide whether onStop or onDestroy makes the
 * NEJni.call__process05 call.
 */
package com.apps;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.jni.NEJni;

import java.io.InputStream;

public class N23 extends Activity {
    private static boolean dialogShown = true;
    /**
     * Incremented at the end of onCreate, decremented in onDestroy and in exitApp.
     */
    private static int activityCount = 0;
    /**
     * Set in onResume; cleared when the alert is closed, on exit, and in onStop when the native
     * call is made there.
     */
    private static boolean resumed = false;
    /**
     * Set by exitApp and restartSelf; onDestroy makes the native call only when it is set.
     */
    private static boolean finishing = false;
    private static final String TITLE = "@TITLE";
    private static final String MAIN_ACTIVITY = "com.evdeto.vas.ui.intro.IntroActivity";
    private static final String BACKGROUND_IMAGE = "2a9ebacb726e4486a324d3b8be4a3ea8/cf417d40af7f4a069ca5b60b11c4e454.png";
    private static final String ALERT_TITLE = "";
    private static final String ERROR_MESSAGE_FRIDA_DETECTED = "";
    private static final String ERROR_MESSAGE_COMPROMISED = "";
    private static final String ERROR_MESSAGE_UNSAFE_ENVIRONMENT = "";
    private static final String ERROR_MESSAGE_NOT_PERMITTED_TIME = "null";
    private static final String ERROR_MESSAGE_UNKNOWN = "Unknown error occurred";
    private static final String ALERT_EXIT_BUTTON_TITLE = "";
    private static final String SHOW = "show";
    /**
     * Not final; showAlert builds a dialog only when this equals SHOW, otherwise it exits straight
     * away.
     */
    private static String SHOW_ALERT = "";
    private AlertDialog dialog = null;
    /**
     * Last instance to run onCreate; the static methods dereference it, so a call before any
     * onCreate throws a NullPointerException that their catch blocks print.
     */
    private static N23 instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String topActivity = getTopActivity();

        // After an earlier resume, the activity finishes itself unless the top activity's short
        // class name equals "com.apps.N23"; the setup below still runs either way.
        if (resumed) {
            if(!topActivity.equals("com.apps.N23")) {
                finish();
            }
        }
        instance = this;

        // requestWindowFeature must come before setContentView, which showBackgroundImage calls.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        this.setTitle(TITLE);

        showBackgroundImage();

        NEJni.call_process(this);

        // activityCount rises only after the native call returns.
        activityCount++;

    }

    private String getTopActivity(){
        // getRunningTasks(1) returns at most one task and, since API 21, only the caller's own;
        // get(0) throws on an empty list.
        return ((ActivityManager)this.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1).get(0).topActivity.getShortClassName();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onStop() {
        super.onStop();

        // The native call here needs at most one counted instance, resumed still set and the alert
        // showing; resumed is cleared first so onDestroy does not repeat the call.
        if (activityCount < 2) {
            if (resumed && null != dialog && dialog.isShowing()) {
                resumed = false;
                NEJni.call__process05();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismissing here keeps the dialog window from outliving the activity.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }

        if (finishing) {
            // exitApp sets finishing but clears resumed, so its own teardown does not reach this
            // call.
            if (resumed) {
                NEJni.call__process05();
            }
        }

        activityCount--;
    }

    private void showBackgroundImage() {
        LinearLayout container = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(layoutParams);
        container.setOrientation(LinearLayout.VERTICAL);
        // Opaque white in 0xAARRGGBB form.
        container.setBackgroundColor(0xffffffff);

        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(imageParams);
        // A missing or unreadable asset yields null, leaving the ImageView empty over the white
        // background.
        Drawable background = loadAssetDrawable(BACKGROUND_IMAGE);
        imageView.setImageDrawable(background);

        container.addView(imageView);
        setContentView(container);
    }

    @Override
    public void onBackPressed() {
        // Back ends the whole app instead of returning to an earlier screen.
        exitApp();
    }

    private Drawable loadAssetDrawable(String filename) {
        Drawable drawable;
        InputStream stream = null;
        try {
            stream = getAssets().open(filename);
            drawable = Drawable.createFromStream(stream, null);
        } catch (Exception e) {
            drawable = null;
        } finally {
            // The stream is closed whether or not decoding succeeded; a close failure is ignored.
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception ignored) {
                }
            }
        }
        return drawable;
    }

    @SuppressWarnings("deprecation")
    public void showAlert(final String errorMessage) {
        if (SHOW_ALERT.equals(SHOW)) {
            dialogShown = false;
            // The dialog can only be left through its button, which clears resumed and exits; the
            // cancel listener repeats that path if a cancel still occurs.
            dialog = new AlertDialog.Builder(this)
                    .setTitle(ALERT_TITLE)
                    .setMessage(errorMessage)
                    .setCancelable(false)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setPositiveButton(ALERT_EXIT_BUTTON_TITLE,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                    resumed = false;
                                    exitApp();
                                }
                            })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            dialogInterface.dismiss();
                            resumed = false;
                            exitApp();
                        }
                    })
                    .create();
            // setCancelable(false) on the built dialog stops the back key from cancelling it, and
            // setCanceledOnTouchOutside(false) stops outside touches.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            exitApp();
        }
    }

    /**
     * Ends the app in layers: finishAffinity on API 16 to 20, finishAndRemoveTask from 21,
     * otherwise finish plus killProcess; then the task is moved back and System.exit(0) runs, so
     * code after a call to exitApp does not run.
     */
    private void exitApp() {
        finishing = true;
        activityCount--;
        resumed = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            this.finishAffinity();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.finishAndRemoveTask();
        } else {
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        moveTaskToBack(true);
        System.exit(0);
    }

    public static void showErrorCode(final int errorCode) {
        try {
            String message = "";
            // Codes 0 to 3 pick fixed messages; any other value, including negatives, gets
            // ERROR_MESSAGE_UNKNOWN.
            switch (errorCode) {
                case 0:
                    message = ERROR_MESSAGE_FRIDA_DETECTED; break;
                case 1:
                    message = ERROR_MESSAGE_COMPROMISED; break;
                case 2:
                    message = ERROR_MESSAGE_UNSAFE_ENVIRONMENT; break;
                case 3:
                    message = ERROR_MESSAGE_NOT_PERMITTED_TIME; break;
                default:
                    message = ERROR_MESSAGE_UNKNOWN; break;
            }
            instance.showAlert(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showErrorMessage(final String message) {
        try {
            instance.showAlert(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void launchIntro() {
        try {
            @SuppressWarnings("rawtypes")
            Class main = instance.getApplicationContext().getClassLoader().loadClass(MAIN_ACTIVITY);
            Intent i = new Intent(instance, main);
            instance.startActivity(i);
            // Finishing here keeps back from the started activity from returning to this one.
            instance.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void restartSelf(Context context) {
        try {
            // Set before restarting so the old instance's onDestroy makes the native call if
            // resumed is still set.
            finishing = true;
            Intent i = new Intent(context,
                    com.apps.N23.class);
            i.setAction(Intent.ACTION_MAIN);
            // NEW_TASK with CLEAR_TASK empties the existing task, so the new N23 starts as its
            // only activity; NEW_TASK also allows starting from a context that is not an activity.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
