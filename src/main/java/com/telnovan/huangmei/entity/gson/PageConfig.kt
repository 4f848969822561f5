/*
 * An empty class with no properties, methods or constructor arguments.
 */
package com.telnovan.huangmei.entity.gson

class PageConfig
