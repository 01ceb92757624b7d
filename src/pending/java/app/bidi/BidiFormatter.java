/*
 * Wraps text so that its direction does not disturb surrounding text, using Unicode embedding
 * controls and LRM/RLM marks. bidiWrap asks a DirectionHeuristic whether the whole text is
 * right-to-left and wraps text that does not match the context. It then calls markBefore and
 * markAfter, which may consult a DirectionalityEstimator that scans for the first or last strong
 * character outside any embedding. The estimator keeps a cursor that its scan methods move, so
 * each instance serves a single scan. Builder takes the context direction from the default locale
 * and reuses the shared LTR or RTL instance when the settings are the defaults.
 */
package app.bidi;

import android.text.SpannableStringBuilder;

import java.util.Locale;

public final class BidiFormatter {

    /**
     * Left-to-right mark U+200E, placed next to text in a left-to-right context.
     */
    private static final String LRM_STRING = Character.toString('\u200e');
    static final DirectionHeuristic defaultDirectionalityAlgorithm = DirectionHeuristics.DEFAULT;
    /**
     * Shared formatters that Builder.build returns for default flags and the default heuristic.
     */
    static final BidiFormatter LTR = new BidiFormatter(false, 2, defaultDirectionalityAlgorithm);
    static final BidiFormatter RTL = new BidiFormatter(true, 2, defaultDirectionalityAlgorithm);
    /**
     * Right-to-left mark U+200F, placed next to text in a right-to-left context.
     */
    private static final String RLM_STRING = Character.toString('\u200f');
    /**
     * isRtlFlagSet tests bit value 2; when that bit is set and marks are requested, bidiWrap
     * prepends a mark.
     */
    private final int flags;
    /**
     * Heuristic that unicodeWrap and unicodeWrapString pass to the wrapping methods.
     */
    private final DirectionHeuristic defaultEstimator;
    /**
     * Direction of the surrounding text; wrapped text of the other direction is enclosed in an
     * embedding.
     */
    private final boolean isRtlContext;

    /**
     * Its constructor seeds the settings from the default locale's layout direction, with flags 2
     * and the default heuristic.
     */
    public static final class Builder {
        private int flags;
        private boolean isRtlContext;
        private DirectionHeuristic defaultEstimator;

        public Builder() {
            initialize(isRtlLocale(Locale.getDefault()));
        }

        private static BidiFormatter getInstanceFor(boolean isRtl) {
            return isRtl ? RTL : LTR;
        }

        private void initialize(boolean isRtl) {
            isRtlContext = isRtl;
            defaultEstimator = defaultDirectionalityAlgorithm;
            flags = 2;
        }

        /**
         * Returns the shared LTR or RTL instance when the settings equal the defaults, so
         * getInstance allocates no formatter in that case; any other settings produce a new
         * instance.
         */
        public BidiFormatter build() {
            if (flags == 2 && defaultEstimator == defaultDirectionalityAlgorithm) {
                return getInstanceFor(isRtlContext);
            }
            return new BidiFormatter(isRtlContext, flags, defaultEstimator);
        }
    }

    /**
     * Reads one CharSequence through the mutable cursor pos. Each nextDirection or
     * previousDirection call consumes one code point, or a whole HTML tag or entity when isHtml is
     * true, and returns a Character.DIRECTIONALITY_* byte.
     */
    private static class DirectionalityEstimator {
        private static final byte[] charTypes = new byte[1792];

        private int pos;

        private char lastChar;
        private final CharSequence text;
        private final boolean isHtml;
        private final int length;

        static {
            // Caches Character.getDirectionality for every char below U+0700 (1792 entries).
            for (int i = 0; i < 1792; i++) {
                charTypes[i] = Character.getDirectionality(i);
            }
        }

        DirectionalityEstimator(CharSequence charSequence, boolean isHtml) {
            text = charSequence;
            this.isHtml = isHtml;
            length = charSequence.length();
        }

        private static byte charDirection(char c) {
            // Chars below U+0700 are looked up in the cached table; higher chars go to the
            // library.
            return c < '\u0700' ? charTypes[c] : Character.getDirectionality(c);
        }

