package mvi;

/**
 * Marker: A state an MVI view model emits and a view renders.
 */
public interface MviState {
}
