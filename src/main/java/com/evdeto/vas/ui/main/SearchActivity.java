/*
 * Service search screen driven by the text in searchEdit. Text changes feed two RxTextView
 * streams. The length toggles the reset button and returns an empty field to the suggestion tags.
 * Text that passes SearchTextValidator goes to SearchTextCallback, and searchAndShow (behind the
 * onSearchTextChanged bridge) asks the presenter, then shows either sorted results or the empty
 * message. When the application's service map changes, the presenter reloads and the same text is
 * set again, so the current query runs on fresh data. A tag from the launching intent is applied
 * when showServices is called.
 */
package com.evdeto.vas.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtanor.vas.R;
import com.evdeto.vas.MainApplication;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.ui.BaseActivity;

import java.util.Collections;
import java.util.List;

import analytics.Analytics;
import app.ui.callbacks.SearchActivityClickListener;
import app.ui.callbacks.SearchEditorActionListener;
import app.ui.callbacks.SearchMapObserver;
import app.ui.callbacks.SearchResultAdapter;
import app.ui.callbacks.SearchResultComparator;
import app.ui.callbacks.SearchTextCallback;
import app.ui.callbacks.SearchTextValidator;
import app.ui.callbacks.SearchTextMapper;
import com.jakewharton.rxbinding2.widget.RxTextView;
import io.reactivex.Observable;
import app.format.AlveNixTextUtils;
import app.prefs.AccountPreferences;
import app.service.ServiceItem;
import app.util.DeviceInfo;
import app.util.Logger;

/**
 * 서비스 검색 화면.
 */
public class SearchActivity extends BaseActivity<ServiceSearchPresenter> implements TarsServiceView {

    private EditText searchEdit;
    private Button resetButton;

    private InputMethodManager inputMethodManager;

    private RecyclerView resultList;
    private TextView emptyView;

    private ViewGroup suggestionTags;
    private SearchResultAdapter resultAdapter;

    /**
     * The tag from the intent, with every "#" removed, where empty means no tag. It is not cleared
     * after use, so each call to showServices applies it again.
     */
    private String pendingTag = "";

    /********
     * 라이프사이클 관련
     ********/

