package app.resources;

/**
 * Groups of resource ids, each listed in ascending numeric order. The arrays are final, but any
 * caller can still overwrite their elements.
 */
public final class ResourceIdGroups {

  public static final int[] colorIds = {
    0x7F030083, 0x7F030084, 0x7F030085, 0x7F030086
  };

  public static final int[] styleIds = {
    0x7F030091, 0x7F0300BB, 0x7F0301A8, 0x7F0301E1, 0x7F0301E4, 0x7F0301E5
  };

  public static final int[] sizeIds = {
    0x7F03019C, 0x7F03019D
  };

  public static final int[] attrIds = {
    0x7F0301B1, 0x7F0301B2, 0x7F0301B3, 0x7F0301B4, 0x7F0301B5, 0x7F0301B6, 0x7F0301B7, 0x7F0301B8,
    0x7F0301B9, 0x7F0301BA, 0x7F0301BB, 0x7F0301BC, 0x7F0301BD, 0x7F0301BE, 0x7F0301BF, 0x7F0301C0,
    0x7F0301C1, 0x7F0301C2, 0x7F0301C3, 0x7F0301C4
  };

  public static final int[] textIds = {
    0x7F0301C9, 0x7F0301CA
  };

  public static final int[] dimenIds = {
    0x7F03000D, 0x7F03000E, 0x7F030047, 0x7F030226, 0x7F03022A, 0x7F03027A,
    0x7F03027C, 0x7F030284, 0x7F030286
  };

}
