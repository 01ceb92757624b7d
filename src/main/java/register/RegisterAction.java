/*
 * Closed set of actions for the registration screen's MVI flow; the private constructor keeps
 * every subclass nested here. Its only action, Register, carries the request to send and compares
 * by that request.
 */
package register;

import mvi.MviAction;
import app.network.model.RegisterRequest;

import kotlin.jvm.internal.Intrinsics;

public abstract class RegisterAction implements MviAction {
    private RegisterAction() {
    }

    final static public class Register  extends RegisterAction {
        final private RegisterRequest requestData;

        public Register(RegisterRequest requestData){
            super();
            this.requestData = requestData;
        }

        public final RegisterRequest getRequestData(){
            return this.requestData;
        }

        public boolean equals(final Object other) {
            if(this == other){
                return true;
            }else if(!(other instanceof Register)){
                return false;
            }else{
                Register register = (Register)other;
                // Two Register actions are equal when their requests are equal, with null matching
                // null.
                if(!Intrinsics.areEqual(this.requestData, register.requestData)){
                    return false;
                }

                return true;
            }
        }

        public int hashCode() {
            return this.requestData.hashCode();
        }

        public String toString() {
            return "Register(requestData=" + this.requestData + ")";
        }
    }
}
