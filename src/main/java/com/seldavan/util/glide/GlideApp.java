/*
 * Holds nothing; the private constructor prevents any instance.
 */
package com.seldavan.util.glide;

public final class GlideApp {
  private GlideApp() {}
}
