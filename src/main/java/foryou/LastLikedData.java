/*
 * Immutable value that pairs an id with a count, compared and hashed by both fields.
 */
package foryou;

public final class LastLikedData {
    private final int count;
    private final int id;

    /**
     * The arguments are id then count, the reverse of the order in which the fields are declared.
     */
    public LastLikedData(int id, int count) {
        this.id = id;
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    public final int getId() {
        return this.id;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LastLikedData)) {
            return false;
        }
        LastLikedData lastLikedData = (LastLikedData) object;
        if (this.id != lastLikedData.id) {
            return false;
        }
        if (this.count != lastLikedData.count) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For id 2 and count 5 the hash is 2 * 31 + 5 = 67, and swapping the values gives 5 * 31 +
        // 2 = 157, so argument order matters.
        return this.id * 31 + this.count;
    }

    public String toString() {
        return "LastLikedData(id=" + this.id + ", count=" + this.count + ")";
    }
}
