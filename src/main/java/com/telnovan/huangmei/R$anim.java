/*
 * Declares an empty final class; no fields or methods are defined here.
 */
package com.telnovan.huangmei;

public final class R$anim {
}
