/*
 * Closed set of intents for the registration screen; its single intent, Init, is a shared
 * singleton.
 */
package register;

import mvi.MviIntent;

public abstract class RegisterIntent implements MviIntent {
    private RegisterIntent() {
    }

    final static public class Init extends RegisterIntent {
        final static public Init instance = new Init();

        private Init() {
            super();
        }
    }
}
