package com.evdeto.loopingviewpager;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galtanor.vas.R;

/**
 * 페이저 인디케이터 뷰
 */

public class Indicator extends LinearLayout {
	/**
	 * Kept from the constructor; dots are created with this context, not getContext().
	 */
	private final Context context;

	private ImageView[] dotViews; // 인디케이터 점뷰
	private int unselectedResId;  // 인디케이터 diselected 리소스


	private int selectedResId;    // selected 리소스

	public Indicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * dpi 변환 후 픽셀 값 반환
	 * @param r 리소스
	 * @param dp dpi
	 * @return px 밀도 픽셀
	 */
	private float dpToPx(Resources r, float dp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
	}

	/**
	 * 인디케이터 생성시 LayoutParam 리턴
	 * @param size 페이저뷰 총 카운트
	 * @param dotSize 인디케이터 크기
	 * @param dotMargin 인디케이터 점간 간격
	 * @param i 현재 인디케이터 점 위치
	 * @return 레이아웃 파라미터
	 */
	private LinearLayout.LayoutParams createDotParams(int size, int dotSize, int dotMargin, int i) {
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT
		);

		param.width = dotSize;
		param.height = dotSize;
		param.topMargin = 0;
		param.bottomMargin = 0;
		// The first dot has no left margin and the last no right margin, so spacing appears only
		// between dots. With size 1 both margins are 0.
		param.leftMargin = ((i == 0) ? 0 : dotMargin);
		param.rightMargin = ((i == size - 1) ? 0 : dotMargin);
		param.gravity = Gravity.CENTER|Gravity.CENTER_HORIZONTAL;

		return param;
	}

	/**
	 * 인디케이터 세팅
	 * @param size 페이저 총 카운트
	 * @param unselectedResourceId 선택안됬을때 이미지 리소스
	 * @param selectedResourceId 선택됬을때 이미지 리소스
	 */
	public void setupDots(int size, int unselectedResourceId, int selectedResourceId) {
		this.unselectedResId = unselectedResourceId;
		this.selectedResId = selectedResourceId;

		removeAllViews();

		dotViews = new ImageView[size];

		// Both values truncate to whole pixels. At density 2.0, 2.5 dp gives 5 px and 8 dp gives
		// 16 px; at 1.5, 2.5 dp is 3.75 and becomes 3.
		int dotMargin = (int) dpToPx(this.getContext().getResources(),2.5f);
		int dotSize = (int) dpToPx(this.getContext().getResources(),8f);

		for (int i = 0; i < dotViews.length; ++i) {
			dotViews[i] = new ImageView(context);
			LinearLayout.LayoutParams param = createDotParams(size, dotSize, dotMargin, i);
			dotViews[i].setLayoutParams(param);

			dotViews[i].setImageResource(unselectedResourceId);
			// Selected state is stored under the dot's own id as key; selectDot reads it back with
			// the same key, so every dot needs it set here.
			dotViews[i].setTag(dotViews[i].getId(), false);

			addView(dotViews[i]);
		}

		// With size 0 this only updates the content description, with a count of 0.
		selectDot(0);
	}

	/**
	 * 페이저 현재 위치 선택
	 * @param idx 선택할 위치
	 */
	public void selectDot(int idx) {
		//아직 생성되지 않았으면 실행안됨
		if(dotViews == null) {
			return;
		}
		for (int i = 0; i < dotViews.length; i++) {
			if (dotViews[i] == null)
				return;
			if (i == idx) {
				dotViews[i].setImageResource(selectedResId);
				dotViews[i].setTag(dotViews[i].getId(), true);
			} else if ((boolean) dotViews[i].getTag(dotViews[i].getId())) {
				dotViews[i].setImageResource(unselectedResId);
				dotViews[i].setTag(dotViews[i].getId(), false);
			}
		}

		setContentDescription(context.getString(R.string.looping_view_pager_indicator_content_description, dotViews.length, idx));
	}

	/**
	 * 인디케이터 점뷰 리턴
	 * @return 인디케이터 점뷰
	 */
	public ImageView[] getImageDotView(){
		return dotViews;
	}
}
