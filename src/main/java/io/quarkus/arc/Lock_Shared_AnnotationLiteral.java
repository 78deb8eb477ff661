/*
 * Holds a Lock annotation value built at runtime from a lock type, a wait time and a unit, so code
 * can pass and compare Lock values; AnnotationLiteral supplies equality over these accessors.
 */
package io.quarkus.arc;

import java.util.concurrent.TimeUnit;

import javax.enterprise.util.AnnotationLiteral;

public class Lock_Shared_AnnotationLiteral extends AnnotationLiteral<Lock> implements Lock {

    private final Type value;
    private final long time;
    private final TimeUnit unit;

    public Lock_Shared_AnnotationLiteral(Type value, long time, TimeUnit unit) {
        this.value = value;
        this.time = time;
        this.unit = unit;
    }

    @Override
    public Type value() {
        return value;
    }

    @Override
    public long time() {
        return time;
    }

    @Override
    public TimeUnit unit() {
        return unit;
    }
}
