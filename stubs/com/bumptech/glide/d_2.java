// Stand-in for a library's range check helper under an obfuscated name.
package com.bumptech.glide;

public final class d_2 {
    // Throws when the end index is past the size.
    public static void f(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }
}
