/*
 * Six item states; their declaration order fixes the ordinals that fromOrdinal reads.
 */
package app.billing.model;

public enum ItemStatus {
    PENDING,
    SUCCESS,
    ERROR,
    PROCESSING,
    SEEN,
    NEW
}
