/*
 * The four kinds of media item: photo, GIF, video or ad.
 */
package app.billing.model;

public enum MediaType {
    PHOTO,
    GIF,
    VIDEO,
    AD
}
