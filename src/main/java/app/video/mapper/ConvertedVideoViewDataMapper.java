/*
 * Builds ConvertedVideoViewData from a draft Option. The one-argument map carries over only the
 * option id and the source, leaving the other fields at their constructor defaults. The
 * two-argument map adds the id, the size and an upload state taken from a conversion response,
 * along with the option's thumbnail. Width and height become 0 when the response has no
 * properties.
 */
package app.video.mapper;

import ai.dalnefen.android.ui.model.video.ConvertedVideoViewData;

import app.billing.model.UploadState;
import app.drafts.model.Option;
import app.drafts.model.Properties;
import app.ui.IntParser;
import app.video.ConvertVideoResponse;

import kotlin.jvm.internal.Intrinsics;

public final class ConvertedVideoViewDataMapper implements EntityUiMapper<Option, ConvertedVideoViewData> {

    @Override
    public ConvertedVideoViewData map(Option from) {
        // A null option throws immediately.
        Intrinsics.checkNotNullParameter(from, "from");
        String src = from.getSrc();
        int optionId = IntParser.parseIntOrZero(from.getOptionId());

        // Mask 117 leaves id, thumbnail, state, width and height at their defaults.
        return new ConvertedVideoViewData(0, optionId, null, src, null, 0, 0, 117, null);
    }

    public final ConvertedVideoViewData map(Option from, ConvertVideoResponse data) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(data, "data");
        int id = data.getId();
        int optionId = IntParser.parseIntOrZero(from.getOptionId());
        String src = from.getSrc();
        Properties properties = data.getProperties();
        // getProperties is read separately for each dimension, and a missing properties object
        // yields 0 for that dimension.
        int width = properties == null ? 0 : properties.getWidth();
        properties = data.getProperties();
        int height = properties == null ? 0 : properties.getHeight();

        String thumbnail = from.getThumbnail();
        // Turns the numeric status into an UploadState through the companion's fromOrdinal.
        UploadState state = UploadState.companion.fromOrdinal(data.getStatus());
        return new ConvertedVideoViewData(id, optionId, thumbnail, src, state, width, height);
    }
}