    @Override
    protected ServiceSearchPresenter createPresenter() {
        return new ServiceSearchPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        setContentView(R.layout.activity_search);

        // 검색어 입력창 초기화
        searchEdit = (EditText) findViewById(R.id.search_edit_text);
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));

        // 초기화 버튼
        resetButton = (Button) findViewById(R.id.search_reset);
        resetButton.setOnClickListener(new SearchActivityClickListener(this));

        // 검색 결과 없음 텍스트
        emptyView = (TextView) findViewById(R.id.search_empty);
        suggestionTags = (ViewGroup) findViewById(R.id.suggestion_tags);

        resultList = (RecyclerView) findViewById(R.id.search_result);
        resultList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Keeps up to 40 off-screen rows bound, for reuse when scrolling back.
        resultList.setItemViewCacheSize(40);
        resultAdapter = new SearchResultAdapter<>(this);
        resultList.setAdapter(resultAdapter);

        presenter.setSearchKeyword(
                getString(R.string.service_card_price_free),
                getString(R.string.service_price_unit));

        String tag = getIntent().getStringExtra("SEARCH_TAG");
        if (!TextUtils.isEmpty(tag)) {
            // replace removes every "#", not only a leading one, so "#a#b" becomes "ab".
            this.pendingTag = tag.replace("#", "");
        }

        ((MainApplication) getApplication()).getServiceManager().getServiceMap()
                .observe(this, serviceMapObserver);

        Analytics.getInstance().logScreen(AccountPreferences.isLoggedIn() ? "검색리스트" : "검색리스트_비로그인");
        Analytics.getInstance().logScreenForActivity(this, !AccountPreferences.isLoggedIn() ? "검색리스트_비로그인" : "검색리스트");

        // Each subscribe below installs its own watcher on searchEdit, and textChanges emits the
        // current text at once. On creation, the empty field therefore already shows the
        // suggestion tags and asks for the keyboard.
        Observable<CharSequence> searchText = RxTextView.textChanges(searchEdit).map(SearchTextMapper.INSTANCE);
        Observable<Integer> searchTextLength = searchText.map(SearchActivity::lengthOf);

        searchTextLength.subscribe(this::onTextLength);
        searchText.filter(SearchTextValidator.instance).subscribe(new SearchTextCallback(this));
    }

    @Override
    public void showServices() {
        if (!TextUtils.isEmpty(pendingTag)) {
            // Only runs when the intent carried a tag.
            setSearchText(pendingTag);

            hideSoftKeyboard();

            searchEdit.clearFocus();
        }
    }

    /**
     * An instance field initialiser, so it already exists when onCreate calls observe.
     * SearchMapObserver receives this activity.
     */
    private final Observer<Object> serviceMapObserver
            = new SearchMapObserver(this);

    /********
     * 동작 메소드
     ********/

    // 입력기 보이기, 실패하면 재시도
    private void requestKeyboard() {
        // showSoftInput returns false when the request is not accepted. In that case, one retry
        // runs 200 ms later.
        boolean r = inputMethodManager.showSoftInput(searchEdit, 0);
        if (!r) {
            searchEdit.postDelayed(this::showKeyboard, 200);
        }
    }

    // 입력기 보이기 재시도
    private void showKeyboard() {
        Logger.logDebug(tag, "입력기 표시 실패, 재시도");
        inputMethodManager.showSoftInput(searchEdit, 0);
    }

    // 입력기 숨기기 재시도
    private void hideKeyboard() {
        Logger.logDebug(tag, "입력기 숨기기 실패, 재시도");
        inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
    }

    public void setSearchText(String keyword) {
        // Only one leading "#" is removed: "#news" becomes "news" and "##a" becomes "#a". Setting
        // the text then fires both text streams.
        if (!TextUtils.isEmpty(keyword) && keyword.startsWith("#")) {
            keyword = keyword.substring(1);
        }

        searchEdit.setText(keyword);
        searchEdit.clearFocus();
    }

    private void onServiceMapChanged(java.util.Map<java.lang.String, ServiceDto> map) {
        Logger.logDebug(tag, " mServiceDtoObserver onChanged");
        presenter.loadServices(map);

        // Setting the unchanged text fires textChanges again, so the query already typed is
        // searched against the newly loaded services.
        searchEdit.setText(searchEdit.getText());
    }

    /**
     * Returns false in every case, so the editor's default handling of the action still runs.
     * Analytics are sent only for a submit action with a non-empty field.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (DeviceInfo.isSubmitAction(actionId)) {
            String trimStr = searchEdit.getText().toString();
            if (!TextUtils.isEmpty(trimStr)) {
                Analytics.getInstance().logEvent("검색", "검색어 입력_완료", "검색_완료_%s", trimStr);
                Analytics.getInstance().logParamEvent("search_tag", "search_term", "키워드_" + trimStr);
            }
        }

        return false;
    }

    private void onResetClick(View v) {
        setSearchText("");// 검색어 뷰 초기화

        searchEdit.requestFocus();// 검색어 뷰 포커스
        requestKeyboard();// 키보드 등장
    }

    // Bridges called by the listener classes in app.ui.callbacks.

    public static void onClick(SearchActivity activity, View v) {
        activity.onResetClick(v);
    }

    public static boolean handleEditorAction(SearchActivity activity, TextView v, int actionId,
            KeyEvent event) {
        return activity.onEditorAction(v, actionId, event);
    }

    public static void onServiceMapUpdate(SearchActivity activity,
            java.util.Map<java.lang.String, ServiceDto> map) {
        activity.onServiceMapChanged(map);
    }

    public static boolean isValidSearchText(CharSequence text) throws Exception {
        return isNotEmpty(text);
    }

    public static int compareServiceItems(ServiceItem a, ServiceItem b) {
        return compareByCountDesc(a, b);
    }

    public static void onSearchTextChanged(SearchActivity activity, CharSequence text)
            throws Exception {
        activity.searchAndShow(text);
    }

    /** Empties the search field, which brings back the suggestion tags. */
    public static void clearSearchText(SearchActivity activity) {
        activity.setSearchText("");
    }

    /** Sets the same text again, so the text listeners search it once more. */
    public static void reloadResults(SearchActivity activity) {
        activity.searchEdit.setText(activity.searchEdit.getText());
    }

    private static Integer lengthOf(CharSequence text) throws Exception {
        return text.length();
    }

    private static boolean isNotEmpty(CharSequence text) throws Exception {
        return text.length() > 0;
    }

    /**
     * Orders by count, highest first. For counts 5 and 2 this gives 2 - 5 = -3, so the item with 5
     * sorts before the one with 2.
     */
    private static int compareByCountDesc(ServiceItem a, ServiceItem b) {
        return b.count - a.count;
    }

    /**
     * Runs on every text change, including the initial empty emission. A non-empty length only
     * shows the reset button and leaves the result panels to searchAndShow.
     */
    private void onTextLength(Integer length) throws Exception {
        // 초기화 버튼 표시
        resetButton.setVisibility((length == 0) ? View.GONE : View.VISIBLE);

        // 글자가 없으면 초기 화면
        if (length == 0) {
            showSuggestionState();
            searchEdit.requestFocus();
            requestKeyboard();
        }
    }

    private void searchAndShow(CharSequence text) throws Exception {
        List<ServiceItem> items = presenter.search(text.toString());
        if (items.isEmpty()) {
            showEmptyState(text);
        } else {
            // A non-empty result list is sorted in place, so the list the presenter returns must
            // be modifiable.
            Collections.sort(items, SearchResultComparator.instance);

            showResultState();
            resultAdapter.setItems(presenter.getTarsServices(), items);
            resultAdapter.setKeywordQuery(text.toString());
        }
    }

    /********
     * UI 상태
     ********/

    private void showEmptyState(CharSequence text) {
        // 결과 목록 숨기기
        resultList.setVisibility(View.GONE);

        // 검색 결과 없음 보이기
        emptyView.setVisibility(View.VISIBLE);
        // An empty query shows a blank message instead of the keyword template. In this state,
        // only the message panel is visible.
        emptyView.setText(text.length() == 0
                ? "" : getString(R.string.search_empty_with_keyword, text));

        suggestionTags.setVisibility(View.GONE);
    }

    private void showResultState() {
        resultList.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        suggestionTags.setVisibility(View.GONE);
    }

    private void showSuggestionState() {
        resultList.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        suggestionTags.setVisibility(View.VISIBLE);
    }

    public void onSuggestionTagClick(View tv) {
        // Fills the field with the tag text, and setSearchText strips a leading "#" and starts the
        // search. Analytics get the raw text first, then the text after
        // AlveNixTextUtils.removeHashes.
        String text = ((TextView) tv).getText().toString();
        setSearchText(text);
        hideSoftKeyboard();

        Analytics.getInstance().logEvent("검색", "검색 페이지 내 태그_click", "검색_%s_태그클릭", text);

        text = AlveNixTextUtils.removeHashes(text);
        Analytics.getInstance().logParamEvent("search_tag", "search_term", "태그_" + text);
    }

    @Override
    public void hideSoftKeyboard() {
        // If hiding is refused, one retry runs 200 ms later.
        boolean r = inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
        if (!r) {
            searchEdit.postDelayed(this::hideKeyboard, 200);
        }
    }
}
