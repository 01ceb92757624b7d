/*
 * Where a media pick started: a camera or gallery button, an image, or an album.
 */
package app.billing.model;

public enum PickerSource {

    CAMERA_BUTTON,

    GALLERY_BUTTON,

    IMAGE,

    ALBUM
    ;

}
