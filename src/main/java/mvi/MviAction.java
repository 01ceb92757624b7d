package mvi;

/**
 * Marker: An action an MVI view model maps an intent to, then handles.
 */
public interface MviAction {
}
