package app.clock.core;

public class LabeledValue {

    public String label;
    public int resourceID;

    /**
     * Holds a label with its drawable; resourceID comes first.
     */
    public LabeledValue(int resourceID, String label) {
        this.label = label;
        this.resourceID = resourceID;
    }

}
