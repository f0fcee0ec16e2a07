/*
 * Event payload carrying a city name and an integer type, unchangeable after construction.
 */
package com.renlerix.drinker.event;

/**
 * The current city; type 1 also opens the location search.
 */
public class CityEvent {
    private String cityName;
    private int type;

    /**
     * Leaves type at 0, so events built this way are never type 1.
     */
    public CityEvent(String cityName) {
        this.cityName = cityName;
    }

    public CityEvent(String cityName, int type) {
        this.cityName = cityName;
        this.type = type;
    }

    public String getCityName() {
        return cityName;
    }

    public int getType() {
        return type;
    }
}
