/*
 * Holds no fields or methods, so instances carry no data.
 */
package com.telnovan.huangmei.entity;

public class Ad {
}
