package util.checks;

/**
 * A utility class for doing basic object and variable checks.
 */
public final class ValueChecks {

  static {
    new Sentinel();
  }

  /**
   * Compares two {@code int} using the natural ordering.
   *
   * @param a the first value to compare
   * @param b the second value to compare
   * @return a negative integer, zero, or a positive integer as the first
   * argument is less than, equal to, or greater than the second.
   */
  public static int compareInts(int a, int b) {
    // Returns only -1, 0 or 1 and never subtracts, so compareInts(Integer.MIN_VALUE, 1) gives -1
    // rather than an overflowed positive.
    return a < b ? -1 : (a > b ? 1 : 0);
  }

  /**
   * Compares two {@code long} using the natural ordering.
   *
   * @param a the first value to compare
   * @param b the second value to compare
   * @return a negative integer, zero, or a positive integer as the first
   * argument is less than, equal to, or greater than the second.
   */
  public static int compareLongs(long a, long b) {
    // Same contract as compareInts for long values, also without subtraction overflow.
    return a < b ? -1 : (a == b ? 0 : 1);
  }

  /**
   * Checks that the specified object reference is not {@code null} or fails if it is.
   *
   * @param obj the object reference to check for nullity
   * @param message the exception message to use if the check fails
   */
  public static <T extends Object> T requireNonNull(T obj, String message) {
    if (obj == null) {
      throw new NullPointerException(message);
    } else {
      return obj;
    }
  }

  public static boolean equalsNullSafe(Object o1, Object o2) {
    // Two nulls count as equal; otherwise o1's equals method decides.
    return o1 == o2 || (o1 != null && o1.equals(o2));
  }

  public static int requirePositive(int i, String tag) {
    // Zero is rejected too: requirePositive(0, "count") throws "count > 0 required but it was 0".
    if (i <= 0) {
      throw new IllegalArgumentException(tag + " > 0 required but it was " + i);
    } else {
      return i;
    }
  }

  static final class Sentinel {}
}
