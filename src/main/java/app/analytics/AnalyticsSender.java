/*
 * Declares a sink for analytics events with five string fields. A static helper fills in omitted
 * arguments from a bit mask before calling the sender's own sendAnalyticsData. defaultKey returns
 * null for any sender.
 */
package app.analytics;

public interface AnalyticsSender {

    void sendAnalyticsData(String eventKey, String itemId, String itemName, String contentType, String errorMessage);

    final class DefaultImpls {

        // Applies the defaults selected by the mask bits: itemId -> null, itemName -> itemId,
        // contentType -> null, errorMessage -> null.
        public static void sendAnalyticsDataDefault(AnalyticsSender sender, String eventKey, String itemId,
                                                    String itemName, String contentType, String errorMessage,
                                                    int mask, Object superMarker) {
            // Any non-null marker is rejected before any argument is resolved, so only a null
            // marker lets the event through.
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendAnalyticsData");
            }
            String id;
            if ((mask & 2) != 0) {
                id = null;
            } else {
                id = itemId;
            }
            // itemName falls back to the already resolved id, so mask 6 clears both: bits 2 and 4
            // give id null and name null.
            sender.sendAnalyticsData(eventKey, id, (mask & 4) != 0 ? id : itemName,
                    (mask & 8) != 0 ? null : contentType, (mask & 0x10) != 0 ? null : errorMessage);
        }

        public static String defaultKey(AnalyticsSender sender) {
            return null;
        }
    }
}
