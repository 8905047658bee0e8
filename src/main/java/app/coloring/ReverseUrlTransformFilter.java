/*
 * Shared Linkify transform filter that returns FooterHolder.emptyTransform for each match; it
 * holds no state, so the single instance is reused.
 */
package app.coloring;

import android.text.util.Linkify;

import java.util.regex.Matcher;

public final class ReverseUrlTransformFilter
  implements Linkify.TransformFilter
{
  public static final ReverseUrlTransformFilter instance = new ReverseUrlTransformFilter();
  
  private ReverseUrlTransformFilter() {}
  
  @Override
  public final String transformUrl(Matcher paramMatcher, String paramString)
  {
    return FooterHolder.emptyTransform(paramMatcher, paramString);
  }
}
