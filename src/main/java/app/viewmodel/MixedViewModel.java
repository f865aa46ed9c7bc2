/*
 * Holds the LiveData shared by the home cards, and reaches Room through a fresh DAO lookup on each
 * call. Saved mixes are read as DAO LiveData and changed by insert and delete. activateSound
 * restores a mix's sounds through SoundManager only when its id differs from the selected one.
 * Several getters return the same LiveData under different names, so a write through one is seen
 * through all its aliases.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.caldazo.sound.database.AppDatabase;
import com.caldazo.sound.database.SoundMixed;
import com.caldazo.walkr.theme.ThemeManager;

import java.util.List;

import app.sound.SoundManager;
import dao.SoundDao;

/**
 * State shared by the home screen's cards: the saved mixes (Room), the selected scene and mix ids
 * (-1 = none), and the requests of the unpaid paths with their grants.
 */
public class MixedViewModel extends ViewModel {
    /**
     * Set only by setItems, and null until then.
     */
    private List<SoundMixed> mixedList;
    /** Id of the applied scene. */
    private final MutableLiveData<Integer> selectedScene = new MutableLiveData<>(-1);
    /** Id of the applied saved mix. */
    private final MutableLiveData<Integer> selectedMixed = new MutableLiveData<>(-1);
    /**
     * Starts at -1, like the two selection ids.
     */
    private final MutableLiveData<Integer> currentIndex = new MutableLiveData<>(-1);
    /** A locked sound's id, asked for by a tap; activeSoundId grants it. */
    private final MutableLiveData<String> playRequest = new MutableLiveData<>();
    private final MutableLiveData<String> activeSoundId = new MutableLiveData<>();
    /** A locked scene's name, asked for by a tap; currentName grants it. */
    private final MutableLiveData<String> requestedName = new MutableLiveData<>();
    private final MutableLiveData<String> currentName = new MutableLiveData<>();
    /** Set when an unpaid user passes the saved-mix limit. */
    private final MutableLiveData<Boolean> proPrompt = new MutableLiveData<>();

    private static SoundDao dao() {
        return AppDatabase.getInstance(ThemeManager.getInstance().getContext()).getSoundDao();
    }

    /** All saved mixes, updated on every change of the table. */
    public static LiveData<List<SoundMixed>> liveItems() {
        // Static, so callers without a view model instance can observe the table too. Each call
        // goes through dao().
        return dao().getAll();
    }

    public LiveData<List<SoundMixed>> mixedFiles() {
        return liveItems();
    }

    @SuppressWarnings("unchecked")
    public void setItems(List<?> items) {
        mixedList = (List<SoundMixed>) items;
    }

    public List<SoundMixed> getMixedList() {
        return mixedList;
    }

    public void addMixed(String name, String soundIds, String volumes) {
        dao().insert(new SoundMixed(name, soundIds, volumes));
    }

    public void removeMixed(SoundMixed soundMixed) {
        dao().delete(soundMixed);
    }

    /** Plays a saved mix unless it is the one already applied. */
    public void activateSound(List<String> soundIds, List<String> volumes, int mixedId) {
        Integer current = selectedMixed.getValue();
        // For example, selected 3 with mixedId 3 does nothing, while selected -1 with mixedId 3
        // stores 3 and restores the mix. The null check covers an unset value before current is
        // unboxed for the comparison.
        if (current == null || current != mixedId) {
            selectedMixed.setValue(mixedId);
            // soundIds and volumes pair by index, as they come from splitting a mix's comma
            // strings.
            SoundManager.restoreState(soundIds, volumes);
        }
    }

    public MutableLiveData<Integer> getSelectedSoundIndex() {
        // getSelectedSoundIndex, getSelectedIndex and getStateLive all return selectedScene.
        return selectedScene;
    }

    public MutableLiveData<Integer> getSelectedIndex() {
        return selectedScene;
    }

    public LiveData<Integer> getStateLive() {
        return selectedScene;
    }

    public MutableLiveData<Integer> getSelectedMixedIndex() {
        // getSelectedMixedIndex, getClearSignal and getActiveLive all return selectedMixed, so a
        // value set through one reaches observers of the others.
        return selectedMixed;
    }

    public MutableLiveData<Integer> getClearSignal() {
        return selectedMixed;
    }

    public LiveData<Integer> getActiveLive() {
        return selectedMixed;
    }

    public MutableLiveData<Integer> getCurrentIndex() {
        return currentIndex;
    }

    public MutableLiveData<String> getPlayRequest() {
        return playRequest;
    }

    public MutableLiveData<String> getActiveSoundId() {
        return activeSoundId;
    }

    public MutableLiveData<String> getRequestedName() {
        return requestedName;
    }

    public MutableLiveData<String> getCurrentName() {
        return currentName;
    }

    public MutableLiveData<Boolean> getProPrompt() {
        return proPrompt;
    }
}
