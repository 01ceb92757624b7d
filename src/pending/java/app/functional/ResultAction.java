/*
 * Joins Invocable with the imported Function type and adds no members of its own.
 */
package app.functional;

import qe.Function;

public interface ResultAction<R> extends Invocable<R>, Function<R> {
}
