package app.clock.core;

/**
 * Holds one clock entry: display label, sort position and three asset paths.
 */
public class ClockConfig {

    public String label;
    public int sortOrder;
    public String clockPath;
    public String thumbnailPath;
    public String previewPath;

    public ClockConfig(int sortOrder, String label, String clockPath, String thumbnailPath, String previewPath) {
        this.sortOrder = sortOrder;
        this.label = label;
        this.clockPath = clockPath;
        this.thumbnailPath = thumbnailPath;
        this.previewPath = previewPath;
    }

}
