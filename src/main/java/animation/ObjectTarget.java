/*
 * AnimationTarget for arbitrary objects. The object, or the target's own id when none is given, is
 * wrapped in an l.b.q.f_2 handler, and getTarget returns that handler. Properties that are
 * l.b.q.e_2 or l.b.q.g_2 are read and written by name through the handler's f and m calls, with a
 * null read giving 0. Other properties act on the handler's g() result, and validity comes from
 * the handler's k().
 */
package animation;

@SuppressWarnings("unchecked")
public class ObjectTarget extends AnimationTarget {

    public l.b.q.f_2 propertyHandler;

    public static TargetFactory factory = new TargetFactory() {
        @Override
        public AnimationTarget createTarget(Object object) {
            return new ObjectTarget(object);
        }
    };

    public ObjectTarget() {
        this(null);
    }

    public ObjectTarget(Object obj) {
        // id is set by the superclass field initialiser before this line runs, so getId() is valid
        // here. For example, if this is the first target ever created, it wraps Integer
        // 2147483646.
        propertyHandler = new l.b.q.f_2(obj != null ? obj : Integer.valueOf(getId()));
    }

    @Override
    public float getDefaultSpeed() {
        return 0.002f;
    }

    @Override
    public float getSpeed(Object tag) {
        // Int properties always use speed 1, ahead of any speed stored for them.
        if (tag instanceof l.b.q.b) {
            return 1f;
        }
        return super.getSpeed(tag);
    }

    @Override
    public int getPropertyId(l.b.q.a property) {
        // Because this returns -1, getSpeed finds a property's speed only when the property object
        // itself is the key.
        return -1;
    }

    @Override
    public l.b.q.a getPropertyById(int tag) {
        return null;
    }

    @Override
    public Object getTarget() {
        return propertyHandler;
    }

    @Override
    public float getValue(l.b.q.a property) {
        if (!isSpecialProperty(property)) {
            return property.e(propertyHandler.g());
        }
        Float value = propertyHandler.f(property.getName(), float.class);
        return value != null ? value : 0;
    }

    @Override
    public int getIntValue(l.b.q.b property) {
        if (isSpecialProperty(property)) {
            Integer value = propertyHandler.f(property.getName(), int.class);
            return value != null ? value : 0;
        }
        return property.b(propertyHandler.g());
    }

    @Override
    public void setValue(l.b.q.a property, float value) {
        if (!isSpecialProperty(property)) {
            property.g(propertyHandler.g(), value);
            return;
        }
        propertyHandler.m(property.getName(), float.class, value);
    }

    @Override
    public void setIntValue(l.b.q.b property, int value) {
        if (!isSpecialProperty(property)) {
            property.c(propertyHandler.g(), value);
            return;
        }
        propertyHandler.m(property.getName(), int.class, value);
    }

    public final boolean isSpecialProperty(Object property) {
        return property instanceof l.b.q.e_2 || property instanceof l.b.q.g_2;
    }

    @Override
    public boolean isTargetValid() {
        return propertyHandler.k();
    }
}
