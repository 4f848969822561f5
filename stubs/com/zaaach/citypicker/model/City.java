// Stand-in for the CityPicker library's city: a name and its city code.
package com.zaaach.citypicker.model;

public class City {
    public String name;
    public String code;

    public City(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
