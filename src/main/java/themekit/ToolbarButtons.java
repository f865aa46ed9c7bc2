/*
 * Both lists are public and filled separately, so every icon needs its listener added at the same
 * index.
 */
package themekit;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Icon buttons of a toolbar tab; iconIds and clickListeners are paired by index.
 */
public class ToolbarButtons {
    public final List<Integer> iconIds = new ArrayList<>();
    public final List<View.OnClickListener> clickListeners = new ArrayList<>();
}
