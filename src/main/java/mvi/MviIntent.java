package mvi;

/**
 * Marker: An intent a view sends to its MVI view model.
 */
public interface MviIntent {
}
