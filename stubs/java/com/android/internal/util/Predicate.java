package com.android.internal.util;

/**
 * Small replacement for the hidden platform interface com.android.internal.util.Predicate (absent
 * from the public android.jar), written from the app's use in AudioList: a test on one value.
 */
public interface Predicate<T> {

    boolean apply(T t);
}
