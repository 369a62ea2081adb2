package app.clock.core;

/**
 * Holds one grid entry: its drawable, its face or background name and its hour, minute and
 * second hand file names.
 */
public class ClockSpec {

    public String name;
    public int resourceID;
    public String hourHand;
    public String minuteHand;
    public String secondHand;

    public ClockSpec(int resourceID, String name, String hourHand, String minuteHand, String secondHand) {
        this.resourceID = resourceID;
        this.name = name;
        this.hourHand = hourHand;
        this.minuteHand = minuteHand;
        this.secondHand = secondHand;
    }

}
