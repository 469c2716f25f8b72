// Stand-in for the IronSource SDK: the members this library calls; callbacks come later.
package com.ironsource.mediationsdk.model;

/**
 * Lacks the reward name and amount that IronSource's Placement carries.
 */
public class Placement {
    private final String name;

    public Placement(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "placement " + name;
    }
}
