/*
 * Declares a value source through get, plus an interface that requires toString.
 */
package support;

public interface Provider {

  Object get();

  interface Printable {
    @Override
    String toString();
  }
}
