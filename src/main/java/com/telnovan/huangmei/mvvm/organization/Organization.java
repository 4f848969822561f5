/*
 * An organisation record stored in Bmob. It is Serializable so OrganizationActivity can receive it
 * whole through the "organization" extra.
 */
package com.telnovan.huangmei.mvvm.organization;

import cn.bmob.v3.BmobObject;

import java.io.Serializable;

public class Organization extends BmobObject implements Serializable {
    public String name;
    public String name2;
    public String cover;
    public String logoImg;
    public String city;
    public String desc;
}
