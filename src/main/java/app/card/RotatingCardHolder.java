/*
 * Drives a card that shows the current scene or sound mix with a spinning icon. bind looks up the
 * card's views and registers two observers on the view model's state and active LiveData; these
 * restyle the icon, circle, option tint and title. bind then builds the rotation animator and
 * joins the EventBus, whose play events start, pause or resume the spin. unbind leaves the bus and
 * cancels the spin. The animator field is shared by bind, the event handler and unbind, so bind
 * must run before either of the others.
 */
package app.card;

import kotlin.jvm.internal.Intrinsics;
import de.greenrobot.event.EventBus;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import app.binding.BaseBinder;
import app.model.CardItem;
import app.model.CardModel;
import app.model.SoundEvent;
import app.scene.SceneCatalog;
import com.caldazo.sound.database.SoundMixed;
import app.viewmodel.MixedViewModel;
import com.caldazo.walkr.theme.ThemeCircleLayout;
import com.caldazo.walkr.theme.ThemeIcon;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class RotatingCardHolder extends BaseBinder {
    /**
     * Set on each bind and read by the event handler and unbind; null until the first bind.
     */
    private ObjectAnimator rotationAnim;

    /**
     * "event_play_active" resumes a paused spin or starts a new one, and "event_play_inactive"
     * pauses it. Other keys are ignored. An event handled before bind finds rotationAnim null
     * and throws.
     */
    public final void onEventMainThread(SoundEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        String key = event.key;
        if (Intrinsics.areEqual(key, "event_play_active")) {
            Animator animator = this.rotationAnim;
            if (animator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rotationAnim");
                throw null;
            }
            // isStarted stays true while paused, so a paused spin is resumed rather than restarted
            // from zero degrees.
            if (animator.isStarted()) {
                Animator startedAnim = this.rotationAnim;
                if (startedAnim != null) {
                    startedAnim.resume();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rotationAnim");
                    throw null;
                }
            }
            ObjectAnimator objectAnimator = this.rotationAnim;
            if (objectAnimator != null) {
                // Never started yet, so the spin begins from zero degrees.
                objectAnimator.start();
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("rotationAnim");
                throw null;
            }
        }
        if (Intrinsics.areEqual(key, "event_play_inactive")) {
            Animator runningAnim = this.rotationAnim;
            if (runningAnim != null) {
                runningAnim.pause();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("rotationAnim");
                throw null;
            }
        }
    }

    @Override // app.binding.BaseBinder
    protected final void bind(CardModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        final ImageView imageView = (ImageView) this.itemView.findViewById(R.id.rotating_icon);
        final ThemeCircleLayout circleLayout = (ThemeCircleLayout) this.itemView.findViewById(R.id.rotating_holder);
        final TextView textView = (TextView) this.itemView.findViewById(R.id.rotating_title);
        final ThemeIcon optionIcon = (ThemeIcon) this.itemView.findViewById(R.id.card_option);
        final MixedViewModel mixedViewModel = (MixedViewModel) this.host.getViewModel();
        // The stateLive observer feeds bindIcon and the activeLive observer feeds bindTitle. Both
        // write the same views, so the value delivered last decides the icon, colours and title.
        this.host.observe(mixedViewModel.getStateLive(),
                value -> RotatingCardHolder.bindIcon(imageView, textView, this, mixedViewModel, circleLayout, optionIcon, value));
        this.host.observe(mixedViewModel.getActiveLive(),
                value -> RotatingCardHolder.bindTitle(imageView, textView, this, mixedViewModel, circleLayout, optionIcon, value));
        // One full turn of 360 degrees over 10000 ms with a linear interpolator gives a steady 36
        // degrees per second, and a repeat count of -1 repeats it without end.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(imageView, "rotation", 0.0f, 360.0f);
        Intrinsics.checkNotNullExpressionValue(rotation, "ofFloat(...)");
        this.rotationAnim = rotation;
        rotation.setDuration(10000L);
        Animator animator = this.rotationAnim;
        if (animator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rotationAnim");
            throw null;
        }
        animator.setInterpolator(new LinearInterpolator());
        ObjectAnimator objectAnimator = this.rotationAnim;
        if (objectAnimator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rotationAnim");
            throw null;
        }
        objectAnimator.setRepeatCount(-1);
        // Registers only after the animator exists, so any event delivered after this finds
        // rotationAnim set. This pairs with unregister in unbind.
        EventBus.getDefault().register(this);
    }

    @Override // app.binding.BaseBinder
    protected final void unbind() {
        // Expects a prior bind, since the animator created there is cancelled next.
        EventBus.getDefault().unregister(this);
        // No event can pause the endless spin once unregistered, and the next bind makes a new one.
        this.rotationAnim.cancel();
    }

    /**
     * Handles a new active mix id, and does nothing while the mix list is null. Any id other than
     * -1, null included, resets the icon to the music drawable and the circle and option tint to
     * white. The title becomes the upper-cased title of the mix whose id matches; for example, id
     * 3 titled "Rain" shows "RAIN". With no match, or a null id, the method returns before
     * touching the text.
     */
    public static void bindTitle(ImageView imageView, TextView textView, RotatingCardHolder rotatingCardHolder, MixedViewModel mixedViewModel, ThemeCircleLayout themeCircleLayout, ThemeIcon themeIcon, Integer mixedId) {
        Integer stateId;
        Intrinsics.checkNotNullParameter(mixedViewModel, "$viewModel");
        Intrinsics.checkNotNullParameter(rotatingCardHolder, "this$0");
        List mixedList = mixedViewModel.getMixedList();
        if (mixedList == null) {
            return;
        }
        if (mixedId == null || mixedId.intValue() != -1) {
            imageView.setImageResource(R.drawable.icon_music);
            themeCircleLayout.setColor(rotatingCardHolder.host.getViewContext().getResources().getColor(R.color.white));
            themeIcon.setTintColor(rotatingCardHolder.host.getViewContext().getResources().getColor(R.color.white));
        }
        String title = "";
        // The search is skipped, and the title cleared to empty, only when both this id and the
        // current state value are -1.
        if (mixedId == null || mixedId.intValue() != -1 || (stateId = mixedViewModel.getStateLive().getValue()) == null || stateId.intValue() != -1) {
            List items = mixedViewModel.getMixedList();
            Intrinsics.checkNotNull(items);
            Iterator it = items.iterator();
            while (true) {
                if (!it.hasNext()) {
                    // Reached when no mix matched, so the previous title stays.
                    return;
                }
                SoundMixed soundMixed = (SoundMixed) it.next();
                int id = soundMixed.getId();
                if (mixedId != null && id == mixedId.intValue()) {
                    String mixedTitle = soundMixed.getTitle();
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                    // Upper-casing uses the device's default locale, so the result can differ by
                    // language.
                    String upperCase = mixedTitle.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
                    title = upperCase;
                    break;
                }
            }
        }
        textView.setText(title);
    }

    /**
     * Handles a new scene id. For any id other than -1, null included, it searches SceneCatalog's
     * scenes and, on a match, applies that scene's icon, colour and upper-cased title. With no
     * match it leaves every view as it is.
     */
    public static void bindIcon(ImageView imageView, TextView textView, RotatingCardHolder rotatingCardHolder, MixedViewModel mixedViewModel, ThemeCircleLayout themeCircleLayout, ThemeIcon themeIcon, Integer sceneId) {
        Integer activeId;
        Intrinsics.checkNotNullParameter(rotatingCardHolder, "this$0");
        Intrinsics.checkNotNullParameter(mixedViewModel, "$viewModel");
        if (sceneId == null || sceneId.intValue() != -1) {
            for (CardItem cardItem : SceneCatalog.getScenes()) {
                int id = cardItem.getId();
                if (sceneId != null && id == sceneId.intValue()) {
                    imageView.setImageResource(cardItem.getIconRes());
                    themeCircleLayout.setColor(cardItem.getColor());
                    themeIcon.setTintColor(cardItem.getColor());
                    String title = cardItem.getTitle();
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                    String upperCase = title.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
                    textView.setText(upperCase);
                    return;
                }
            }
            return;
        }
        // For id -1 it shows the music icon on white. It clears the title only if the active mix
        // id is also -1, so a selected mix keeps its title.
        imageView.setImageResource(R.drawable.icon_music);
        themeCircleLayout.setColor(rotatingCardHolder.host.getViewContext().getResources().getColor(R.color.white));
        themeIcon.setTintColor(rotatingCardHolder.host.getViewContext().getResources().getColor(R.color.white));
        activeId = mixedViewModel.getActiveLive().getValue();
        if (activeId == null || activeId.intValue() != -1) {
            return;
        }
        textView.setText("");
    }
}
