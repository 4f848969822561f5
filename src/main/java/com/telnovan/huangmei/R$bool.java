/*
 * An empty final class: it defines no fields, constants or methods at all.
 */
package com.telnovan.huangmei;

public final class R$bool {
}
