/*
 * Fragment that implements ColoringView. It shows the song title, artist and album thumbnail from
 * the config, a circular progress ring, and one button that switches between preview and stop. It
 * creates a ColoringPresenter with its own context, asks it to load the config on every resume
 * while the service is joined, and stops playback on pause and on any options-menu selection. Its
 * public on*Clicked methods pass button taps to the presenter.
 */
package com.evdeto.vas.ui.service.coloring;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import analytics.Analytics;
import app.coloring.MoveClickListener;
import app.coloring.PlayClickListener;
import app.coloring.PreviewClickListener;
import app.coloring.StopClickListener;
import app.velteto.ServiceDetailBaseFragment;
import app.util.DimensionUtils;
import app.util.ImageLoader;

import com.customprogressbar.CircleProgressBar;
import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.ColoringConfigDto;

public class ColoringSettingFragment extends ServiceDetailBaseFragment<ColoringPresenter>
    implements ColoringView {
    private TextView titleView;
    private TextView artistView;
    private ImageView thumbnail;
    private Button previewButton;
    private CircleProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout rootView = (LinearLayout) inflater.inflate(
            R.layout.fragment_coloring_setting, container, false);

        thumbnail = (ImageView) rootView.findViewById(R.id.coloring_thumbnail);
        titleView = (TextView) rootView.findViewById(R.id.coloring_title);
        artistView = (TextView) rootView.findViewById(R.id.coloring_artist);

        previewButton = (Button) rootView.findViewById(R.id.preview_button);
        progressBar = (CircleProgressBar) rootView.findViewById(R.id.coloring_progress);

        rootView.findViewById(R.id.move_button)
            .setOnClickListener(new MoveClickListener(this));
        // The starting listener for the idle button; showStopButton and showPreviewButton replace
        // it as playback starts and stops.
        previewButton.setOnClickListener(new PlayClickListener(this));
        ((TextView) rootView.findViewById(R.id.join_date)).setText(registeredDate);
        return rootView;
    }

    @Override
    protected ColoringPresenter createPresenter() {
        return new ColoringPresenter(getContext());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu selection stops the audio before the superclass handles it.
        presenter.stopPlayback();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stopPlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the service isn't joined, no config is requested and the views keep their layout
        // defaults.
        if (isNotJoinedService()) return;
        // Runs on every resume, so coming back refreshes the config and, through onConfig, clears
        // the cached clip path.
        presenter.loadConfig();
    }

    @Override
    public void setMax(int max) {
        // Gets the clip duration in ms from ProgressTicker, and 0 from ResetMaxAction right after
        // each start.
        progressBar.setMax(max);
    }

    @Override
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    @Override
    public void showConfig(ColoringConfigDto config) {
        titleView.setText(config.songTitle);
        artistView.setText(config.singerTitle);
        // Preview is enabled here, once the presenter holds a songIndex to request.
        previewButton.setEnabled(true);

        // A missing or empty image URL falls back to the bundled default artwork.
        if (TextUtils.isEmpty(config.albumImgUrl)) {
            ImageLoader.loadResource(
                getContext(), R.drawable.ui_img_thumb_default_music, thumbnail);
        } else {
            // The thumbnail's current width is passed as the target size.
            ImageLoader.loadThumbnail(
                getContext(), thumbnail.getWidth(), config.albumImgUrl, thumbnail);
        }
    }

    @Override
    public void showLoadingText() {
        previewButton.setText(getString(R.string.service_loading));
        // Taps are blocked while the presenter reports a fetch in progress; showStopButton makes
        // the button clickable again.
        previewButton.setClickable(false);
    }

    @Override
    public void showStopButton() {
        // The ring is 3 dp thick while playing, and showPreviewButton sets it back to 1 dp.
        progressBar.setStrokeWidth(DimensionUtils.dpToPx(getActivity(), 3.0F));
        previewButton.setText(getString(R.string.my_service_stop));
        previewButton.setClickable(true);
        // The listener is swapped so the same button now stops playback.
        previewButton.setOnClickListener(new StopClickListener(this));
    }

    @Override
    public void showPreviewButton() {
        // The ring is emptied on return to idle.
        progressBar.setProgress(0.0F);
        progressBar.setStrokeWidth(DimensionUtils.dpToPx(getActivity(), 1.0F));
        previewButton.setText(getString(R.string.my_service_preview));
        previewButton.setOnClickListener(new PreviewClickListener(this));
    }

    /** Back to the idle state: the preview button and an empty ring. */
    @Override
    public void reloadState() {
        showPreviewButton();
    }

    /**
     * Opens the external site through the presenter and records a view_item analytics event.
     */
    public void onMoveClicked(View view) {
        presenter.openWebsite();
        Analytics.getInstance().logEvent("view_item", "item_name", "컬러링_T컬러링서비스이동");
    }

    public void onPreviewClicked(View view) {
        // Preview and play taps start the same pre-listen flow; which one fires depends on the
        // listener currently set on the button.
        presenter.startPreListen();
    }

    public void onStopClicked(View view) {
        presenter.stopPlayback();
    }

    public void onPlayClicked(View view) {
        presenter.startPreListen();
    }
}
