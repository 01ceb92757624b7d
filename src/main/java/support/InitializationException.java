/*
 * An unchecked exception for a failed initialization. With a cause, the message is "Exception
 * while initializing " plus the given name, a colon and the cause's text. Without one, the message
 * is just the name.
 */
package support;

public class InitializationException extends RuntimeException {

  Throwable cause;

  public InitializationException(String what, Throwable cause) {
    super(cause != null ? "Exception while initializing " + what + ": " + cause : what);
    this.cause = cause;
  }

  @Override
  public Throwable getCause() {
    return cause;
  }
}
