/*
 * A runtime PermitAll instance; AnnotationLiteral supplies equals, hashCode and annotationType.
 */
package javax.annotation.security;

import javax.enterprise.util.AnnotationLiteral;

public class PermitAll_Shared_AnnotationLiteral extends AnnotationLiteral<PermitAll> implements PermitAll {
}
