package profile;

public final class ProfileViewModelKeyProvider implements pe.a_2 {

    public static String hashedViewModelKey() {
        // Derives the key from the string above, so both stay in step.
        return oe.d_2.d(ProfileViewModelKeys.profileViewModelKey());
    }
}
