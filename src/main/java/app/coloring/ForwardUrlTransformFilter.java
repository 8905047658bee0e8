package app.coloring;

import android.text.util.Linkify;

import java.util.regex.Matcher;

/**
 * Linkify transform filter that delegates to FooterHolder.bizInfoTransform; a single shared
 * instance, since it holds no state.
 */
public final class ForwardUrlTransformFilter
  implements Linkify.TransformFilter
{
  public static final ForwardUrlTransformFilter instance = new ForwardUrlTransformFilter();
  
  private ForwardUrlTransformFilter() {}
  
  @Override
  public final String transformUrl(Matcher paramMatcher, String paramString)
  {
    return FooterHolder.bizInfoTransform(paramMatcher, paramString);
  }
}
