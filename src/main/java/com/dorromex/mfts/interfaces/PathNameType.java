/*
 * Empty annotation with no elements; by default it is retained in class files but not visible at
 * run time.
 */
package com.dorromex.mfts.interfaces;

public @interface PathNameType {
}
