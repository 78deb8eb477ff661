/*
 * A runtime RolesAllowed instance; value returns the very array given to the constructor, so later
 * changes to that array show through.
 */
package javax.annotation.security;

import javax.enterprise.util.AnnotationLiteral;

public class RolesAllowed_Shared_AnnotationLiteral extends AnnotationLiteral<RolesAllowed> implements RolesAllowed {

    private final String[] value;

    public RolesAllowed_Shared_AnnotationLiteral(String[] value) {
        this.value = value;
    }

    @Override
    public String[] value() {
        return value;
    }
}
