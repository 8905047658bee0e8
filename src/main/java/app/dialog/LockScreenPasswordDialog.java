/*
 * Four-character PIN keypad built as a DialogFragment that reports to its host Context, which must
 * implement LockScreenPasswordDialogListener. The listener class of each keypad button calls a
 * static press method that ends in onKeyPressed. That method adds or removes one character in
 * enteredPassword and fills or clears the matching dot. At four characters the keypad is disabled
 * and a PasswordDeliverRunnable is posted 500 ms later; deliverPassword hands the first four
 * characters to the host. Title, message and fingerprint mode may be set before the view exists,
 * because they are kept in fields and applied in onCreateView.
 */
package app.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galtanor.vas.R;

import app.util.DimensionUtils;
import app.util.Logger;

public class LockScreenPasswordDialog extends DialogFragment {

    // =========================================================================
    // region 리스너

    public interface LockScreenPasswordDialogListener {
        /**
         * Receives the first four entered characters from notifyPasswordEntered.
         */
        void onPasswordEntered(String password);

        /**
         * Called from onDetach each time the fragment detaches.
         */
        void onDismissed();

        /**
         * Called on every click of the forgot-password text; the dialog itself stays open.
         */
        void onForgotPasswordRequested();
    }

    // endregion

    // region UI 데이터

    private View rootView;
    private TextView titleView;
    private ViewGroup keypadLayout;
    private ViewGroup dotContainer;
    private TextView messageView;

    /**
     * Stored so that text set before onCreateView still appears once the views are inflated;
     * setTitle and setMessage also update the live views when they exist.
     */
    private CharSequence titleText;
    private CharSequence messageText;

    /**
     * Stored so setFingerprintMode can be called before the view exists; onCreateView applies it
     * again.
     */
    private boolean fingerprintMode;

    // endregion

    // region 입력 데이터

    private StringBuilder enteredPassword;

    // endregion

    // =========================================================================

    // region 이벤트 핸들러

    private void onForgotPassword(View view) {
        listener.onForgotPasswordRequested();
    }

    private void onDigit0Click(View view) {
        onKeyPressed(view);
    }

    private void onDigit1Click(View view) {
        onKeyPressed(view);
    }

    private void onDigit2Click(View view) {
        onKeyPressed(view);
    }

    private void onDigit3Click(View view) {
        onKeyPressed(view);
    }

    private void onDigit4Click(View view) {
        onKeyPressed(view);
    }

    private void onDigit5Click(View view) {
        onKeyPressed(view);
    }

    private void onDigit6Click(View view) {
        onKeyPressed(view);
    }

    private void onDigit7Click(View view) {
        onKeyPressed(view);
    }

    private void onDigit8Click(View view) {
        onKeyPressed(view);
    }

    private void onDigit9Click(View view) {
        onKeyPressed(view);
    }

    private void onBackClick(View view) {
        onKeyPressed(view);
    }

    /**
     * Chooses a branch by view class: an ImageButton deletes and any other Button appends its
     * label. ImageButton does not extend Button on Android, so the two branches never overlap. A
     * view of neither kind changes nothing but still reaches the length check.
     */
    private void onKeyPressed(View view) {
        if (view instanceof ImageButton) {
            // 지우기 버튼
            if (enteredPassword.length() == 0)
                return;

            // Example: with "123" held, newLength is 2, so '3' is removed and dot 2 is cleared. An
            // empty entry returns above, so the index never goes below 0.
            int newLength = enteredPassword.length() - 1;
            enteredPassword.deleteCharAt(newLength); // 마지막 글자 삭제
            setDotFilled(newLength, false);
        }
        else if (view instanceof Button) {
            // 숫자 버튼
            int oldLength = enteredPassword.length();
            // Appends the whole label text. For the first digit oldLength is 0, so dot 0 is
            // filled. A label longer than one character would fill only one dot.
            enteredPassword.append(((Button) view).getText());
            setDotFilled(oldLength, true);
        }
        // At four or more characters the keypad is disabled so no further presses arrive. Delivery
        // then waits 500 ms, which leaves the fourth dot visible. Handler() with no argument binds
        // to the looper of the calling thread, here the UI thread that ran the click.
        if (enteredPassword.length() >= 4) {
            setKeypadEnabled(false);
            new Handler().postDelayed(new PasswordDeliverRunnable(this), 500);
        }
    }

    /**
     * substring(0, 4) needs at least four characters held and sends only those four. With no
     * listener set, nothing is delivered. The keypad stays disabled until resetPasswordEntry runs.
     */
    private void notifyPasswordEntered() {
        if (listener != null)
            listener.onPasswordEntered(enteredPassword.substring(0, 4));
    }

    // endregion

    // =========================================================================

    // region 클릭 리스너 연결 (리스너 클래스에서 호출)

    public static void pressDigit0(LockScreenPasswordDialog dialog, View view) {
        dialog.onDigit0Click(view);
    }

    public static void pressDigit1(LockScreenPasswordDialog dialog, View view) {
        dialog.onDigit1Click(view);
    }

