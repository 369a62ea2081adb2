package app.clock.core;

public class LabeledValue {

    public String label;
    public int sortOrder;

    /**
     * Holds a label with its sort position; sortOrder comes first.
     */
    public LabeledValue(int sortOrder, String label) {
        this.label = label;
        this.sortOrder = sortOrder;
    }

}
