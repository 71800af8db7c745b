/*
 * Static registry that maps each AnimationTarget to an AnimatorHolder, through which callers get
 * touch styles and animator controllers. useAt and useValue resolve views or values to targets
 * with getTarget. getTarget first returns a registered, still-valid target whose getTarget()
 * equals the object, and otherwise asks a factory to create and register one. Invalid targets are
 * dropped from sTargets whenever targets are collected, and cleanTarget removes a holder and
 * finishes whatever that holder has created.
 */
package animation;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import miuix.animation.ITouchStyle;
import miuix.animation.IVisibleStyle;
import miuix.animation.controller.FolmeFont;
import miuix.folme.R;

@SuppressWarnings("unchecked")
public class Folme {

    public static class AnimatorHolder implements AnimatorProvider {

        public AnimationTarget[] targets;

        public ITouchStyle touchStyle;

        public IVisibleStyle visibleStyle;

        public AnimatorController state;

        /**
         * The array is held as given, without a copy; useAt fills it in findSharedAnimator before
         * building the holder.
         */
        public AnimatorHolder(AnimationTarget... targets) {
            this.targets = targets;
        }

        @Override
        public ITouchStyle getTouchStyle() {
            // Created on the first request and cached; getAnimator follows the same pattern.
            if (touchStyle == null) {
                l.b.l.d_2 style = new l.b.l.d_2(targets);
                style.Y(new FolmeFont());
                touchStyle = style;
            }
            return touchStyle;
        }

        @Override
        public AnimatorController getAnimator() {
            if (state == null) {
                state = l.b.l.c_2.r(targets);
            }
            return state;
        }

        public void cancelAll() {
            // Only the parts already created are finished. visibleStyle is never assigned in this
            // class, so it stays null unless it is set directly.
            if (touchStyle != null) {
                touchStyle.finish();
            }
            if (visibleStyle != null) {
                visibleStyle.finish();
            }
            if (state != null) {
                state.finish();
            }
        }
    }

    /**
     * A concurrent map, so iterating while entries are removed does not throw
     * ConcurrentModificationException.
     */
    public static final ConcurrentHashMap<AnimationTarget, AnimatorHolder> sTargets = new ConcurrentHashMap<>();

    public static AtomicReference<Float> sScale = new AtomicReference<>(1f);

    @SafeVarargs
    public static <T> void cleanAll(T... objects) {
        // When the l.b.s.a.g check on the arguments holds, every registered target is cleaned;
        // otherwise only the given objects are cleaned.
        if (l.b.s.a.g(objects)) {
            // Iterates over a copy of the keys because cleanTarget removes entries from sTargets.
            Iterator<AnimationTarget> iterator = new ArrayList<>(sTargets.keySet()).iterator();
            while (iterator.hasNext()) {
                cleanTarget(iterator.next());
            }
        } else {
            for (T obj : objects) {
                cleanObject(obj);
            }
        }
    }

    public static <T> void runOnTarget(T object, Runnable run) {
        // A null factory means an unknown object gets no target, and the runnable is dropped.
        AnimationTarget target = getTarget(object, null);
        if (target != null) {
            target.runOnHandler(run);
        }
    }

    /**
     * Use Folme animation on the given views
     *
     * @param views views for animation
     * @return {@link AnimatorProvider} shared by the views
     */
    public static AnimatorProvider useAt(View... views) {
        if (views.length == 0) {
            throw new IllegalArgumentException("useAt can not be applied to empty views array");
        }
        if (views.length == 1) {
            return getOrCreateAnimator(getTarget(views[0], l.b.j_2.o));
        } else {
            AnimationTarget[] targets = new AnimationTarget[views.length];
            // findSharedAnimator fills targets as a side effect, creating targets for unregistered
            // views through the l.b.j_2.o factory.
            AnimatorHolder animHolder = findSharedAnimator(views, targets);
            // Without a reusable holder, one new holder takes all the targets and replaces each
            // target's mapping; earlier holders are not finished here.
            if (animHolder == null) {
                animHolder = new AnimatorHolder(targets);
                for (AnimationTarget target : targets) {
                    sTargets.put(target, animHolder);
                }
            }
            return animHolder;
        }
    }

    /**
     * Use Folme animation on a value object
     *
     * @param values only the first one is used; without any a new value target is created
     * @return {@link AnimatorController}
     */
    public static AnimatorController useValue(Object... values) {
        if (values.length > 0) {
            // Only values[0] is used, and any further values are ignored.
            return getOrCreateAnimator(getTarget(values[0], ObjectTarget.factory)).getAnimator();
        }
        AnimationTarget target = new ObjectTarget();
        // frameTime is set to 1 before the holder is registered.
        target.setDelta(1);
        return getOrCreateAnimator(target).getAnimator();
    }

    /**
     * Clean animation's run on a given target
     *
     * @param object target which is focused on, can be view or others
     */
    public static <T> void cleanObject(T object) {
        cleanTarget(getTarget(object, null));
    }

    public static void cleanTarget(AnimationTarget target) {
        if (target != null) {
            AnimatorHolder anim = sTargets.remove(target);
            if (anim != null) {
                anim.cancelAll();
            }
        }
    }

    public static <T> AnimationTarget getTarget(T object, TargetFactory<T> factory) {
        // An AnimationTarget is returned as is, even if it is not registered.
        if (object instanceof AnimationTarget) {
            return (AnimationTarget) object;
        }
        // Collecting first also prunes invalid targets from sTargets, and the match is then a
        // linear scan using equals.
        Set<AnimationTarget> targets = new HashSet<>();
        collectValidTargets(targets);
        for (AnimationTarget target : targets) {
            Object targetObject = target.getTarget();
            if (targetObject != null && targetObject.equals(object)) {
                return target;
            }
        }
        if (factory != null) {
            AnimationTarget target = factory.createTarget(object);
            if (target != null) {
                // Registering a holder lets later lookups find the new target.
                getOrCreateAnimator(target);
                return target;
            }
        }
        return null;
    }

    public static void collectValidTargets(Collection<AnimationTarget> collectTo) {
        Iterator<AnimationTarget> iterator = sTargets.keySet().iterator();
        while (iterator.hasNext()) {
            AnimationTarget target = iterator.next();
            if (target.isTargetValid()) {
                collectTo.add(target);
            } else {
                // Removing through the key-set view deletes the whole entry from sTargets.
                iterator.remove();
            }
        }
    }

    public static float getGlobalScale() {
        return sScale.get();
    }

    public static boolean isDragging(View view) {
        // Any non-null tag value counts as dragging.
        return view.getTag(R.id.miuix_animation_tag_is_dragging) != null;
    }

    public static AnimatorProvider getOrCreateAnimator(AnimationTarget forTarget) {
        AnimatorHolder anim = sTargets.get(forTarget);
        if (anim == null) {
            anim = new AnimatorHolder(forTarget);
            sTargets.put(forTarget, anim);
        }
        return anim;
    }

    public static AnimatorHolder findSharedAnimator(View[] views, AnimationTarget[] targets) {
        AnimatorHolder anim = null;
        boolean sameAnim = true;
        // anim keeps the first non-null holder seen, and sameAnim turns false when a later target
        // maps to a different value, including null. Example: A→H and B→H returns H, while A→H and
        // B→none returns null.
        for (int i = 0; i < views.length; i++) {
            targets[i] = getTarget(views[i], l.b.j_2.o);
            AnimatorHolder newAnim = sTargets.get(targets[i]);
            if (anim == null) {
                anim = newAnim;
            } else if (anim != newAnim) {
                sameAnim = false;
            }
        }
        return sameAnim ? anim : null;
    }
}
