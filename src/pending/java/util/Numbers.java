/*
 * Exposes NumberBase's double-to-int conversion as a public static method.
 */
package util;

public final class Numbers extends NumberBase {

  public static int toInt(double v) {
    return NumberBase.toInt(v);
  }
}
