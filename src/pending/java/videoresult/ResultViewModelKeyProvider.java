package videoresult;

public final class  ResultViewModelKeyProvider implements pe.a_2 {
    /**
     * Hands the key through oe.d_2.d before returning it.
     */
    public static String getViewModelKey() {
        return oe.d_2.d(ResultViewModelKey.getViewModelKey());
    }
}
