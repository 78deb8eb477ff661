/*
 * A runtime DenyAll instance; AnnotationLiteral supplies equals, hashCode and annotationType.
 */
package javax.annotation.security;

import javax.enterprise.util.AnnotationLiteral;

public class DenyAll_Shared_AnnotationLiteral extends AnnotationLiteral<DenyAll> implements DenyAll {
}
