package com.quaratra.teacherassistant.eventbus;

/**
 * Posted by the city picker: type "1" a province was chosen, "2" a city; name is the chosen one.
 */
public class CityEventBus {
    public String type;
    public String name;

    public CityEventBus(String type, String name) {
        this.type = type;
        this.name = name;
    }
}
