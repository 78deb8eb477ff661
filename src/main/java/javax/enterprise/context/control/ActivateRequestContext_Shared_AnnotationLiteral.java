/*
 * A runtime ActivateRequestContext instance; AnnotationLiteral supplies equals, hashCode and
 * annotationType.
 */
package javax.enterprise.context.control;

import javax.enterprise.util.AnnotationLiteral;

public class ActivateRequestContext_Shared_AnnotationLiteral extends AnnotationLiteral<ActivateRequestContext> implements ActivateRequestContext {
}
