/*
 * Unchecked exception for descriptor failures, built with a message and optionally the exception
 * that caused it.
 */
package app.descriptor;

public final class DescriptorException extends RuntimeException {
    public DescriptorException(String message) {
        super(message);
    }

    public DescriptorException(String message, Exception exception) {
        super(message, exception);
    }

}