    public static void pressDigit2(LockScreenPasswordDialog dialog, View view) {
        dialog.onDigit2Click(view);
    }

    public static void pressDigit3(LockScreenPasswordDialog dialog, View view) {
        dialog.onDigit3Click(view);
    }

    public static void pressDigit4(LockScreenPasswordDialog dialog, View view) {
        dialog.onDigit4Click(view);
    }

    public static void pressDigit5(LockScreenPasswordDialog dialog, View view) {
        dialog.onDigit5Click(view);
    }

    public static void pressDigit6(LockScreenPasswordDialog dialog, View view) {
        dialog.onDigit6Click(view);
    }

    public static void pressDigit7(LockScreenPasswordDialog dialog, View view) {
        dialog.onDigit7Click(view);
    }

    public static void pressDigit8(LockScreenPasswordDialog dialog, View view) {
        dialog.onDigit8Click(view);
    }

    public static void pressDigit9(LockScreenPasswordDialog dialog, View view) {
        dialog.onDigit9Click(view);
    }

    public static void pressBack(LockScreenPasswordDialog dialog, View view) {
        dialog.onBackClick(view);
    }

    public static void pressForgotPassword(LockScreenPasswordDialog dialog, View view) {
        dialog.onForgotPassword(view);
    }

    public static void deliverPassword(LockScreenPasswordDialog dialog) {
        // Entry point for the delayed delivery. Like the press methods, it lets code outside the
        // class reach a private handler.
        dialog.notifyPasswordEntered();
    }

    // endregion

    // =========================================================================

    // region 내부 메서드

    private static LockScreenPasswordDialog createInstance() {
        return new LockScreenPasswordDialog();
    }

    /**
     * Throws unless the attaching Context implements the listener interface, so a host that shows
     * this dialog must implement it. The cast result serves every later callback.
     */
    private void bindListener(Context context) {
        if (context instanceof LockScreenPasswordDialogListener) {
            listener = (LockScreenPasswordDialogListener) context;
        }
        else {
            throw new RuntimeException(
                    context.getClass().getSimpleName() + " must implement LockScreenPasswordDialog.Listener");
        }
    }

    /**
     * Assigned only by bindListener during attach; onForgotPassword and onDetach use it without a
     * null check.
     */
    private LockScreenPasswordDialogListener listener;

    /**
     * Ignores indexes outside 0..3 and calls made before the view exists. Resource 0 clears the
     * image and leaves an empty slot. Expects each of the first four children of the dot container
     * to be an ImageView.
     */
    private void setDotFilled(int i, boolean filled) {
        if (i < 0 || i >= 4 || dotContainer == null)
            return;
        ImageView dot = (ImageView) dotContainer.getChildAt(i);
        dot.setImageResource(filled ? R.drawable.ic_password : 0);
    }

    // endregion

    // =========================================================================

    // region 프로퍼티 메서드

    public static LockScreenPasswordDialog showDialog(FragmentManager manager) {
        Logger.logDebug("LockScreenPasswordDialog", " >> show");
        LockScreenPasswordDialog dialog = createInstance();
        // Adds the fragment into the activity's content container with a transaction instead of
        // show(), so its view sits inside that container. commit() runs later, so the returned
        // instance has no view yet, and setters called now work through their stored fields.
        manager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .add(Window.ID_ANDROID_CONTENT, dialog)
            .commit();
        return dialog;
    }

    /**
     * onViewCreated calls this on every view creation, so each showing starts with an empty entry.
     */
    public void resetPasswordEntry() {
        // A new builder drops any held characters, and enabling the keypad undoes the lock set at
        // four characters.
        enteredPassword = new StringBuilder();
        setKeypadEnabled(true);
        setAllDots(false);
    }

    public void setAllDots(boolean filled) {
        for (int i = 0; i < 4; i++) {
            setDotFilled(i, filled);
        }
    }

    public void showErrorMessage(CharSequence string) {
        // Does nothing once detached. Unlike setMessage, the error text is not stored in
        // messageText, so a recreated view shows the last setMessage text instead.
        if (isDetached())
            return;
        messageView.setText(string);
        messageView.setTextColor(getResources().getColor(R.color.accent));
    }

    public void setMessage(CharSequence string) {
        messageText = string;
        if (messageView != null) {
            messageView.setText(string);
            // Restores the normal message colour, undoing the accent colour that showErrorMessage
            // sets.
            messageView.setTextColor(getResources().getColor(R.color.font_password_message));
        }
    }

    public void setTitle(CharSequence string) {
        titleText = string;
        if (titleView != null)
            titleView.setText(string);
    }

    /**
     * The AnimatorSet gives each of the seven steps 50 ms, played one after another. The dots
     * swing 50 px left and right and end at 0, about 350 ms in total, matching the 350 ms
     * vibration.
     */
    public void playShakeAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(
                ObjectAnimator.ofFloat(dotContainer, "translationX", -50f),
                ObjectAnimator.ofFloat(dotContainer, "translationX", 50f),
                ObjectAnimator.ofFloat(dotContainer, "translationX", -50f),
                ObjectAnimator.ofFloat(dotContainer, "translationX", 50f),
                ObjectAnimator.ofFloat(dotContainer, "translationX", -50f),
                ObjectAnimator.ofFloat(dotContainer, "translationX", 50f),
                ObjectAnimator.ofFloat(dotContainer, "translationX", 0f));
        animatorSet.setDuration(50);
        animatorSet.start();

