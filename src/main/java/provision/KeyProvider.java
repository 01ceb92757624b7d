package provision;

/**
 * Marks the static DI factory classes.
 */
public interface KeyProvider {
}
