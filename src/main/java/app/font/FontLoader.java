package app.font;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * 폰트 리소스 로더
 */
public class FontLoader {

	/**
	 * 폰트 리소스를 Typeface로 읽음
	 * @param context Context
	 * @param fontResId 폰트 리소스 id (R.font.*)
	 * @return Typeface, 읽지 못하면 null
	 * @throws android.content.res.Resources.NotFoundException 리소스가 없거나 폰트가 아닐 때
	 */
	public static Typeface loadFont(Context context, int fontResId) {
		return ResourcesCompat.getFont(context, fontResId);
	}
}
