/*
 * Builds a Message from an int and a boolean.
 */
package ai.dalnefen.android.model;

public final class MessageKt {
    public static final Message with(int i, boolean b) {
        return new Message(i, b);
    }
}
