/*
 * Holds the app's scene cards and a palette of card background colors in two static lists that
 * loadScenes fills from Android resources. loadScenes must run before getColor or getScenes gives
 * useful results. Until then the scene list is empty and getColor throws.
 */
package app.scene;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;

import app.core.App;
import app.model.CardItem;
import app.util.PreferenceUtil;
import com.caldazo.coco.R;

public final class SceneCatalog {
    /**
     * Position 0 of the scene list, the sea card once loaded.
     */
    public static final int defaultIndex = 0;

    /**
     * Shared by every caller; filled only by loadScenes, in eight entries.
     */
    private static final ArrayList<Integer> colors = new ArrayList<>();
    private static final ArrayList<CardItem> scenes = new ArrayList<>();

    // Negative indexes fall back to 0; larger ones wrap around, shifting by one color per full cycle.
    public static int getColor(int index) {
        if (index < 0) {
            index = 0;
        }
        // Needs a loaded palette: with no colors, dividing by size() throws ArithmeticException.
        // With 8 colors, index 7 gives (0+7)%8=7, index 8 gives (1+8)%8=1, and index 10 gives
        // (1+10)%8=3.
        return (colors.get((index / colors.size() + index) % colors.size()));
    }

    /**
     * Returns the live static list, not a copy, so callers see later reloads and any change they
     * make alters the catalog.
     */
    public static ArrayList<CardItem> getScenes() {
        return scenes;
    }

    /**
     * Loads the scenes and colors anew, so a further call (a new Application) lists each once.
     */
    public static void loadScenes() {
        // Both lists are cleared first, so a repeated load replaces entries instead of appending
        // duplicates.
        scenes.clear();
        colors.clear();
        Context context = App.getContext();
        PreferenceUtil.init(context);
        Resources res = context.getResources();
        // Each card takes an id, a title, an image, an accent color, then two comma-separated
        // strings whose entries pair up by position, for example "sea_summer_beach" with "100".
        scenes.add(new CardItem(0, res.getString(R.string.title_scene_sea),R.mipmap.scene_sea,res.getColor(R.color.scene_sea),"sea_summer_beach,sea_mew","100,75"));
        scenes.add(new CardItem(1, res.getString(R.string.title_scene_forest),R.mipmap.scene_forest,res.getColor(R.color.scene_forest),"bird_spring,water_stream","100,5"));
        scenes.add(new CardItem(2, res.getString(R.string.title_scene_farm),R.mipmap.scene_farm,res.getColor(R.color.scene_farm),"scene_farm","100"));
        scenes.add(new CardItem(3, res.getString(R.string.title_scene_mountain),R.mipmap.scene_mountain,res.getColor(R.color.scene_mountain),"water_stream,bird_mountain","20,100"));
        // Id 7 sits before ids 4 to 6, so a card's position in the list is not its id.
        scenes.add(new CardItem(7, res.getString(R.string.title_scene_subway),R.mipmap.scene_sub_way,res.getColor(R.color.scene_subway),"travel_train_inner,scene_many_people","100,70"));
        scenes.add(new CardItem(4, res.getString(R.string.title_scene_fire),R.mipmap.scene_fire,res.getColor(R.color.scene_fire),"campfire,night_grassland","100,40"));
        scenes.add(new CardItem(5, res.getString(R.string.title_scene_rain),R.mipmap.scene_rain,res.getColor(R.color.scene_rain),"rain_storm,rain_window","100,70"));
        scenes.add(new CardItem(6, res.getString(R.string.title_scene_night),R.mipmap.scene_night,res.getColor(R.color.scene_night),"night_summer,bird_owl","100,40"));

        // Eight colors, so getColor repeats its pattern every eight indexes.
        colors.add(res.getColor(R.color.card_0_bg));
        colors.add(res.getColor(R.color.card_1_bg));
        colors.add(res.getColor(R.color.card_2_bg));
        colors.add(res.getColor(R.color.card_3_bg));
        colors.add(res.getColor(R.color.card_4_bg));
        colors.add(res.getColor(R.color.card_5_bg));
        colors.add(res.getColor(R.color.card_6_bg));
        colors.add(res.getColor(R.color.card_7_bg));
    }
}
