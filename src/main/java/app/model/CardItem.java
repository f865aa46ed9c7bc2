/*
 * Immutable scene record with paired getters over the same fields (title and name, image and
 * icon). isRecommended looks each of its files up in SoundManager.
 */
package app.model;

import app.sound.SoundManager;

/**
 * A scene: a named set of sounds (comma list of file names) with their volumes (comma list of
 * percentages in the same order), an image and a colour.
 */
public class CardItem {
    private final int id;
    private final String title;
    private final int imageRes;
    private final int color;
    private final String files;
    /**
     * Kept as one string that pairs by index with files. For example, files "a,b" with volumes
     * "80,50" give a at 80 and b at 50.
     */
    private final String volumes;

    public CardItem(int id, String title, int imageRes, int color, String files, String volumes) {
        this.id = id;
        this.title = title;
        this.imageRes = imageRes;
        this.color = color;
        this.files = files;
        this.volumes = volumes;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return title;
    }

    public int getImageRes() {
        return imageRes;
    }

    public int getIconRes() {
        return imageRes;
    }

    public int getColor() {
        return color;
    }

    public String getFiles() {
        return files;
    }

    public String getVolumes() {
        return volumes;
    }

    /**
     * A scene holding a pro sound: it carries the ribbon and is locked for unpaid users.
     */
    public boolean isRecommended() {
        // A plain split, so "a,b" looks up a and then b. The loop returns at the first pro sound
        // and never reads the rest.
        for (String file : files.split(",")) {
            if (SoundManager.findSound(file).isPro()) {
                return true;
            }
        }
        return false;
    }
}