        // VibrationEffect exists from API 26; older versions use the millisecond overload instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //API 26
            ((Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(350, 10));
        }
        else { //API 25 이하
            ((Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(350);
        }
    }

    /**
     * Stores the flag first and stops there if no view exists yet. In fingerprint mode the icon
     * replaces the title and the dots move up to a top margin of 98 dp; otherwise the margin is
     * 116 dp.
     */
    public void setFingerprintMode(boolean enabled) {
        fingerprintMode = enabled;
        if (rootView == null)
            return;

        if (enabled) {
            rootView.findViewById(R.id.fingerprint_icon).setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);

            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) dotContainer.getLayoutParams();
            marginLayoutParams.topMargin = (int) DimensionUtils.dpToPx(getResources(), 98);
            dotContainer.setLayoutParams(marginLayoutParams);
        }
        else {
            rootView.findViewById(R.id.fingerprint_icon).setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) dotContainer.getLayoutParams();
            marginLayoutParams.topMargin = (int) DimensionUtils.dpToPx(getResources(), 116);
            dotContainer.setLayoutParams(marginLayoutParams);
        }
    }

    public void setForgotPasswordVisible(boolean visible) {
        // Needs rootView, so call it only after onCreateView; this value is not stored for later
        // views.
        rootView.findViewById(R.id.forgot_password).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the enabled state of each direct child of the keypad layout. Does nothing before the
     * view exists.
     */
    public void setKeypadEnabled(boolean enabled) {
        if (keypadLayout == null)
            return;
        for (int i = 0, childCount = keypadLayout.getChildCount(); i < childCount; i++) {
            keypadLayout.getChildAt(i).setEnabled(enabled);
        }
    }

    // endregion

    // =========================================================================

    // region 상태 관리 메서드 - Fragment

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Binds on every attach, so the host Context is checked each time.
        bindListener(context);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Above API 22 this overload returns without binding; on 22 and below it binds here as
        // well.
        if (Build.VERSION.SDK_INT > 22)
            return;
        bindListener(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.logDebug("LockScreenPasswordDialog", " >> onCreate");
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.VasDialog);
        // Not cancelable, so back press and outside touches do not close it; the host has to
        // remove it.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.dialog_fragment_password, container, false);

        // region UI 메타 데이터 설정
        titleView = rootView.findViewById(R.id.title);
        titleView.setText(titleText);

        messageView = rootView.findViewById(R.id.message);
        messageView.setText(messageText);

        dotContainer = rootView.findViewById(R.id.ic_password_container);

        TextView forgotPasswordButton = rootView.findViewById(R.id.forgot_password);
        // The string resource is parsed as HTML, so any markup in it is rendered.
        forgotPasswordButton.setText(Html.fromHtml(getString(R.string.global_menu_forgot_password)));
        forgotPasswordButton.setOnClickListener(new ForgotPasswordListener(this));
        // endregion

        keypadLayout = rootView.findViewById(R.id.lockscreen_keyboard);
        // region 키패드 메타 데이터 설정
        rootView.findViewById(R.id.btn_0).setOnClickListener(new PasswordDigit0Listener(this));
        // Each digit button gets its own listener class, but all of them end in onKeyPressed,
        // which reads the digit from the button label.
        rootView.findViewById(R.id.btn_1).setOnClickListener(new PasswordDigit1Listener(this));
        rootView.findViewById(R.id.btn_2).setOnClickListener(new PasswordDigit2Listener(this));
        rootView.findViewById(R.id.btn_3).setOnClickListener(new PasswordDigit3Listener(this));
        rootView.findViewById(R.id.btn_4).setOnClickListener(new PasswordDigit4Listener(this));
        rootView.findViewById(R.id.btn_5).setOnClickListener(new PasswordDigit5Listener(this));
        rootView.findViewById(R.id.btn_6).setOnClickListener(new PasswordDigit6Listener(this));
        rootView.findViewById(R.id.btn_7).setOnClickListener(new PasswordDigit7Listener(this));
        rootView.findViewById(R.id.btn_8).setOnClickListener(new PasswordDigit8Listener(this));
        rootView.findViewById(R.id.btn_9).setOnClickListener(new PasswordDigit9Listener(this));
        // btn_back takes the delete branch of onKeyPressed only when it is an ImageButton.
        rootView.findViewById(R.id.btn_back).setOnClickListener(new PasswordBackListener(this));
        // endregion

        setFingerprintMode(fingerprintMode);
        // setFingerprintMode runs only after rootView, titleView and dotContainer are assigned,
        // because it reads all three.
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView, so the dots and keypad already exist when they are reset on
        // each new view.
        resetPasswordEntry();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Notifies the host each time the fragment detaches, whatever the cause.
        listener.onDismissed();
    }

    // endregion

}
