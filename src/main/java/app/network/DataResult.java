package app.network;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * sealed class which represents network results
 *
 * @param <T> data type returned from the function if success
 */
public abstract sealed class DataResult<T> permits DataResult.DataResultSuccess, DataResult.DataResultFailure {
    /**
     * Indicates a successful operation
     *
     * @param <T> data type
     */
    public static final class DataResultSuccess<T> extends DataResult<T> {
        private final T data;

        /**
         * Ctor
         *
         * @param data data to be returned from the operation
         */
        public DataResultSuccess(T data) {
            super(null);
            this.data = data;
        }

        /**
         * @return data returned from the operation
         */
        public final T getData() {
            return data;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // The instanceof check uses the raw type, so after erasure Success<String>("a") and
            // Success<Object>("a") compare equal.
            if (!(other instanceof DataResultSuccess)) {
                return false;
            }
            DataResultSuccess<?> success = (DataResultSuccess<?>) other;
            if (!Intrinsics.areEqual(data, success.data)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            T t = data;
            // Null data hashes to 0, so the hash depends only on data.
            return t == null ? 0 : t.hashCode();
        }

        @Override
        public String toString() {
            // The text prints as Success(...), not as the class name.
            return "Success(data=" + data + ')';
        }

    }

    /**
     * Indicates a failure operation
     *
     * @param <T> data type parameter, given by sub classes
     */
    public static final class DataResultFailure<T> extends DataResult<T> {
        private final BaseErrorData error;

        /**
         * Ctor
         *
         * @param error error data
         */
        public DataResultFailure(BaseErrorData error) {
            super(null);
            this.error = error;
        }

        /**
         * @return error data
         */
        public final BaseErrorData getError() {
            return error;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DataResultFailure)) {
                return false;
            }
            DataResultFailure<?> error = (DataResultFailure<?>) other;
            if (!Intrinsics.areEqual(this.error, error.error)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            BaseErrorData errorData = error;
            // This reuses BaseErrorData's hash, so failures whose errors hash alike also hash
            // alike.
            return errorData == null ? 0 : errorData.hashCode();
        }

        @Override
        public String toString() {
            // The text prints as Error(data=...), with neither the class nor the field name.
            return "Error(data=" + error + ')';
        }

    }

    /**
     * Construction goes only through the marker constructor. The nested classes pass null, and the
     * marker is never read.
     */
    private DataResult() {
    }

    public DataResult(DefaultConstructorMarker marker) {
        this();
    }

}
