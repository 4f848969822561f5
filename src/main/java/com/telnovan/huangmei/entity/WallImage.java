/*
 * A Bmob row type that adds no fields to BmobObject.
 */
package com.telnovan.huangmei.entity;

import cn.bmob.v3.BmobObject;

public class WallImage extends BmobObject {
}