        // Steps back over an HTML entity ending at ';'; restores the position if no '&' is found.
        private byte skipEntityBackward() {
            int start = pos;
            char charAt;
            do {
                int current = pos;
                if (current <= 0) {
                    break;
                }
                CharSequence charSequence = text;
                int previous = current - 1;
                pos = previous;
                charAt = charSequence.charAt(previous);
                lastChar = charAt;
                // Found the '&', so the whole entity counts as whitespace (12), and pos is left on
                // the '&'.
                if (charAt == '&') {
                    return (byte) 12;
                }
            } while (charAt != ';');
            // Another ';' or the start was reached first, so this is not an entity. The position
            // is restored so that only the ';' is consumed, and it counts as other-neutral (13).
            pos = start;
            lastChar = ';';
            return (byte) 13;
        }

        /**
         * Advances pos past the next ';', or to the end of the text, and always reports whitespace
         * (12); an unterminated '&' therefore consumes the rest of the text.
         */
        private byte skipEntityForward() {
            int current;
            CharSequence charSequence;
            do {
                current = pos;
                if (current >= length) {
                    return (byte) 12;
                }
                charSequence = text;
                pos = current + 1;
            } while ((lastChar = charSequence.charAt(current)) != ';');
            return (byte) 12;
        }

        // Steps back over an HTML tag ending at '>', skipping quoted attribute values.
        private byte skipTagBackward() {
            int start = pos;
            while (true) {
                int current = pos;
                if (current <= 0) {
                    break;
                }
                CharSequence charSequence = text;
                int previous = current - 1;
                pos = previous;
                char charAt = charSequence.charAt(previous);
                lastChar = charAt;
                if (charAt == '<') {
                    return (byte) 12;
                }
                if (charAt == '>') {
                    break;
                }
                // A quote opens an attribute value. The scan skips back to the matching quote so
                // that a '<' or '>' inside the value does not end the tag.
                if (charAt == '\"' || charAt == '\'') {
                    int quotePos;
                    CharSequence quoteText;
                    do {
                        quotePos = pos;
                        if (quotePos <= 0) {
                            break;
                        }
                        quoteText = text;
                        quotePos--;
                        pos = quotePos;
                    } while ((lastChar = quoteText.charAt(quotePos)) != charAt);
                }
            }
            // No '<' was found before another '>' or the start. pos is restored so that only the
            // '>' is consumed, and it counts as other-neutral (13).
            pos = start;
            lastChar = '>';
            return (byte) 13;
        }

        /**
         * Mirror of skipTagBackward, called from just after a '<'. It consumes through the next
         * '>' and reports whitespace, skipping quoted values. If no '>' is found, only the '<' is
         * consumed and counts as other-neutral.
         */
        private byte skipTagForward() {
            int start = pos;
            while (true) {
                int current = pos;
                if (current >= length) {
                    break;
                }
                CharSequence charSequence = text;
                pos = current + 1;
                char charAt = charSequence.charAt(current);
                lastChar = charAt;
                if (charAt == '>') {
                    return (byte) 12;
                }
                if (charAt == '\"' || charAt == '\'') {
                    int quotePos;
                    CharSequence quoteText;
                    do {
                        quotePos = pos;
                        if (quotePos >= length) {
                            break;
                        }
                        quoteText = text;
                        pos = quotePos + 1;
                    } while ((lastChar = quoteText.charAt(quotePos)) != charAt);
                }
            }
            pos = start;
            lastChar = '<';
            return (byte) 13;
        }

        /**
         * Precondition: pos > 0. A low surrogate ends a pair, so pos moves back over the whole
         * code point and the direction comes from that code point. In HTML mode, a '>' or ';'
         * starts a tag or entity skip, whose result replaces the char's own direction.
         */
        byte previousDirection() {
            lastChar = text.charAt(pos - 1);
            if (Character.isLowSurrogate(lastChar)) {
                int codePointBefore = Character.codePointBefore(text, pos);
                pos -= Character.charCount(codePointBefore);
                return Character.getDirectionality(codePointBefore);
            }
            pos--;
            byte charDirection = charDirection(lastChar);
            if (isHtml) {
                char ch = lastChar;
                if (ch == '>') {
                    charDirection = skipTagBackward();
                } else if (ch == ';') {
                    charDirection = skipEntityBackward();
                }
            }
            return charDirection;
        }

        /**
         * Precondition: pos < length. Mirror of previousDirection that moves forward over
         * surrogate pairs and starts tag or entity skips on '<' and '&'.
         */
        byte nextDirection() {
            lastChar = text.charAt(pos);
            if (Character.isHighSurrogate(lastChar)) {
                int codePointAt = Character.codePointAt(text, pos);
                pos += Character.charCount(codePointAt);
                return Character.getDirectionality(codePointAt);
            }
            pos++;
            byte charDirection = charDirection(lastChar);
            if (isHtml) {
                char ch = lastChar;
                if (ch == '<') {
                    charDirection = skipTagForward();
                } else if (ch == '&') {
                    charDirection = skipEntityForward();
                }
            }
            return charDirection;
        }

