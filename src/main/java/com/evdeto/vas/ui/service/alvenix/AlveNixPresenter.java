/*
 * Drives the auto-reply screen through server calls. Each public action calls clearScreen on the
 * view, then starts a request whose success and failure consumers call back into the static
 * handlers here, which update the view. Registering a custom reply takes three calls in a row: the
 * registration, a reload of the list, then choosing the matched entry through selectReply.
 * pendingText is the only state carried between those steps.
 */
package com.evdeto.vas.ui.service.alvenix;

import android.text.TextUtils;

import com.evdeto.vas.model.remote.api.alvenix.AlveNixRequests;
import com.evdeto.vas.model.remote.dto.AlveNixListDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.alvenix.callback.RuleDeleteConsumer;
import app.alvenix.callback.RuleKeyConsumer;
import app.alvenix.callback.RuleRefreshConsumer;
import app.alvenix.callback.RuleResetConsumer;
import app.alvenix.callback.RuleSaveConsumer;
import app.alvenix.callback.RuleTextConsumer;
import app.alvenix.callback.RuleToggleConsumer;
import app.alvenix.callback.RuleUpdateConsumer;
import app.mvp.BasePresenter;

/**
 * Auto-reply choice: loads the reply list (GET /alvenix/v1/ment/list), chooses a reply
 * (PUT /alvenix/v1/ment with its idx) and registers a custom reply (POST /alvenix/v1/ment), which
 * is then looked up in the reloaded list and chosen.
 */
public class AlveNixPresenter extends BasePresenter<AutoReplyView> {

    /** Custom text registered by addReply, chosen once the reloaded list contains it. */
    private String pendingText;

    public void loadReplies() {
        invokeView(AutoReplyView::clearScreen);
        AlveNixRequests.newAlveNixList()
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new RuleRefreshConsumer(this))
                .setFailureHandler(new RuleResetConsumer(this))
                .execute();
    }

    /**
     * The index is the entry's own index field from the list, not its position. The reply text is
     * passed through unchanged so that onReplySaved can show it.
     */
    public void selectReply(int index, String reply) {
        invokeView(AutoReplyView::clearScreen);
        AlveNixRequests.newAlveNixMentIndex(index)
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new RuleKeyConsumer(this, reply))
                .setFailureHandler(new RuleUpdateConsumer(this))
                .execute();
    }

    public void addReply(String text) {
        invokeView(AutoReplyView::clearScreen);
        AlveNixRequests.newAlveNixMent(text)
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new RuleTextConsumer(this, text))
                .setFailureHandler(new RuleSaveConsumer(this))
                .execute();
    }

    /**
     * Casts result.data to the list DTO without checking it. A null payload reaches showReplies as
     * null.
     */
    public static void onRuleRefreshResult(AlveNixPresenter presenter, CommonResultDto result) {
        presenter.invokeView(view -> {
            view.hideLoadingOverlay();
            view.showReplies((AlveNixListDto) result.data);
        });
    }

    /**
     * A failed load shows the server's message rather than the save-failure notice.
     */
    public static void onRuleResetResult(AlveNixPresenter presenter, CommonResultDto result) {
        presenter.invokeView(view -> {
            view.hideLoadingOverlay();
            view.showMessage(result.message);
        });
    }

    public static void onRuleKeyResult(AlveNixPresenter presenter, String reply, CommonResultDto result) {
        presenter.invokeView(view -> {
            view.hideLoadingOverlay();
            view.onReplySaved(reply);
        });
    }

    public static void onRuleUpdateResult(AlveNixPresenter presenter, CommonResultDto result) {
        presenter.invokeView(view -> {
            view.hideLoadingOverlay();
            view.onReplySaveFailed();
        });
    }

    public static void onRuleTextResult(AlveNixPresenter presenter, String text, CommonResultDto result) {
        // Stored before the reload, so onRuleToggleResult can find the new entry. A second
        // addReply before the reload returns overwrites it.
        presenter.pendingText = text;
        AlveNixRequests.newAlveNixList()
                .withAccessTokenErrorListener(presenter)
                .setSuccessHandler(new RuleToggleConsumer(presenter))
                .setFailureHandler(new RuleDeleteConsumer(presenter))
                .execute();
    }

    /**
     * Every failure in selecting or registering ends in onReplySaveFailed through
     * onRuleUpdateResult.
     */
    public static void onRuleSaveResult(AlveNixPresenter presenter, CommonResultDto result) {
        onRuleUpdateResult(presenter, result);
    }

    /** The reloaded list after a custom reply was registered: chooses the registered entry. */
    public static void onRuleToggleResult(AlveNixPresenter presenter, CommonResultDto result) {
        AlveNixListDto replies = (AlveNixListDto) result.data;
        // A null list, a null registMentList or no matching text all fall through to the
        // save-failure path.
        if (replies != null && replies.registMentList != null) {
            for (AlveNixListDto.Ment ment : replies.registMentList) {
                // TextUtils.equals accepts nulls, and the first match wins. For example, with
                // pendingText "Busy" and entries "Later" (index 3) and "Busy" (index 7), this
                // calls selectReply(7, "Busy").
                if (TextUtils.equals(ment.ment, presenter.pendingText)) {
                    presenter.selectReply(ment.index, ment.ment);
                    return;
                }
            }
        }
        onRuleUpdateResult(presenter, result);
    }

    public static void onRuleDeleteResult(AlveNixPresenter presenter, CommonResultDto result) {
        onRuleUpdateResult(presenter, result);
    }
}
