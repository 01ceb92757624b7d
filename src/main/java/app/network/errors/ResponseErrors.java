package app.network.errors;

import com.google.gson.Gson;
import com.google.gson.q_2;

import app.network.FuelError;
import app.network.model.BaseResponse;

import collections.IterableHelpers;

import http.HttpResponse;
import http.HttpStatusException;
import http.RequestFailure;
import http.ResponseChecks;

import reflect.TypeCapture;

import runtime.NullChecks;

import text.CharsetDefaults;

import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Helpers for parsing Fuel responses into structured errors/messages.
 */
public final class ResponseErrors {

    // Extension function to convert Fuel errors to our error model
    public static final FuelError toErrorModel(RequestFailure error) {
        NullChecks.checkParameter(error, "<this>");
        try {
            // The error body is decoded with the default charset before being parsed as JSON.
            String json = new String(error.getErrorData(), CharsetDefaults.DEFAULT);
            FuelError errorResponse = new Gson().fromJson(json, FuelError.class);
            // Only the parsed message is kept from the server response.
            return new FuelError(errorResponse.getMessage(), null, null, 0, 14, null);
        } catch (Exception exception) {
            // Any failure, including a null parse result, falls back to the failure's own message
            // and passes the failure itself along.
            return new FuelError(error.getMessage(), null, error, 0, 10, null);
        }
    }

    /**
     * Returns null for a null response or for a body that parses to null.
     */
    public static final String parseErrorMessage(HttpResponse response) {
        String message = null;
        if (response == null) {
            return null;
        }
        try {
            // The first Content-Type value picks the body encoding; when the header is absent,
            // null is passed.
            String stringChecked = response.getBody().asString((String) IterableHelpers.firstOrNull(response.getHeaders().get("Content-Type")));
            Gson gson = new Gson();
            // The anonymous subclass captures the generic type, so Gson sees BaseResponse<Object>
            // and not a raw class.
            Type type = new TypeCapture<BaseResponse<Object>>() {  }.getType();
            NullChecks.checkExpression(type, "object : TypeToken<T>() {}.type");
            BaseResponse baseResponse = (BaseResponse) gson.fromJson(stringChecked, type);
            if (baseResponse != null) {
                message = baseResponse.getMessage();
            }
            return message;
        } catch (q_2 exception) {
            exception.printStackTrace();
            return response.getResponseMessage();
        }
    }

    public static final boolean isNetworkError(RequestFailure error) {
        NullChecks.checkParameter(error, "<this>");
        // Connection failures, timeouts and unresolvable hosts all count as network errors.
        return error.isConnectionFailure() || (error.getException() instanceof SocketTimeoutException) || (error.getException() instanceof UnknownHostException);
    }

    public static final boolean hasErrorBody(HttpResponse response) {
        // A null response never has an error body.
        return response != null && ResponseChecks.isValid(response);
    }

    public static final boolean isUnauthorized(HttpResponse response) {
        NullChecks.checkParameter(response, "<this>");
        // Only the exact status 401 counts.
        return response.getStatusCode() == 401;
    }

    public static final <T> boolean isUnauthorizedResponse(BaseResponse<T> baseResponse) {
        NullChecks.checkParameter(baseResponse, "<this>");
        return baseResponse.getStatusCode() == 401;
    }

    public static final boolean isUnauthorizedFailure(RequestFailure error) {
        NullChecks.checkParameter(error, "<this>");
        // Both conditions are required: the exception must be an HTTP status error and the
        // response must be 401.
        return error.getException() instanceof HttpStatusException && isUnauthorized(error.getResponse());
    }
}