        // Returns -1 for left-to-right, 1 for right-to-left, 0 if undetermined.
        int getEntryDirectionality() {
            pos = 0;
            int embeddingLevel = 0;
            int embeddingLevelDirection = 0;
            int firstNonEmptyEmbeddingLevel = 0;
            // Forward pass. The first strong char at level 0 decides at once: left-to-right (0)
            // gives -1, and right-to-left (1 or 2) gives 1. Boundary neutrals (9) are skipped.
            // Embedding and override starts (14–17) raise the level and remember their direction,
            // while a pop (18) lowers it and clears the direction. Any other char stores the
            // current level, which ends the loop once that level is non-zero.
            while (pos < length && firstNonEmptyEmbeddingLevel == 0) {
                byte nextDirection = nextDirection();
                if (nextDirection != 0) {
                    if (nextDirection != 1 && nextDirection != 2) {
                        if (nextDirection == 9) {
                            continue;
                        }
                        switch (nextDirection) {
                            case 14:
                            case 15:
                                embeddingLevel++;
                                embeddingLevelDirection = -1;
                                continue;
                            case 16:
                            case 17:
                                embeddingLevel++;
                                embeddingLevelDirection = 1;
                                continue;
                            case 18:
                                embeddingLevel--;
                                embeddingLevelDirection = 0;
                                continue;
                            default:
                                break;
                        }
                    } else if (embeddingLevel == 0) {
                        return 1;
                    }
                } else if (embeddingLevel == 0) {
                    return -1;
                }
                firstNonEmptyEmbeddingLevel = embeddingLevel;
            }
            // The text is empty or held only neutrals at level 0, so the direction is
            // undetermined.
            if (firstNonEmptyEmbeddingLevel == 0) {
                return 0;
            }
            // Example: an RLE (16) followed by a right-to-left letter gives level 1 with direction
            // 1, the loop stops at the letter, and 1 is returned.
            if (embeddingLevelDirection != 0) {
                return embeddingLevelDirection;
            }
            // The last control before the content was a pop, so the scan walks back to the
            // initiator that opened the content's level. Pops met on the way raise the level, and
            // an initiator at a different level lowers it.
            while (pos > 0) {
                switch (previousDirection()) {
                    case 14:
                    case 15:
                        if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                            return -1;
                        }
                        break;
                    case 16:
                    case 17:
                        if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                            return 1;
                        }
                        break;
                    case 18:
                        embeddingLevel++;
                        continue;
                    default:
                        continue;
                }
                embeddingLevel--;
            }
            return 0;
        }

        // Returns -1 for left-to-right, 1 for right-to-left, 0 if undetermined.
        int getExitDirectionality() {
            // Backward pass from the end, where a strong char at level 0 decides immediately.
            // Walking backward, a pop (18) enters an embedding and raises the level, and an
            // initiator (14–17) leaves one. The first later char inside an embedding that is not a
            // boundary neutral records its level through continue outer. The initiator that
            // returns to that level then gives the result. Example: text ending in RLE, a
            // right-to-left letter and PDF gives level 1 at the PDF; the letter records 1, and the
            // RLE at level 1 returns 1.
            pos = length;
            int embeddingLevel = 0;
            outer:
            while (true) {
                int lastNonEmptyEmbeddingLevel = embeddingLevel;
                while (pos > 0) {
                    byte previousDirection = previousDirection();
                    if (previousDirection != 0) {
                        if (previousDirection != 1 && previousDirection != 2) {
                            if (previousDirection != 9) {
                                switch (previousDirection) {
                                    case 14:
                                    case 15:
                                        if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                                            return -1;
                                        }
                                        break;
                                    case 16:
                                    case 17:
                                        if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                                            return 1;
                                        }
                                        break;
                                    case 18:
                                        embeddingLevel++;
                                        continue;
                                    default:
                                        if (lastNonEmptyEmbeddingLevel == 0) {
                                            continue outer;
                                        }
                                        continue;
                                }
                                embeddingLevel--;
                            }
                            continue;
                        }
                        if (embeddingLevel == 0) {
                            return 1;
                        }
                        if (lastNonEmptyEmbeddingLevel == 0) {
                            continue outer;
                        }
                        continue;
                    }
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    if (lastNonEmptyEmbeddingLevel == 0) {
                        continue outer;
                    }
                }
                // Reached the start without finding a deciding char.
                return 0;
            }
        }
    }

    BidiFormatter(boolean isRtlContext, int flags, DirectionHeuristic defaultEstimator) {
        this.isRtlContext = isRtlContext;
        this.flags = flags;
        this.defaultEstimator = defaultEstimator;
    }

    /**
     * A new plain-text estimator for each call, because the estimator keeps its own scan state.
     */
    private static int getEntryDirection(CharSequence charSequence) {
        return new DirectionalityEstimator(charSequence, false).getEntryDirectionality();
    }

    private static int getExitDirection(CharSequence charSequence) {
        return new DirectionalityEstimator(charSequence, false).getExitDirectionality();
    }

    public static BidiFormatter getInstance() {
        return new Builder().build();
    }

    static boolean isRtlLocale(Locale locale) {
        return LocaleDirections.getLayoutDirection(locale) == 1;
    }

    /**
     * Picks a mark to append so that text after it keeps the context direction. In an LTR context
     * it returns LRM when the text is RTL overall or its exit direction is RTL. In an RTL context
     * it returns RLM in the mirror case, and it returns empty otherwise. The || short-circuit runs
     * getExitDirection only when the heuristic alone does not decide.
     */
    private String markAfter(CharSequence charSequence, DirectionHeuristic heuristic) {
        boolean isRtl = heuristic.isRtl(charSequence, 0, charSequence.length());
        if (!isRtlContext && (isRtl || getExitDirection(charSequence) == 1)) {
            return LRM_STRING;
        }
        if (isRtlContext && (!isRtl || getExitDirection(charSequence) == -1)) {
            return RLM_STRING;
        }
        return "";
    }

    /**
     * Same decision as markAfter, but it looks at the start of the text through getEntryDirection
     * to pick the mark placed before it.
     */
    private String markBefore(CharSequence charSequence, DirectionHeuristic heuristic) {
        boolean isRtl = heuristic.isRtl(charSequence, 0, charSequence.length());
        if (!isRtlContext && (isRtl || getEntryDirection(charSequence) == 1)) {
            return LRM_STRING;
        }
        if (isRtlContext && (!isRtl || getEntryDirection(charSequence) == -1)) {
            return RLM_STRING;
        }
        return "";
    }

    public boolean isRtlFlagSet() {
        return (flags & 2) != 0;
    }

    /**
     * Wraps with the formatter's default heuristic and with marks turned on.
     */
    public CharSequence unicodeWrap(CharSequence charSequence) {
        return bidiWrap(charSequence, defaultEstimator, true);
    }

    public CharSequence bidiWrap(CharSequence charSequence, DirectionHeuristic heuristic, boolean addMarks) {
        if (charSequence == null) {
            return null;
        }
        // The caller's heuristic decides the overall direction once; the mark helpers then receive
        // DirectionHeuristics.RTL or LTR to match that result.
        boolean isRtl = heuristic.isRtl(charSequence, 0, charSequence.length());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The leading mark needs both flag bit 2 and addMarks, while the trailing mark depends on
        // addMarks alone.
        if (isRtlFlagSet() && addMarks) {
            spannableStringBuilder.append(markBefore(charSequence, isRtl ? DirectionHeuristics.RTL : DirectionHeuristics.LTR));
        }
        // Text whose direction differs from the context is opened with U+202B (right-to-left) or
        // U+202A (left-to-right) embedding and closed with U+202C pop. For example, RTL text in an
        // LTR context becomes [mark] U+202B text U+202C [mark], while text that matches the
        // context is appended unchanged.
        if (isRtl != isRtlContext) {
            spannableStringBuilder.append(isRtl ? (char) 8235 : (char) 8234);
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append((char) 8236);
        } else {
            spannableStringBuilder.append(charSequence);
        }
        if (addMarks) {
            spannableStringBuilder.append(markAfter(charSequence, isRtl ? DirectionHeuristics.RTL : DirectionHeuristics.LTR));
        }
        return spannableStringBuilder;
    }

    public String unicodeWrapString(String str) {
        return bidiWrapString(str, defaultEstimator, true);
    }

    /**
     * Same as bidiWrap but returns a plain String, so any spans on the input are dropped; null
     * input returns null.
     */
    public String bidiWrapString(String str, DirectionHeuristic heuristic, boolean addMarks) {
        if (str == null) {
            return null;
        }
        return bidiWrap(str, heuristic, addMarks).toString();
    }
}
