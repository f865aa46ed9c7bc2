/*
 * Immutable row model. The constructor copies each argument into every alias of its slot, so any
 * alias reads the same object.
 */
package app.model;

/**
 * One list row: a type plus three slots. Each slot is read under several names by the binders
 * (first = data = activityClass, second = extra = color = dialogText, third = position =
 * clickListener).
 */
public class CardModel {
    /**
     * The view type the adapters' createItem switches on, for example 9900 for a sound row.
     */
    public final int type;
    public final Object first;
    public final Object data;
    public final Object activityClass;
    public final Object second;
    public final Object extra;
    public final Object color;
    public final Object dialogText;
    public final Object third;
    public final Object position;
    public final Object clickListener;

    public CardModel(int type, Object first) {
        // The one-argument form leaves the second and third slots, with all their aliases, null.
        this(type, first, null, null);
    }

    public CardModel(int type, Object first, Object second, Object third) {
        this.type = type;
        this.first = this.data = this.activityClass = first;
        this.second = this.extra = this.color = this.dialogText = second;
        this.third = this.position = this.clickListener = third;
    }
}
