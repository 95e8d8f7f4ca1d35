// Stand-in for a library helper that runs data migrations, under an obfuscated name.
package com.bumptech.glide;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import z0.k_2;

public final class c_2 {
    // Applies each migration in order to the target.
    public static Object c(List<?> migrations, k_2 target, Continuation<? super Unit> continuation) {
        target.applied.addAll(migrations);
        return Unit.INSTANCE;
    }
}
