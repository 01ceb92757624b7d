/*
 * Client kinds, each with a fixed integer code from 1 to 4.
 */
package client;

public enum ClientType {
    BASIC(1),
    ADMIN(2),
    IOS(3),
    ANDROID(4);

    private final int code;

    ClientType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
