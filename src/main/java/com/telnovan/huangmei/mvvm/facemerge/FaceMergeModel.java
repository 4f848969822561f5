/*
 * Bmob record of one merge template: model picture, group picture and selection mark.
 */
package com.telnovan.huangmei.mvvm.facemerge;

import cn.bmob.v3.BmobObject;

public class FaceMergeModel extends BmobObject {
    public String modelUrl;
    public String joinImage;
    public boolean checked;
}
