/*
 * Gson model of one page of a paginated listing. It holds a list of GetVideoResponse items plus
 * the page numbers, item range, page size, total and neighbouring page URLs. Only the item list
 * has a getter; the other eleven fields are used only by equals, hashCode and toString. All twelve
 * fields take part in those three methods, in constructor order. The no-arg constructor leaves
 * every field 0 or null for Gson to overwrite.
 */
package app.video;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GetVideoResponseData
{
    @SerializedName("current_page")
    private final int currentPage;
    /**
     * Null when built by the default constructors and Gson does not set it; otherwise the page's
     * items.
     */
    @SerializedName("data")
    private final List<GetVideoResponse> data;
    @SerializedName("first_page_url")
    private final String firstPageUrl;
    @SerializedName("from")
    private final int from;
    @SerializedName("last_page")
    private final int lastPage;
    @SerializedName("last_page_url")
    private final String lastPageUrl;
    /**
     * Null when built by the default constructors and Gson does not set it.
     */
    @SerializedName("next_page_url")
    private final String nextPageUrl;
    @SerializedName("path")
    private final String path;
    @SerializedName("per_page")
    private final int perPage;
    @SerializedName("prev_page_url")
    private final String prevPageUrl;
    @SerializedName("to")
    private final int to;
    @SerializedName("total")
    private final int total;
    
    /**
     * Constructor order starts with firstPageUrl, path, perPage, total, data, which differs from
     * the field order; the mask bits and the hash both follow this constructor order.
     */
    public GetVideoResponseData(final String firstPageUrl, final String path, final int perPage, final int total, final List<GetVideoResponse> data, final int lastPage, final String lastPageUrl, final String nextPageUrl, final int from, final int to, final String prevPageUrl, final int currentPage) {
        this.firstPageUrl = firstPageUrl;
        this.path = path;
        this.perPage = perPage;
        this.total = total;
        this.data = data;
        this.lastPage = lastPage;
        this.lastPageUrl = lastPageUrl;
        this.nextPageUrl = nextPageUrl;
        this.from = from;
        this.to = to;
        this.prevPageUrl = prevPageUrl;
        this.currentPage = currentPage;
    }
    
    // Arguments whose bit is set in mask are replaced by their default values.
    public GetVideoResponseData(final String firstPageUrl, final String path, final int perPage, final int total, final List<GetVideoResponse> data, final int lastPage, final String lastPageUrl, final String nextPageUrl, final int from, final int to, final String prevPageUrl, final int currentPage, final int mask, final DefaultConstructorMarker marker) {
        // Bit n replaces the n-th argument, from 1 for firstPageUrl up to 0x800 for currentPage.
        // The last two tests are written with == 0 but have the same effect as the others. For
        // example, mask 0x10 nulls only data.
        this((mask & 1) != 0 ? null : firstPageUrl, (mask & 2) != 0 ? null : path, (mask & 4) != 0 ? 0 : perPage, (mask & 8) != 0 ? 0 : total,
                (mask & 0x10) != 0 ? null : data, (mask & 0x20) != 0 ? 0 : lastPage, (mask & 0x40) != 0 ? null : lastPageUrl,
                (mask & 0x80) != 0 ? null : nextPageUrl, (mask & 0x100) != 0 ? 0 : from, (mask & 0x200) != 0 ? 0 : to,
                (mask & 0x400) == 0 ? prevPageUrl : null, (mask & 0x800) == 0 ? currentPage : 0);
    }
    
    public GetVideoResponseData() {
        // 4095 is 0xFFF, all twelve bits, so every string and the list are null and every int is
        // 0.
        this(null, null, 0, 0, null, 0, null, null, 0, 0, null, 0, 4095, null);
    }
    
    /**
     * Returns the list held by this object, or null when the data key was not set.
     */
    public final List<GetVideoResponse> getData() {
        return this.data;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GetVideoResponseData)) {
            return false;
        }
        final GetVideoResponseData getVideoResponseData = (GetVideoResponseData)o;
        // The data lists compare element by element through GetVideoResponse.equals, so two pages
        // match only if their items match in the same order.
        return Intrinsics.areEqual((Object)this.firstPageUrl, (Object)getVideoResponseData.firstPageUrl) && Intrinsics.areEqual((Object)this.path, (Object)getVideoResponseData.path) && this.perPage == getVideoResponseData.perPage && this.total == getVideoResponseData.total && Intrinsics.areEqual((Object)this.data, (Object)getVideoResponseData.data) && this.lastPage == getVideoResponseData.lastPage && Intrinsics.areEqual((Object)this.lastPageUrl, (Object)getVideoResponseData.lastPageUrl) && Intrinsics.areEqual((Object)this.nextPageUrl, (Object)getVideoResponseData.nextPageUrl) && this.from == getVideoResponseData.from && this.to == getVideoResponseData.to && Intrinsics.areEqual((Object)this.prevPageUrl, (Object)getVideoResponseData.prevPageUrl) && this.currentPage == getVideoResponseData.currentPage;
    }
    
    @Override
    public int hashCode() {
        final String firstPageUrl = this.firstPageUrl;
        int hashCode = 0;
        int hashCode2;
        if (firstPageUrl == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = firstPageUrl.hashCode();
        }
        final String path = this.path;
        int hashCode3;
        if (path == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = path.hashCode();
        }
        final int perPage = this.perPage;
        final int total = this.total;
        final List<GetVideoResponse> data = this.data;
        int hashCode4;
        if (data == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = data.hashCode();
        }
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
        // Twelve values are folded with a factor of 31, and nulls count as 0. For example,
        // currentPage 3 with all else zero or null gives 3, and perPage 1 alone gives 31^9,
        // wrapped to int. Products overflow and wrap silently.
        return ((((((((((hashCode2 * 31 + hashCode3) * 31 + perPage) * 31 + total) * 31 + hashCode4) * 31 + lastPage) * 31 + hashCode5) * 31 + hashCode6) * 31 + from) * 31 + to) * 31 + hashCode) * 31 + this.currentPage;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("GetVideoResponseData(firstPageUrl=");
        sb.append(this.firstPageUrl);
        sb.append(", path=");
        sb.append(this.path);
        sb.append(", perPage=");
        sb.append(this.perPage);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", data=");
        // Appends the list's toString, which renders each item in full, so long pages give long
        // strings.
        sb.append(this.data);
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
