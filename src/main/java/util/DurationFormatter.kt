package util

/** Formats a video length in seconds as m:ss for the my-posts cells. */
class DurationFormatter {
    companion object {
        /**
         * 125 gives "2:05". Minutes are not capped, so 3600 gives "60:00".
         */
        fun format(seconds: Int): String = "%d:%02d".format(seconds / 60, seconds % 60)
    }
}
