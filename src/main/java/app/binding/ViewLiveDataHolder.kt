/*
 * Wraps either a View or a SlotProvider, and the constructor used decides which methods work. The
 * View form registers LiveData observers against the view's activity and remembers them so
 * clearObservers can detach them all at once; it also resolves the activity-scoped MixedViewModel.
 * The SlotProvider form caches one slot number per key in a SparseIntArray and asks the provider
 * only on a miss. host and state are cast on every use, so calling a method of the other form
 * throws ClassCastException.
 */
package app.binding

import android.content.Context
import android.util.SparseIntArray
import android.view.ContextThemeWrapper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.availability.SlotProvider
import app.client.JumpUpdateListener
import app.viewmodel.MixedViewModel
import com.caldazo.walkr.presenter.PVmOwner

class ViewLiveDataHolder {
    private val host: Any
    /**
     * In the View form this is the LiveData-to-observers map; in the slot form it is the
     * SlotProvider.
     */
    private var state: Any

    constructor(view: View) {
        host = view
        state = HashMap<Any?, Any?>()
    }

    constructor(slotProvider: SlotProvider) {
        host = SparseIntArray()
        state = slotProvider
    }

    fun <T> observe(liveData: LiveData<T>, observer: Observer<T>) {
        // The activity, not the view, is the lifecycle owner, so the observer is also recorded
        // under its LiveData; clearObservers can then detach it before the activity ends.
        liveData.observe(activity, observer)
        val map = state as HashMap<LiveData<T>, ArrayList<Observer<T>>>
        if (map[liveData] == null) {
            map[liveData] = ArrayList()
        }
        map[liveData]?.add(observer)
    }

    val viewModel: ViewModel
        get() {
            // Both branches use the activity's store, so all views of one activity share a
            // MixedViewModel; a PVmOwner context only supplies the factory.
            return if (viewContext is PVmOwner) {
                val owner = viewContext as PVmOwner
                val hostActivity = activity
                ViewModelProvider(hostActivity.viewModelStore, owner.viewModelFactory)[MixedViewModel::class.java]
            } else {
                val hostActivity = activity
                ViewModelProvider(hostActivity)[MixedViewModel::class.java]
            }
        }

    val activity: FragmentActivity
        get() {
            return (host as View)
                .run {
                    // Unwraps at most one ContextThemeWrapper; the cast that follows throws if the
                    // result is not a FragmentActivity.
                    when (context) {
                        is FragmentActivity -> context
                        is ContextThemeWrapper -> (context as ContextThemeWrapper).baseContext
                        else -> context
                    }
                } as FragmentActivity
        }

    val viewContext: Context
        get() {
            return (host as View).run { context }
        }

    fun clearObservers() {
        with(state as HashMap<LiveData<Any?>, ArrayList<Observer<Any?>>>) {
            for ((liveData, observers) in this) {
                for (observer in observers) {
                    liveData.removeObserver(observer)
                }
            }
            clear()
        }
    }

    fun getSlot(stableIndex: Int): Int {
        return (host as SparseIntArray).get(stableIndex, -1)
    }

    fun resolveSlot(context: Context, jumpUpdateListener: JumpUpdateListener): Int {
        // A disabled listener gets 0 and leaves the cache untouched.
        if (!jumpUpdateListener.isEnabled) return 0
        val stableIndex = jumpUpdateListener.key
        // -1 marks a miss, so a key whose provider result was -1 is asked for again on the next
        // call.
        var slot = getSlot(stableIndex)
        if (slot == -1) {
            with(host as SparseIntArray) {
                // a higher key already resolved to 0 resolves this one to 0 as well
                var matchedInsert: Int = -1
                // Example: with {5→0} cached, key 3 resolves to 0 without the provider, while key
                // 7 goes to createSlot.
                for (i in 0 until size()) {
                    val k = keyAt(i)
                    if ((k > stableIndex) && (get(k) == 0)) {
                        matchedInsert = 0
                        break
                    }
                }
                slot = if (matchedInsert == -1) {
                    (state as SlotProvider).createSlot(context, stableIndex)
                } else {
                    matchedInsert
                }
                // Cached, so later calls with this key skip both the scan and the provider until
                // clearSlots.
                put(stableIndex, slot)
            }
        }
        return slot
    }

    fun clearSlots() {
        (host as SparseIntArray).clear()
    }
}
