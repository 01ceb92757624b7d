/*
 * Immutable value object for one post: its name, a style id, a MediaStyle type and an id. All four
 * fields are fixed at construction and are used together in equality, hashing and the text form.
 * Two instances are equal only when every field matches.
 */
package app.model;

import app.billing.model.MediaStyle;

import kotlin.jvm.internal.Intrinsics;

public final class DeletePostModel {

    private final String postName;

    private final int styleId;

    private final MediaStyle type;

    private final int id;

    /**
     * postName and type must be non-null. The Intrinsics checks throw before any field is
     * assigned, so every instance that exists has both fields set.
     */
    public DeletePostModel(String postName, int styleId, MediaStyle type, int id) {
        Intrinsics.checkNotNullParameter(postName, "postName");
        Intrinsics.checkNotNullParameter(type, "type");
        this.postName = postName;
        this.styleId = styleId;
        this.type = type;
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }

    public final String getPostName() {
        return this.postName;
    }

    public final int getStyleId() {
        return this.styleId;
    }

    public final MediaStyle getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeletePostModel)) {
            return false;
        }
        DeletePostModel deletePostModel = (DeletePostModel) obj;
        if (!Intrinsics.areEqual(this.postName, deletePostModel.postName)) {
            return false;
        }
        if (this.styleId != deletePostModel.styleId) {
            return false;
        }
        // type is compared by reference with !=, not with equals.
        if (this.type != deletePostModel.type) {
            return false;
        }
        return this.id == deletePostModel.id;
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with multiplier 31, so equal objects hash
        // alike. For example, postName hash h, styleId 2, type hash t and id 5 give
        // ((h*31+2)*31+t)*31+5. Int overflow wraps silently.
        return (((((this.postName.hashCode() * 31) + this.styleId) * 31) + this.type.hashCode()) * 31) + this.id;
    }

    @Override
    public String toString() {
        String postName = this.postName;
        int styleId = this.styleId;
        MediaStyle type = this.type;
        int id = this.id;
        return "DeletePostModel(postName=" + postName + ", styleId=" + styleId + ", type=" + type + ", id=" + id + ")";
    }
}
