// Stand-in for a library's listOf helper under an obfuscated name.
package com.bumptech.glide;

import java.util.Collections;
import java.util.List;

public final class e_2 {
    public static <T> List<T> j(T element) {
        return Collections.singletonList(element);
    }
}
