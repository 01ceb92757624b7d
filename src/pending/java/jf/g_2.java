/*
 * Package-private class with only a package-private no-argument constructor and no other members.
 */
package jf;

class g_2 {
    g_2() {
    }
}
