package app.resources;

import com.galtanor.vas.R;

/**
 * Groups of resource ids, each listed in ascending numeric order. colorIds, sizeIds, textIds and
 * dimenIds are the styleable attribute arrays of CircleImageView, MaskingProgressBar,
 * PackageServiceItemView2 and VasMenu. The arrays are final, but any caller can still overwrite
 * their elements.
 */
public final class ResourceIdGroups {

  public static final int[] colorIds = R.styleable.CircleImageView;

  public static final int[] styleIds = {
    0x7F030091, 0x7F0300BB, 0x7F0301A8, 0x7F0301E1, 0x7F0301E4, 0x7F0301E5
  };

  public static final int[] sizeIds = R.styleable.MaskingProgressBar;

  public static final int[] attrIds = {
    0x7F0301B1, 0x7F0301B2, 0x7F0301B3, 0x7F0301B4, 0x7F0301B5, 0x7F0301B6, 0x7F0301B7, 0x7F0301B8,
    0x7F0301B9, 0x7F0301BA, 0x7F0301BB, 0x7F0301BC, 0x7F0301BD, 0x7F0301BE, 0x7F0301BF, 0x7F0301C0,
    0x7F0301C1, 0x7F0301C2, 0x7F0301C3, 0x7F0301C4
  };

  public static final int[] textIds = R.styleable.PackageServiceItemView2;

  public static final int[] dimenIds = R.styleable.VasMenu;

}
