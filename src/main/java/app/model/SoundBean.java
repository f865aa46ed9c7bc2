/*
 * Immutable: all five fields are set once in the constructor. iconRes and soundRes are resource
 * ids returned unchanged.
 */
package app.model;

/**
 * One sound of the catalog. The file name is its key (id) in SoundPrefs, SoundManager and saved
 * mixes; the title is what the list shows.
 */
public class SoundBean {
    private final String title;
    private final String fileName;
    private final boolean isPro;
    private final int iconRes;
    private final int soundRes;

    public SoundBean(String title, String fileName, boolean isPro, int iconRes, int soundRes) {
        this.title = title;
        this.fileName = fileName;
        this.isPro = isPro;
        this.iconRes = iconRes;
        this.soundRes = soundRes;
    }

    public String getName() {
        return title;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Returns the same field as getFileName. SaveMixedHolder joins these ids into a mix, and
     * SoundPrefs keys its entries by the same string.
     */
    public String getId() {
        return fileName;
    }

    public boolean isPro() {
        return isPro;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getSoundRes() {
        return soundRes;
    }
}
