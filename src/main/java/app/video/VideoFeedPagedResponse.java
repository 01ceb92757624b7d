/*
 * Gson model of one page of a paginated feed of Style items. It holds the item list plus page
 * numbers, item range, page size, total and neighbouring page URLs. Only data and perPage have
 * getters; all twelve fields feed equals, hashCode and toString in constructor order. The no-arg
 * constructor leaves everything 0 or null for Gson to overwrite.
 */
package app.video;

import com.google.gson.annotations.SerializedName;

import app.drafts.model.Style;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class VideoFeedPagedResponse
{
    @SerializedName("current_page")
    private final int currentPage;
    /**
     * Null when built by the default constructors and the JSON does not set it, so getData may
     * return null.
     */
    @SerializedName("data")
    private final List<Style> data;
    @SerializedName("first_page_url")
    private final String firstPageUrl;
    @SerializedName("from")
    private final int from;
    @SerializedName("last_page")
    private final int lastPage;
    @SerializedName("last_page_url")
    private final String lastPageUrl;
    @SerializedName("next_page_url")
    private final String nextPageUrl;
    @SerializedName("path")
    private final String path;
    /**
     * Returned by getPerPage; 0 when built by the default constructors and Gson does not set it.
     */
    @SerializedName("per_page")
    private final int perPage;
    @SerializedName("prev_page_url")
    private final String prevPageUrl;
    @SerializedName("to")
    private final int to;
    @SerializedName("total")
    private final int total;
    
    /**
     * Data comes first here, unlike GetVideoResponseData where firstPageUrl leads. The mask bits
     * below are numbered from this order.
     */
    public VideoFeedPagedResponse(final List<Style> data, final String firstPageUrl, final String path, final int perPage, final int total, final int lastPage, final String lastPageUrl, final String nextPageUrl, final int from, final int to, final String prevPageUrl, final int currentPage) {
        this.data = data;
        this.firstPageUrl = firstPageUrl;
        this.path = path;
        this.perPage = perPage;
        this.total = total;
        this.lastPage = lastPage;
        this.lastPageUrl = lastPageUrl;
        this.nextPageUrl = nextPageUrl;
        this.from = from;
        this.to = to;
        this.prevPageUrl = prevPageUrl;
        this.currentPage = currentPage;
    }
    
    // Arguments whose bit is set in mask are replaced by their default values.
    public VideoFeedPagedResponse(final List<Style> data, final String firstPageUrl, final String path, final int perPage, final int total, final int lastPage, final String lastPageUrl, final String nextPageUrl, final int from, final int to, final String prevPageUrl, final int currentPage, final int mask, final DefaultConstructorMarker marker) {
        // Bit 1 nulls data, 2 firstPageUrl, 4 path, 8 perPage, and so on up to 0x800 for
        // currentPage; the last two tests use == 0 with the same effect. For example, mask 9 nulls
        // data and zeroes perPage.
        this((mask & 1) != 0 ? null : data, (mask & 2) != 0 ? null : firstPageUrl, (mask & 4) != 0 ? null : path, (mask & 8) != 0 ? 0 : perPage,
                (mask & 0x10) != 0 ? 0 : total, (mask & 0x20) != 0 ? 0 : lastPage, (mask & 0x40) != 0 ? null : lastPageUrl,
                (mask & 0x80) != 0 ? null : nextPageUrl, (mask & 0x100) != 0 ? 0 : from, (mask & 0x200) != 0 ? 0 : to,
                (mask & 0x400) == 0 ? prevPageUrl : null, (mask & 0x800) == 0 ? currentPage : 0);
    }
    
    public VideoFeedPagedResponse() {
        // 4095 sets all twelve bits, so every reference is null and every int 0.
        this(null, null, null, 0, 0, 0, null, null, 0, 0, null, 0, 4095, null);
    }
    
    public final List<Style> getData() {
        return this.data;
    }
    
    public final int getPerPage() {
        return this.perPage;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VideoFeedPagedResponse)) {
            return false;
        }
        final VideoFeedPagedResponse videoFeedPagedResponse = (VideoFeedPagedResponse)o;
        // Element-by-element list comparison through Style.equals comes first, so pages differing
        // only in items fail on that first check.
        return Intrinsics.areEqual((Object)this.data, (Object)videoFeedPagedResponse.data) && Intrinsics.areEqual((Object)this.firstPageUrl, (Object)videoFeedPagedResponse.firstPageUrl) && Intrinsics.areEqual((Object)this.path, (Object)videoFeedPagedResponse.path) && this.perPage == videoFeedPagedResponse.perPage && this.total == videoFeedPagedResponse.total && this.lastPage == videoFeedPagedResponse.lastPage && Intrinsics.areEqual((Object)this.lastPageUrl, (Object)videoFeedPagedResponse.lastPageUrl) && Intrinsics.areEqual((Object)this.nextPageUrl, (Object)videoFeedPagedResponse.nextPageUrl) && this.from == videoFeedPagedResponse.from && this.to == videoFeedPagedResponse.to && Intrinsics.areEqual((Object)this.prevPageUrl, (Object)videoFeedPagedResponse.prevPageUrl) && this.currentPage == videoFeedPagedResponse.currentPage;
    }
    
    @Override
    public int hashCode() {
        final List<Style> data = this.data;
        int hashCode = 0;
        int hashCode2;
        if (data == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = data.hashCode();
        }
        final String firstPageUrl = this.firstPageUrl;
        int hashCode3;
        if (firstPageUrl == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = firstPageUrl.hashCode();
        }
        final String path = this.path;
        int hashCode4;
        if (path == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = path.hashCode();
        }
        final int perPage = this.perPage;
        final int total = this.total;
        final int lastPage = this.lastPage;
        final String lastPageUrl = this.lastPageUrl;
        int hashCode5;
        if (lastPageUrl == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = lastPageUrl.hashCode();
        }
        final String nextPageUrl = this.nextPageUrl;
        int hashCode6;
        if (nextPageUrl == null) {
            hashCode6 = 0;
        }
        else {
            hashCode6 = nextPageUrl.hashCode();
        }
        final int from = this.from;
        final int to = this.to;
        final String prevPageUrl = this.prevPageUrl;
        if (prevPageUrl != null) {
            hashCode = prevPageUrl.hashCode();
        }
        // The twelve values are folded in constructor order with factor 31, and a null counts as
        // 0. For example, currentPage 2 with all else zero or null hashes to 2, and prevPageUrl
        // with hash 1 alone gives 31. Int overflow wraps silently.
        return ((((((((((hashCode2 * 31 + hashCode3) * 31 + hashCode4) * 31 + perPage) * 31 + total) * 31 + lastPage) * 31 + hashCode5) * 31 + hashCode6) * 31 + from) * 31 + to) * 31 + hashCode) * 31 + this.currentPage;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("VideoFeedPagedResponse(data=");
        // Prints the whole item list through each Style's toString, so large pages give long
        // output.
        sb.append(this.data);
        sb.append(", firstPageUrl=");
        sb.append(this.firstPageUrl);
        sb.append(", path=");
        sb.append(this.path);
        sb.append(", perPage=");
        sb.append(this.perPage);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", lastPage=");
        sb.append(this.lastPage);
        sb.append(", lastPageUrl=");
        sb.append(this.lastPageUrl);
        sb.append(", nextPageUrl=");
        sb.append(this.nextPageUrl);
        sb.append(", from=");
        sb.append(this.from);
        sb.append(", to=");
        sb.append(this.to);
        sb.append(", prevPageUrl=");
        sb.append(this.prevPageUrl);
        sb.append(", currentPage=");
        sb.append(this.currentPage);
        sb.append(")");
        return sb.toString();
    }
}
