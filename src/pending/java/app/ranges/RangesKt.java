/*
 * Static facade in which each method forwards its arguments unchanged to the same-named static
 * method of its superclass h_2 and returns that result.
 */
package app.ranges;

import app.ranges.h_2;

public final class RangesKt extends h_2 {
    public static double h(double a, double b, double c) {
        return h_2.h(a, b, c);
    }

    public static float a(float a, float b) {
        return h_2.a(a, b);
    }

    public static int i(int a, int b, int c) {
        return h_2.i(a, b, c);
    }

    public static long k(long a, long b, long c) {
        return h_2.k(a, b, c);
    }

    public static int f(int a, int b) {
        return h_2.f(a, b);
    }

    public static long g(long a, long b) {
        return h_2.g(a, b);
    }

    public static double d(double a, double b) {
        return h_2.d(a, b);
    }

    public static float e(float a, float b) {
        return h_2.e(a, b);
    }

    public static int b(int a, int b) {
        return h_2.b(a, b);
    }

    public static long c(long a, long b) {
        return h_2.c(a, b);
    }

    /**
     * Only the parameter and return types set these apart: n gives an IntRange and m an
     * IntProgression from two ints, while j takes an int and a ClosedRange<Integer>.
     */
    public static IntRange n(int i, int i2) {
        return h_2.n(i, i2);
    }

    public static IntProgression m(int i, int i2) {
        return h_2.m(i, i2);
    }

    public static int j(int i, ClosedRange<Integer> closedRange) {
        return h_2.j(i, closedRange);
    }
}
