/*
 * Helpers that turn Fuel failures and responses into app error data. They parse JSON error bodies
 * with Gson into BaseErrorData or BaseResponse messages, and classify failures as network errors
 * or HTTP 401. Each helper is stateless and builds a new Gson per call.
 */
package app.network.errors;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.network.BaseErrorData;
import app.network.model.BaseResponse;

import kotlin.collections.CollectionsKt;

import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.fuel.core.HttpException;
import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.ResponseKt;

import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;

import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Helpers for parsing Fuel responses into structured errors/messages.
 */
public final class ResponseErrors {

    // Extension function to convert Fuel errors to our error model
    public static final BaseErrorData toErrorModel(FuelError error) {
        // The error's raw bytes are decoded as UTF-8 and parsed as BaseErrorData, and only the
        // parsed message is carried into the returned model. If parsing throws, or yields null so
        // that getMessage throws, the catch returns a model built from the FuelError's own message
        // with the error itself attached.
        Intrinsics.checkNotNullParameter(error, "<this>");
        try {
            String json = new String(error.getErrorData(), Charsets.UTF_8);
            BaseErrorData errorResponse = new Gson().fromJson(json, BaseErrorData.class);
            return new BaseErrorData(errorResponse.getMessage(), null, null, 0, 14, null);
        } catch (Exception exception) {
            return new BaseErrorData(error.getMessage(), null, error, 0, 10, null);
        }
    }

    public static final String parseErrorMessage(Response response) {
        String message = null;
        if (response == null) {
            return null;
        }
        try {
            // The body is decoded using the first Content-Type header value, or null when that
            // header is absent.
            String stringChecked = response.body().asString((String) CollectionsKt.firstOrNull(response.getHeaders().get("Content-Type")));
            Gson gson = new Gson();
            // An anonymous TypeToken subclass keeps the generic BaseResponse<Object> type, so Gson
            // can parse into it.
            Type type = new TypeToken<BaseResponse<Object>>() {  }.getType();
            Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<T>() {}.type");
            BaseResponse baseResponse = (BaseResponse) gson.fromJson(stringChecked, type);
            if (baseResponse != null) {
                message = baseResponse.getMessage();
            }
            return message;
        } catch (JsonSyntaxException exception) {
            exception.printStackTrace();
            // Only malformed JSON falls back to the HTTP status message; any other exception
            // propagates to the caller.
            return response.getResponseMessage();
        }
    }

    public static final boolean isNetworkError(FuelError error) {
        Intrinsics.checkNotNullParameter(error, "<this>");
        // Only connection refusal, socket timeout and unknown host count, including their
        // subclasses; HTTP status failures return false.
        return (error.getException() instanceof java.net.ConnectException) || (error.getException() instanceof SocketTimeoutException) || (error.getException() instanceof UnknownHostException);
    }

    public static final boolean hasErrorBody(Response response) {
        return response != null && !ResponseKt.isSuccessful(response);
    }

    public static final boolean isUnauthorized(Response response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        return response.getStatusCode() == 401;
    }

    public static final <T> boolean isUnauthorizedResponse(BaseResponse<T> baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, "<this>");
        return baseResponse.getStatusCode() == 401;
    }

    public static final boolean isUnauthorizedFailure(FuelError error) {
        Intrinsics.checkNotNullParameter(error, "<this>");
        // Both checks must hold, so a 401 response without an HttpException cause returns false,
        // and so does an HttpException with another status.
        return error.getException() instanceof HttpException && isUnauthorized(error.getResponse());
    }
}
